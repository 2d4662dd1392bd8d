/*
 * Opens a new CreateJarFileView for the main window on every run; the view is kept only in this
 * action's field.
 */
package Shuriken.action;

import Shuriken.View;
import Shuriken.view.CreateJarFileView;

public class CreateJarFileAction extends BasicAction {

	public View view;
	public CreateJarFileView createJarView;
 
	public CreateJarFileAction(View  view) {
		super(view);

	}

	public void execute() {

		view = getView();
		createJarView = new CreateJarFileView(view);
		
	}



}
