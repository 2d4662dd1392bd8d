/*
 * Fires a structure change on the file system model without changing its root, so listeners learn
 * that the tree under the current root may have changed.
 */
package Shuriken.action;

import Shuriken.Model;
import Shuriken.View;
import Shuriken.model.FileSystemModel;

public class FileReloadAction  extends BasicAction {
	
	public View view;
	public Model model;
	public FileSystemModel fileSystemModel;
	
 	
	
	public FileReloadAction(View view) {
		
		super (view);
		this.view = view;
	}
	
	public void execute() {
		
		model = getModel();
		fileSystemModel = model.getFileSystemModel();
		fileSystemModel.fireStructureChanged();
	}

}
