/*
 * Makes the directory the user selected in the file system model the new root of the explorer
 * tree. It then fires a structure-changed notification so listeners see the whole tree under that
 * new root.
 */
package Shuriken.action;

import Shuriken.Model;
import Shuriken.View;
import Shuriken.model.FileSystemModel;
import Shuriken.view.FileExplorerView;

public class FileGoDownAction extends BasicAction {
	
	public FileSystemModel fileSystemModel;
	public FileExplorerView fileExplorerView;
	
	public FileGoDownAction(View view) {
		
		super(view);
	
	}
	
	public void execute() {
		
		Model model = getModel();
		View view = getView();
		fileSystemModel = model.getFileSystemModel();		
		fileExplorerView = view.getFileExplorerView();
		
		fileExplorerView.getTree();
		
		// The new root is read from the model's selected directory, not from the tree fetched just
		// before.
		String newRootStr = fileSystemModel.getUserSelectedDirectory().getPath();
		fileSystemModel.setRoot(newRootStr);
		fileSystemModel.fireStructureChanged();

		
	}
}
