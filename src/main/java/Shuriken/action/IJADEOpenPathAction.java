/*
 * Opens a new OpenIJadePathView for the main window on every run; the view is held only in this
 * action's field.
 */
package Shuriken.action;

import Shuriken.View;
import Shuriken.view.OpenIJadePathView;

public class IJADEOpenPathAction extends BasicAction {
	public View view;
	public OpenIJadePathView pathView;
	
	public IJADEOpenPathAction(View view) {
		
		super(view);
		
	}
	public void execute () {
		
		view = getView();
		pathView = new OpenIJadePathView(view);
		
	}

}
