/*
 * Shows a status message from the OPENFILE_WORKSPACE resource, then opens a new FileManagerView
 * for the main window.
 */
package Shuriken.action;

import Shuriken.View;
import Shuriken.resource.ResourceFactory;
import Shuriken.view.FileManagerView;
import Shuriken.view.StatusView;

public class FileOpenAction extends BasicAction {
		
	public View view;
	public FileManagerView fileOpenView;
	public StatusView statusView;
	public ResourceFactory factory;
	
	public FileOpenAction(View view) {
		
		super(view);
	}
	
	public void execute() {
		
		view = getView();
		statusView = view.getStatusView();
		// The factory is requested on each run with this action as the argument, rather than taken
		// from the window's stored factory.
		factory = ResourceFactory.getInstance(this);
		
		String message = factory.getProperty("OPENFILE_WORKSPACE");
		statusView.setStatus(message);
		fileOpenView = new FileManagerView(view);
		
	}
}
