/*
 * Builds a new WorkSpaceView on every run and stores it in the main window, replacing any
 * workspace view stored before.
 */
package Shuriken.action;

import Shuriken.View;
import Shuriken.view.WorkSpaceView;

public class CreateWorkSpaceAction extends BasicAction {
	
	public View view;
	
	public CreateWorkSpaceAction(View view) {
		
		super(view);
		
	}

	public void execute() {
	
		view = getView();
		
		WorkSpaceView workSpaceView = new WorkSpaceView(view);
		
		view.setWorkSpaceView(workSpaceView);
	
	
	}
}
