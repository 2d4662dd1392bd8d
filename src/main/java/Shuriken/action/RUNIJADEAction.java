/*
 * Launches the I-JADE jar in the shared console with a command of the form java -jar path
 * [argument]. execute reads the jar path from the property model and the selected directory from
 * the file tree. It reuses the registered console or creates and registers one, then picks the
 * argument: the first .jam file found directly in that directory, or else class-file suffixes that
 * pass a name check. The listing helpers scan only the directory's immediate children.
 */
package Shuriken.action;

import Shuriken.Model;
import Shuriken.View;
import Shuriken.model.FileSystemModel;
import Shuriken.model.ShurikenPropertyModel;
import Shuriken.resource.ResourceFactory;
import Shuriken.view.ConsoleView;
import Shuriken.view.ViewHandler;

import java.io.File;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class RUNIJADEAction extends BasicAction{

  public View view;
  public ConsoleView consoleView;
  public ViewHandler viewHandler;
  public Model model;
  public FileSystemModel fileSystemModel;
  public ShurikenPropertyModel propertyModel;
  
  public String path;

  public RUNIJADEOption option;
  public ResourceFactory factory;

  public String selectedDir;

  public File rootDir;

  public RUNIJADEAction(View v){
	super(v);
  }
	
  /**
   * True only for names longer than six characters that end in .class, compared case-sensitively,
   * so A.class passes while .class and A.CLASS do not.
   */
  public boolean  classFilter(String fileName){
	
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
   * Returns the final six characters, so /p/A.class gives .class, and returns null for strings of
   * six characters or fewer.
   */
  public String classFilterName(String fileName){
	
	int startIndex = fileName.length() -6;
	int endIndex = fileName.length();
	String fileArg = null;
  
	if(fileName.length() > 6){
	  fileArg = fileName.substring(startIndex,endIndex);
	}
	
	return fileArg;
  }

  public void execute(){

	//---------------------------------
	//fileSystemModel Section
    //---------------------------------
	view = getView();
	consoleView = view.getConsoleView();
	viewHandler = view.getViewHandler();

	model = getModel();
	propertyModel = model.getPropertyModel();
	fileSystemModel = model.getFileSystemModel();
	rootDir = fileSystemModel.getUserSelectedDirectory();


	// run -jar ijade-????.jar ""
	//-----------------------------------
	//The execution "run ijade jar " 
	//cannot be had path, so if there is no path 
	//shuriken don't execute this action
	//-----------------------------------

	path = propertyModel.getIJADEPath();
	// A path equal to the user's home directory counts as not configured, so only a warning dialog
	// appears and no command starts.
	if(path.equals(System.getProperty("user.home"))){
	  option = new RUNIJADEOption();
	}
	
	//-------------------------------
	//check viewHandler
	//if execute first, generate consoleview
	//else, use existing consoleview
	//-------------------------------

	else{
	  if(!viewHandler.canGetView("ConsoleView")){
		consoleView = new ConsoleView(view);
		viewHandler.addView(consoleView);
		// Marks the console as created, so OpenConsoleAction shows this console instead of
		// building a second one.
		OpenConsoleAction.setCreateAlready();
		
		StringBuffer buff = new StringBuffer();
		buff.append("java -jar ").toString();
		buff.append(new File(path).getPath()).toString();
		String command = buff.toString();
		

		// With no selected directory the command stays bare, for example java -jar
		// /tools/ijade.jar.
		if(rootDir != null){
		  Vector jamVector = getJamFile(rootDir);
		  if(jamVector.size() > 0){
			Enumeration jamEnum = jamVector.elements();
			boolean existJam = false;
			while(jamEnum.hasMoreElements()){
			  File jamFile = (File)jamEnum.nextElement();
			  // Only the first .jam in listFiles order is appended, and that order is not
			  // guaranteed, so with a.jam and b.jam the command may end in either one.
			  if(existJam == false){
				buff.append(" ").toString();
				buff.append(jamFile.getPath()).toString();
				command = buff.toString();
				existJam = true;
			  }
			}
		  }else{
			Vector classVector = getClassFile(rootDir);
			  Enumeration classEnum = classVector.elements();
			  while(classEnum.hasMoreElements()){
					String fileArg = null;
					File classFile = (File)classEnum.nextElement();
					fileArg = classFilterName(classFile.getPath());
					// For a filtered class file fileArg is always .class, because it is the path's
					// last six characters. It is appended only when the directory's own name
					// equals that string.
					if(rootDir.getName().equals(fileArg)){
					  buff.append(" ").toString();
					  buff.append(fileArg).toString();
					  command = buff.toString();
					}
			  }
		  }
		}

		consoleView.startRunIJADECommand(command);

	  }
	  else{
		// This branch repeats the same command building, but reuses the registered console and
		// makes it visible again.
		consoleView = (ConsoleView)viewHandler.getView("ConsoleView");
		consoleView.setVisible(true);

		StringBuffer buff = new StringBuffer();
		buff.append("java -jar ").toString();
		buff.append(new File(path).getPath()).toString();
		String command = buff.toString();
		

		if(rootDir != null){
		  Vector jamVector = getJamFile(rootDir);
		  if(jamVector.size() > 0){
			Enumeration jamEnum = jamVector.elements();
			boolean existJam = false;
			while(jamEnum.hasMoreElements()){
			  File jamFile = (File)jamEnum.nextElement();
			  if(existJam == false){
				buff.append(" ").toString();
				buff.append(jamFile.getPath()).toString();
				command = buff.toString();
				existJam = true;
			  }
			}
		  }else{
			Vector classVector = getClassFile(rootDir);
			  Enumeration classEnum = classVector.elements();
			  while(classEnum.hasMoreElements()){
					String fileArg = null;
					File classFile = (File)classEnum.nextElement();
					fileArg = classFilterName(classFile.getPath());
					if(rootDir.getName().equals(fileArg)){
					  buff.append(" ").toString();
					  buff.append(fileArg).toString();
					  command = buff.toString();
					}
			  }
		  }
		}

		consoleView.startRunIJADECommand(command);
	  }
	}
  }
 
  /**
   * Lists only the direct children of rootDir. When listFiles returns null, as it does for a
   * non-directory, the result is an empty Vector.
   */
  public Vector getClassFile(File rootDir){
	
	File[] list = rootDir.listFiles();
	Vector classVector = new Vector();
	
	if(list != null && list.length > 0){
	 
	  for(int i = 0 ; i < list.length ; i++ ){
		if(classFilter(list[i].getName())){
		  classVector.addElement(list[i]);
		}
	  }
	}
	
	return classVector;
  }


 public Vector getJamFile(File rootDir){
  
	File[] list = rootDir.listFiles();
	Vector jamVector = new Vector();
	
	if(list != null && list.length > 0){
	 
	  for(int i = 0 ; i < list.length ; i++ ){
		if(jamFilter(list[i].getName())){
		  jamVector.addElement(list[i]);
		}
	  }
	}
	
	return jamVector;
  }
  
  /**
   * Follows the same rule as classFilter with a four-character suffix, so x.jam passes and .jam
   * does not.
   */
  public boolean  jamFilter(String fileName){
	
	boolean bool = false;
	int startIndex= fileName.length() -4;
	int endIndex = fileName.length();
	String ext = null;

	if(fileName.length() > 4 ){
	  ext = fileName.substring(startIndex, endIndex);
	  
	  if(ext.equals(".jam")){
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
   * Building this object shows a modal warning that the I-JADE path is unset, and the object keeps
   * no state.
   */
  class RUNIJADEOption{
	
	  public RUNIJADEOption(){
		
		String warning;
		warning = ResourceFactory.getProperty("RUN_IJADE_WARNING");
		JOptionPane.showMessageDialog(new JFrame(),warning,"I-JADE PATH Warning",JOptionPane.WARNING_MESSAGE ,null  );
		
	  }
	}

}
