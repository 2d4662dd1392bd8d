/*
 * Reacts to selections in the file tree, whose nodes are File objects. A directory becomes the
 * user-selected directory that the new, save and run actions read. A file JavaFilter accepts is
 * loaded into the editor, .class and .jar files are ignored, and any other file opens only after a
 * confirmation dialog.
 */
package Shuriken.action;

import Shuriken.Model;
import Shuriken.View;
import Shuriken.model.EmacsModel;
import Shuriken.model.FileSystemModel;
import Shuriken.resource.ResourceFactory;
import Shuriken.util.JavaFilter;
import Shuriken.view.EmacsView;

import java.io.File;

import javax.swing.JOptionPane;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

public class  TreeSelectionAction implements TreeSelectionListener{

  public View view;
  public Model model;
  public FileSystemModel fileSystemModel;
  public EmacsModel emacsModel;
  public EmacsView emacsView;

  public boolean twice;
  public String beforeSelectedFile;
  public String dir;
  public File file;

  public ResourceFactory factory = ResourceFactory.getInstance(this);

  
  /**
   * The editor view and models are captured once here, so the view must already hold them when
   * this listener is built.
   */
  public  TreeSelectionAction(View v){
	
	this.view = v;
	emacsView = view.getEmacsView();
	model = view.getModel();
	emacsModel = model.getEmacsModel();
	fileSystemModel = model.getFileSystemModel();
  }
	
  public boolean classFilter(String fileName){
      
		boolean bool = false;
		int startIndex= fileName.length() -6;
		int endIndex = fileName.length();
		String ext = null;
	  
		if(fileName.length() > 6 ){
	  
		  ext = fileName.substring(startIndex, endIndex);
		  
		  if(ext.equals(".class")){
			bool = true;
		  }else{
			bool = false;
		  }
		}else{
		  bool = false;
		}
		return bool;
  }

  /**
   * Follows the same rule as classFilter with .jar, so lib.jar passes while .jar and lib.JAR do
   * not.
   */
  public boolean jarFilter(String fileName){
	  		
	boolean bool = false;
	int startIndex= fileName.length() -4;
	int endIndex = fileName.length();
	String ext = null;
	  
	if(fileName.length() > 4 ){
	  
	  ext = fileName.substring(startIndex, endIndex);
		  
	  if(ext.equals(".jar")){
		bool = true;
	  }else{
		bool = false;
	  }
	}else{
	  bool = false;
	}
	return bool;
  }


  public void  valueChanged(TreeSelectionEvent e){
	
	// The last path component is cast to File, so every tree node must be a File.
	file = (File)e.getPath().getLastPathComponent();

	// A path that only lost its selection, as when the tree reloads, opens nothing.
	if(file != null && e.isAddedPath()){
	 
	  boolean bool = JavaFilter.javaFilter(file.getName());
	  
	  if(file.isFile()){

		if(bool == true){
		  emacsModel.setFile(file);

		  emacsView.readFile(file);
		}
		else{
		  boolean firstJudge = classFilter(file.getName());
		  boolean secondJudge = jarFilter(file.getName());
		  if(!firstJudge && !secondJudge){
			// The warning's constructor does the work, and it reads the file field that
			// valueChanged has just set.
			new ReadNotJavaFileWarning();
		  }
		}  
	  }else{

		fileSystemModel.setUserSelectedDirectory(file);
	  }
	}
  }
  
  class  ReadNotJavaFileWarning{
	
	public ReadNotJavaFileWarning(){
	  
	  String ask = ResourceFactory.getProperty("OPEN_NOTJAVAFILE_ASK");
	  // Yes opens the file the same way as a Java file, while No, Cancel or closing the dialog
	  // leaves the editor untouched.
	  int input = JOptionPane.showConfirmDialog(view,ask);
	  if(input == JOptionPane.YES_OPTION){
		emacsModel.setFile(file);
		emacsView.readFile(file);
	  }
	  
	}
  }
}
