/*
 * Moves the explorer root one level up: the model's current root string is swapped for its parent
 * from MiscUtilities, and a structure change tells listeners about the new root.
 */
package Shuriken.action;

import Shuriken.Model;
import Shuriken.View;
import Shuriken.model.FileSystemModel;
import Shuriken.util.MiscUtilities;

public class FileGoUpAction extends BasicAction {

	public FileGoUpAction(View view) {
		super (view);
	}
	
	public void execute() {
		
		Model m = getModel();
		FileSystemModel fileSystemModel = m.getFileSystemModel();
		String oldRoot = fileSystemModel.getRootString();
		String newRoot = MiscUtilities.getParentOfPath(oldRoot);
		fileSystemModel.setRoot(newRoot); 	
		fileSystemModel.fireStructureChanged();

	}



}
