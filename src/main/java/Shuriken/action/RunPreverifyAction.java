/*
 * Runs the preverify tool over the class files of the directory selected in the file tree. execute
 * stores the model, view handler and view, then builds the inner option, whose constructor asks
 * for confirmation. On Yes it builds a command of the form preverify -d dir/output -classpath
 * apiclasses, dir, ijadejar Name1 Name2, with the classpath entries joined by the OS separator. It
 * sends that command to the shared console after a cd into the directory. The string and vector
 * helpers are members of the inner class.
 */
package Shuriken.action;

import Shuriken.Model;
import Shuriken.View;
import Shuriken.model.FileSystemModel;
import Shuriken.model.ShurikenPropertyModel;
import Shuriken.resource.ResourceFactory;
import Shuriken.util.MiscUtilities;
import Shuriken.view.ConsoleView;
import Shuriken.view.ViewHandler;

import java.io.File;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class RunPreverifyAction extends BasicAction{

  public View view;
  public Model model;
  public FileSystemModel fileSystemModel;
  public ResourceFactory factory;
  public RunPreverifyOption runOption;
  public ShurikenPropertyModel propertyModel;
  public ConsoleView consoleView;
  public ViewHandler viewHandler;

  public File directory;

  class RunPreverifyOption{

	public RunPreverifyOption(){
	  
	  String ask = ResourceFactory.getProperty("RUN_PREVERIFY_ASK");
	  String directoryPath;

	  fileSystemModel = model.getFileSystemModel();
	  // A selected directory is required, because directory is dereferenced on the next line
	  // before any dialog appears, so null throws NullPointerException.
	  directory = fileSystemModel.getUserSelectedDirectory();
	  File convertedFile = new File(directory.getPath(),"output");

	  StringBuffer buff = new StringBuffer();
	  buff.append(directory.getPath()).toString();
	  buff.append("-->").toString();
	  directoryPath = buff.append(ask).toString();

	  int input = JOptionPane.showConfirmDialog(new JFrame(),directoryPath);
	  
	  // No, Cancel or closing the dialog builds nothing.
	  if(input == JOptionPane.YES_OPTION){
		propertyModel = model.getPropertyModel();

		StringBuffer preverifyBuff = new StringBuffer();
		String path = propertyModel.getIJADEPath();
		String preverifyPath = propertyModel.getPreverifyPath();
		String osName = System.getProperty("os.name");

		preverifyBuff.append(preverifyPath).toString();
		preverifyBuff.append(" -d ").toString();
		preverifyBuff.append(convertedFile).toString();
		preverifyBuff.append(" -classpath ").toString();

		String ret = propertyModel.getPreverifyPath();
		// The preverify path passes through getParentOfPath twice, and common/api/classes is
		// resolved under the result to give the first classpath entry.
		ret = MiscUtilities.getParentOfPath(ret);
		ret = MiscUtilities.getParentOfPath(ret);

		File jdkFile = new File(ret);
		File comFile = new File(jdkFile.getPath(),"common");
		File apiFile = new File(comFile.getPath(),"api");
		File classFile = new File(apiFile.getPath(),"classes");

		String apiClass = classFile.getPath();
		apiClass = removeAllWhitespace(apiClass);

		preverifyBuff.append(apiClass).toString();
		// The classpath separator follows the OS name: a semicolon on Windows and a colon
		// elsewhere, so two entries read a;b or a:b.
		if(osName.startsWith("Windows")){
		  preverifyBuff.append(";").toString();
		}else{
		  preverifyBuff.append(":").toString();
		}

		String directoryValue = directory.getPath();
		directoryValue = removeAllWhitespace(directoryValue);

		preverifyBuff.append(directoryValue).toString();
		if(osName.startsWith("Windows")){
		  preverifyBuff.append(";").toString();
		}else{
		  preverifyBuff.append(":").toString();
		}
		
		String jar = new File(path).getPath();
		jar = removeAllWhitespace(jar);

		preverifyBuff.append(jar).toString();
		preverifyBuff.append(" ").toString();

		// Each class file adds its name without .class, so Foo.class and Bar.class add Foo Bar
		// with a trailing space.
		Vector classVector = getClassFile(directory);
		String fileNames = toCreatedConvertString(classVector);
		preverifyBuff.append(fileNames).toString();

		String command = preverifyBuff.toString();

		// Both branches end with the same two console calls, the cd before the preverify command.
		// A newly created console is also marked as created for OpenConsoleAction.
		if(!viewHandler.canGetView("ConsoleView")){
		  consoleView = new ConsoleView(view);
		  viewHandler.addView(consoleView);
		  OpenConsoleAction.setCreateAlready();
		  consoleView.startCDCommand(directory.getName());
		  consoleView.startPreverifyCommand(command,preverifyPath);
		}
		else{
		  consoleView = (ConsoleView)viewHandler.getView("ConsoleView");
		  consoleView.setVisible(true);
		  consoleView.startCDCommand(directory.getName());
		  consoleView.startPreverifyCommand(command,preverifyPath);
		} 
	  }
	}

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


    public  Vector getClassFile(File rootDir){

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
	
			
  /**
   * Splits on the space character only and joins the pieces with nothing between, so /my dir/x
   * becomes /mydir/x. Tabs stay, and null is returned unchanged.
   */
  public String removeAllWhitespace(String str) {
	
	String strCopy = str;
	
	if(str != null) {
		
	  str.trim();
	  Vector vector = vectorFromString(str," ");
	  strCopy = stringFromVector(vector,"");
	}
	
	return strCopy;
  }
	
  /**
   * Joins the elements' string forms with separator, treating a null separator as empty, so [a, b]
   * with a hyphen gives a-b. A null or empty vector gives the empty string.
   */
  public String stringFromVector(Vector vector,String separator){
	
	String s = null;
	
	if(vector != null){
	  Enumeration elements = vector.elements();
	  if(separator == null){
		separator = "";
	  }
	  
	  while(elements.hasMoreElements()){
		if(s == null){
		  s = "";
		}else{
		  StringBuffer str = new StringBuffer(s);
		  s = str.append(separator).toString();
		}
		StringBuffer buff = new StringBuffer(s);
		s = buff.append(elements.nextElement()).toString();
	  }
	}
	if(s == null){
	  s = "";
	}
	return s;
  }
	
  /**
   * Relies on every name being longer than six characters and ending in .class, as classFilter
   * ensures. An empty vector gives the empty string.
   */
  public String toCreatedConvertString(Vector classVector){
	
	Enumeration  elements = classVector.elements();
	String preCommand = new String("");
	StringBuffer buff = new StringBuffer();
	String trimFileName = null;
	
	while(elements.hasMoreElements()){
	  File  file = (File)elements.nextElement();
	  trimFileName = file.getName();
	  int ext = trimFileName.length() - 6;
	  buff.append(trimFileName.substring(0,ext)).toString();
	  buff.append(" ").toString();
	  preCommand = buff.toString();
	}
	return preCommand;
  }

  /**
   * Fills the Vector in reverse order, so [a, b, c] becomes [c, b, a]. A null or empty array gives
   * an empty Vector.
   */
  public Vector vectorFromArray(Object array[]){
	
	Vector vector;  

	if(array!= null && array.length > 0){
	  vector = new Vector(array.length);
	  for (int i = array.length - 1; i >= 0; i--){
		vector.addElement(array[i]);
	  }
	}else {
	  vector = new Vector(0);
	}

	return vector;
  }

  /**
   * StringTokenizer drops empty tokens, so a run of delimiters yields nothing: "a  b" split on
   * space gives [a, b].
   */
  public Vector vectorFromString(String str,String delimsChars){
	
	Vector vector = new Vector();
	StringTokenizer st = new StringTokenizer(str, delimsChars);
	while(st.hasMoreTokens()){
	  vector.addElement(st.nextToken());
	}
	return vector;
  }

}

	public RunPreverifyAction(View v){
	  super(v);
	}
  public void execute(){
	view = getView();
	model = view.getModel();
	consoleView = view.getConsoleView();
	factory = ResourceFactory.getInstance(this);
	viewHandler = view.getViewHandler();
	// This must run last, because the option's constructor reads model, viewHandler and view,
	// which are assigned above.
	runOption = new RunPreverifyOption();
  }
}
