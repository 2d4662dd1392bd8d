/*
 * Resets the explorer root to the parent of the directory the program was started from, taken from
 * the user.dir system property, and then signals a structure change.
 */
package Shuriken.action;

import Shuriken.Model;
import Shuriken.View;
import Shuriken.model.FileSystemModel;
import Shuriken.util.MiscUtilities;

public class FileGoHomeAction extends BasicAction {
	
	public FileGoHomeAction(View view) {
		
		super (view);
	}
	
	public void execute() {
		
		String runPathStr = System.getProperty("user.dir");
		String parentPathStr = MiscUtilities.getParentOfPath(runPathStr);

		Model model = getModel();
		FileSystemModel fileSystemModel = model.getFileSystemModel();
		fileSystemModel.setRoot(parentPathStr);
		fileSystemModel.fireStructureChanged();


	}
}
