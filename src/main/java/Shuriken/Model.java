/*
 * Groups the editor, file system, property, jar table and jam file models into one object that is
 * built at startup and shared with the main window and its actions through getters.
 */
package Shuriken;

import Shuriken.model.EmacsModel;
import Shuriken.model.FileSystemModel;
import Shuriken.model.JamFileModel;
import Shuriken.model.JarFileTableModel;
import Shuriken.model.ShurikenPropertyModel;

public class Model {
	
    public EmacsModel emacsModel;
    public FileSystemModel fileSystemModel;
    public ShurikenPropertyModel propertyModel;
    public JarFileTableModel fileTableModel;
    public JamFileModel jamFileModel;

	public Model(){
		propertyModel = new ShurikenPropertyModel();
		emacsModel = new EmacsModel();
		fileSystemModel = new FileSystemModel();
		fileTableModel = new JarFileTableModel();
		jamFileModel = new JamFileModel();

		
	}
	
	
	/**
	 * Each getter returns the field as it is, and the fields are public, so a model replaced
	 * through a field is what later callers get.
	 */
	public EmacsModel getEmacsModel() { return emacsModel; }
	public FileSystemModel getFileSystemModel() { return fileSystemModel; }
	public JamFileModel getJamFileModel() { return jamFileModel; }
	public JarFileTableModel getJarFileTableModel() { return fileTableModel; }
	public ShurikenPropertyModel getPropertyModel() { return propertyModel; }

}
