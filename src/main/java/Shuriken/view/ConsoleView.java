/*
 * Runs a small command console in a window. A typed line, or a command that a menu action hands
 * in, is matched in ConsoleTextFieldAction.execute against the built-in commands pwd, ls, dir and
 * cd, which act on a tracked current folder. It can also match javac, ijavac, java or a preverify
 * path, which are started as external processes. For a process, StdoutThread (or
 * NeverThrowErrorThread) starts it and StderrThread then reads that same process's error stream,
 * so they must be built in that order. Both readers append to the shared styled text pane through
 * addOutput, and their end is reported through finishThread, which also tells the file system
 * model its structure changed. The menu bar is built from resource properties whose items bind to
 * actions looked up on the view.
 */
package Shuriken.view;

import Shuriken.Model;
import Shuriken.View;
import Shuriken.model.FileSystemModel;
import Shuriken.resource.ResourceFactory;
import Shuriken.util.MiscUtilities;

import assert_.v1_0.Assertion;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.text.Document;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

import layout.PackerLayout;

public class ConsoleView extends ViewRole {



//======================================================================
// field
//======================================================================
//consoleView
	public JPanel consoleView;

//consoleViewParts
	public JPanel consolePart;
	public JPanel upperPart;
	public JLabel label;
	public Box box;
	public JTextField textField;
	public JTextPane editPane;
	private PackerLayout pLayout;
	private JScrollPane scrollPane;
	/**
	 * Single listener shared by the text field and every start...Command method, so its dir,
	 * process and counters carry over from one command to the next.
	 */
	public ConsoleTextFieldAction textFieldAction;
	public View view;
	public String roleName;
	public ViewHandler handler;
	public ResourceFactory factory;
	public JMenu menu;
	public JMenuBar menuBar;
	public JMenuItem menuItem;
	public Model model;
	public FileSystemModel fileSystemModel;

	public static final String  	imageSuffix 		= "Image";
	public static final String  	labelSuffix 		= "Label";
	public static final String  	actionSuffix       = "Action";
	public static final String		tipSuffix 			= "Tooltip";
	/**
	 * Prefix that marks a preverify command; it is empty until startPreverifyCommand sets it, and
	 * execute skips the check while it is empty because every string starts with the empty string.
	 */
	public String preverifyPath = new String("");

//======================================================================
// constructor
//======================================================================


	public ConsoleView(View view){
		super("Console");
		this.roleName = "ConsoleView";

		this.view = view;
		this.model = view.getModel();
		fileSystemModel = model.getFileSystemModel();

		this.consoleView = (JPanel) getContentPane();

		this.factory = factory.getInstance(this);
		this.textFieldAction = new ConsoleTextFieldAction();




		// One constraints object is reused for every cell; GridBagLayout.setConstraints keeps its
		// own copy, so later changes in constrain do not alter cells already placed.
		GridBagConstraints 		constraints = new GridBagConstraints();
		constraints.fill 					= GridBagConstraints.BOTH;
		constraints.insets 					= new Insets(2, 2, 2, 2);

		GridBagLayout 			consoleLayout  = new GridBagLayout();


		consolePart = new JPanel(consoleLayout);

		upperPart = new JPanel();
		upperPart.setLayout(new BorderLayout());

		// The label column has weightx 0 and the field column weightx 1, so widening the window
		// widens only the text field.
		constrain(consolePart, consoleLayout, constraints, 0, 0, 0, 0, 1, 1, new JLabel("Command:", SwingConstants.RIGHT));
		constrain(consolePart, consoleLayout, constraints, 1, 0, 1, 0, 1, 1, textField = new JTextField());
		textField.addActionListener(this.textFieldAction);


		upperPart.add("Center",consolePart);





		this.pLayout = new PackerLayout();

		consoleView.setLayout(pLayout);


		this.editPane = new JTextPane();
		editPane.setBorder(new BevelBorder(BevelBorder.RAISED));
		this.scrollPane = new JScrollPane(editPane);


		menuBar = createMenuBar();

		// The packer strings stack the three parts from the top; only the output pane's entry asks
		// to expand, so it takes any extra height.
		consoleView.add("menuBar;fill=both;side=top", menuBar);

		consoleView.add("label;fill=both;side=top", upperPart);

		consoleView.add("editPane;fill=both;expand=true;side=top", this.scrollPane);


		//set size of this frame
		int xSize = ResourceFactory.getInt("CONSOLE_WIDTH");
		int ySize = ResourceFactory.getInt("CONSOLE_HEIGHT");
		setSize(xSize, ySize);

		show();


	}

	/**
	 * Holds the console's state between commands: the current folder, the last command line, its
	 * process and reader threads, and a count of finished readers.
	 */
	class ConsoleTextFieldAction implements	ActionListener{
		/**
		 * Current folder of the console, starting at user.dir; ls, dir and cd read or change it,
		 * and javac and ijavac join their file argument to it. Runtime.exec is given no working
		 * directory, so dir reaches a process only through such joined paths.
		 */
		public String dir;
		public String home = System.getProperty("user.dir");
		public String userCommand;
		public String command;
		public Process process;
		public StdoutThread stdoutThread;
		public	StderrThread stderrThread;
		/**
		 * Number of reader threads that have ended for the current command; execute resets it to
		 * 0, and finishThread reports completion when it reaches 2.
		 */
		public int times;
		public boolean isMenuMode;// true when the command comes from a menu instead of the text field
		public boolean jarMode;
		public ConsoleTextFieldAction(){
			dir = System.getProperty("user.dir");
		}

		public void actionPerformed(ActionEvent evt){
			// A typed command always reads the text field, even right after a menu command left
			// menu mode on.
			isMenuMode = false;
			// A typed command that lacks its file or folder, such as "javac" or "cd ", finds none.
			try {
				execute();
			} catch(NoSuchElementException e) {
				printError("> Can't find files");
			}
			// Cleared after every command, including one that failed.
			textField.setText(null);
		}




		/**
		 * Chooses a branch by the text of userCommand. The tests run in order, so "javac" is
		 * caught before the broader "java" prefix, and "ijavac" matches neither of them. Branches
		 * that start a process return at once and leave the reader threads to print the output.
		 */
		public void execute(){

			this.jarMode = false;

			this.times = 0;

			// Halts the previous command's reader threads before this command can start new ones.
			if(this.stdoutThread != null || this.stderrThread != null){
				this.stdoutThread.stop();
				this.stderrThread.stop();
			}

			Assertion.require(textField != null);

			// In menu mode userCommand was already set through setUserCommand.
			if(!isMenuMode) //when textField mode
				userCommand = textField.getText();



			if(userCommand.equals("pwd")){
				print("> pwd");

				userCommand = this.dir;

				pwdCommand(userCommand);
				return;
			}

			//userCommand is ls,display files list in directory
			if(userCommand.equals("ls")){
				// listFiles gives null for a folder that can't be read; that case, like an empty
				// folder, prints only the header. Names come in the order listFiles returns them,
				// folders with a trailing slash, in gray.
				File[] files = new File(dir).listFiles();
				print(">  ls");

				if(files != null && files.length > 0){
					for(int i = 0; i < files.length; i++){
						if(files[i].isFile()){
							lsCommand(files[i].getName());
						}
						else{
							lsCommand(files[i].getName() + "/");
						}
					}
				}
				else
				 return;
			}
			//userCommand is dir,display files list in directory
			else if(userCommand.equals("dir")){
				// Same listing as ls, but from the last entry to the first.
				File[] files = new File(dir).listFiles();
				print(">  dir");

				if(files != null && files.length > 0){

					//add in reverse order
					for(int i = files.length-1; i >= 0; i--){
						if(files[i].isFile()){
							lsCommand(files[i].getName());
						}
						else{
							lsCommand(files[i].getName() + "/");
						}
					}
				}
				else
				 return;
			}
			else if (userCommand.equals("cd")){

				// A bare cd passes dir and home, the user.dir read when the listener was made, to
				// constructPath and prints the resulting folder.
				dir = MiscUtilities.constructPath(dir, home);
				cdCommand(dir);
				return;
			}
			//command is cd,change directory
			else if (userCommand.startsWith("cd ")){
				String filePath ;
				StringTokenizer st = new StringTokenizer(userCommand);
				String command = st.nextToken();
				// Needs a second token; "cd " alone makes nextToken throw NoSuchElementException,
				// which actionPerformed answers.
				filePath = st.nextToken();

				//check return
				if(filePath.equals("../") || filePath.equals("..")){
					// Both ".." and "../" step to the parent of dir through getParentOfPath.
					dir = MiscUtilities.getParentOfPath(dir);
					cdCommand(dir);


				}
				else{
					//check the dir or file exists
					File file= new File(dir);
					String [] filepath = file.list();
					boolean equalFlag = false;


					// The target must equal the name of a folder in the current directory exactly,
					// so a path such as a/b, or a file, is not accepted.
					if(filepath != null && filepath.length > 0){
						for(int i = 0; i < filepath.length; i++){
							if(filePath.equals(filepath[i]) && new File(file, filepath[i]).isDirectory())
					 			equalFlag = true;
						}
					}
					//if cant find files
					if(equalFlag == false){
						// dir stays unchanged, and execute reaches its end because no later branch
						// runs.
						printError("> Can't find files");
					}
					else{
						// Only a confirmed subfolder name reaches here; it is joined to dir by
						// constructPath.
						dir = MiscUtilities.constructPath(dir, filePath);

						cdCommand(dir);
						return;
					}
				}
			}

			// command is String "javac"
			else if(userCommand.startsWith("javac")){
				String fileIn;
				StringBuffer sb = new StringBuffer();
				StringTokenizer st = new StringTokenizer(userCommand);
				String command = st.nextToken();
				// A bare "javac" has no second token, so this throws NoSuchElementException, which
				// actionPerformed reports; menu callers of execute get the exception instead.
				fileIn = st.nextToken();

				fileIn = MiscUtilities.constructPath(dir, fileIn);


				// The rebuilt command keeps only the joined file path; any tokens typed after the
				// file are dropped. For example, "javac Foo.java" becomes "javac  " plus Foo.java
				// joined to dir.
				sb.append("javac");
				sb.append("  ");
				sb.append(fileIn);

				userCommand = sb.toString();
				// StdoutThread starts the process and stores it in process; StderrThread reads
				// that field, so swapping these two lines would hand the error reader a stale or
				// null process.
				stdoutThread = new StdoutThread(ConsoleView.this, this);
				stderrThread = new StderrThread(ConsoleView.this, this);
			}

			else if(userCommand.startsWith("ijavac")){// command is String "ijavac"

				StringBuffer sb = new StringBuffer();
				String jadePathTemp,bootClassPathTemp,fileIn;

				// Tokens are ijavac, the source file, the jade class path and the boot class path,
				// in the order startIJavacCommand builds them.
				StringTokenizer st = new StringTokenizer(userCommand);
				String command = st.nextToken();
				fileIn = st.nextToken();

				// A typed ijavac takes its jade path from the property model and skips the third
				// token, which must still be present; a menu ijavac uses the third token as given.
				if(!isMenuMode){
					String ijadePath =  view.getModel().getPropertyModel().getIJADEPath();
					if(ijadePath != null){

					}else{
						new ConsoleOption();
					}

					st.nextToken();//skip the jade path token
					jadePathTemp = ijadePath;
					bootClassPathTemp = st.nextToken();
				}
				else{
					 jadePathTemp = st.nextToken();
					 bootClassPathTemp = st.nextToken();

				}
				String jadePath = jadePathTemp;



				//command is valid ,then continue;
				if(jadePath != null){
					// For example, "ijavac A.java /lib/jade.jar /lib/boot.jar" in menu mode gives
					// javac -source 8 -target 8 -bootclasspath /lib/boot.jar -classpath
					// /lib/jade.jar, followed by A.java joined to dir.
					fileIn = MiscUtilities.constructPath(dir, fileIn);

					sb.append("javac");
					// JDK 17's javac takes a boot class path only below release 9.
					sb.append(" -source 8 -target 8");
					sb.append(" -bootclasspath ");
					sb.append(bootClassPathTemp);
					sb.append(" -classpath ");
					sb.append(jadePath);
					sb.append(" ");
					sb.append(fileIn);

					String javacCommand = sb.toString();

					// The full javac line is echoed in green before it runs.
					addOutput(Color.green,javacCommand);
					userCommand = javacCommand;
					stdoutThread = new StdoutThread(ConsoleView.this, this);
					stderrThread = new StderrThread(ConsoleView.this, this);
				}
			}

			else if(userCommand.startsWith("java")){// command is java
					// Completion is reported by finishNoErrorThread, once stdout ends; stderr is read
					// beside it from the same process and shown in red.
					new NeverThrowErrorThread(ConsoleView.this, this);
					// Built after NeverThrowErrorThread for the same reason as in javac: that
					// thread starts the process this one reads. Its finishThread call only raises
					// times to 1 here, so it refreshes the file model without printing a finish
					// line.
					new StderrThread(ConsoleView.this, this);

			}
			else if(preverifyPath.length() > 0 && userCommand.startsWith(preverifyPath) ){// command is the preverify tool
					// The whole userCommand runs as given, with no joining of paths to dir.
					stdoutThread = new StdoutThread(ConsoleView.this, this);
					stderrThread = new StderrThread(ConsoleView.this, this);
			}
			else{
				// Any other text, including an empty line, ends here.
				printError("> Can't find a Command");
			}
		}

		/**
		 * Called by NeverThrowErrorThread once stdout ends; it prints the finish line at once,
		 * without waiting for the stderr reader, then refreshes the file model.
		 */
		public void finishNoErrorThread(){
			print(">finish....");

			fileSystemModel.fireStructureChanged();
		}

		/**
		 * Synchronized because the stdout and stderr readers of one process both call it from
		 * their own threads. The first call only refreshes the file model; the second, with times
		 * at 2, prints ">finish....", preceded by ">succeed..." when jarMode is set.
		 */
		public synchronized void finishThread(){
			times++;
			if(times == 2){
			if(jarMode)
				print(">succeed...");

			print(">finish....");
			}

			fileSystemModel.fireStructureChanged();
		}








		/**
		 * Starts userCommand as the command's one process, which its stdout and stderr readers
		 * share. A command that can't be started is shown in red and gives null.
		 */
		public Process startProcess(){
			process = null;
			try {
				// exec(String) splits the command on whitespace into the program and its
				// arguments.
				process = Runtime.getRuntime().exec(userCommand);
			} catch(IOException e) {
				printError("> " + e.getMessage());
			}
			return process;
		}

		public void setUserCommand(String command){
			this.userCommand = command;

		}


	}


	public void printWarning(String output){
			addOutput(Color.blue, output);
	}
	public void printError(String output){
			addOutput(Color.red, output);
	}
	public void print(String output){
		addOutput(null, output);
	}
	/**
	 * pwd and cd output share blue with warnings, while ls entries are gray.
	 */
	public void pwdCommand(String output){
		addOutput(Color.blue, output);
	}
	public void cdCommand(String output){
		addOutput(Color.blue, output);
	}
	public void lsCommand(String output){

		addOutput(new Color(100,100,100), output);
	}

	/**
	 * Appends one line to the pane's document: the text, with a foreground color only when col is
	 * non-null (so null keeps the pane's default), then an unstyled newline. The caret moves to
	 * the end, which makes the scroll pane follow the newest line. An insert failure is printed to
	 * stderr, and that line is lost.
	 */
	public void addOutput(Color col, String output) {
		Document doc = editPane.getDocument();
		SimpleAttributeSet attrs = new SimpleAttributeSet();

		if(col != null) {
			attrs.addAttribute(StyleConstants.Foreground, col);
		}

		try {
			doc.insertString(doc.getLength(), output, attrs);
			doc.insertString(doc.getLength(), "\n", null);
		} catch(Exception e) {
			e.printStackTrace();
		}

		editPane.setCaretPosition(doc.getLength());
	}

	/**
	 * Places component at cell (gridx, gridy) with the given weights and span; the constraints
	 * take effect only when gbl is the layout of container.
	 */
	public void constrain(Container container, GridBagLayout gbl, GridBagConstraints c, int gridx, int gridy, int weightx, int weighty, int gridwidth, int gridheight, Component component){
		c.gridx = gridx;
		c.gridy = gridy;
		c.weightx = weightx;
		c.weighty = weighty;
		c.gridwidth = gridwidth;
		c.gridheight = gridheight;
		container.add(component);
		gbl.setConstraints(component, c);
	}

	/**
	 * Reads the property called name as a whitespace-separated list of item keys; each key becomes
	 * an item and "-" becomes a separator. The menu title is the property name + "Label"; for
	 * example, a list "open - quit" gives two items with a separator between them.
	 */
	protected JMenu createMenu(String name) {
		 				String token = ResourceFactory.getProperty(name);

						String[] strs = tokenize(token);
						JMenu retMenu = new JMenu(ResourceFactory.getProperty(name + labelSuffix));

						for(int i=0; i<strs.length; i++) {
							if(strs[i].equals("-"))
								retMenu.addSeparator();
							else
								retMenu.add(createMenuItem(strs[i]));
						}

						return retMenu;

	}

	/**
	 * Each token of the ConsoleMenubar property is a menu key handed to createMenu, in
	 * left-to-right order.
	 */
	protected JMenuBar createMenuBar() {

							JMenuBar retMenuBar = new JMenuBar();
							String get = ResourceFactory.getProperty("ConsoleMenubar");
							String[] strs = tokenize(get);
							for(int i=0; i<strs.length; i++) {
								JMenu newMenu = createMenu(strs[i]);
								if(newMenu != null)
									retMenuBar.add(newMenu);
							}



			return retMenuBar;
	}

	/**
	 * Splits on StringTokenizer's default delimiters (space, tab, newline, carriage return, form
	 * feed); empty or all-blank input gives an empty array, which yields no menus or items.
	 */
	protected String[] tokenize(String input) {
					// Create a vector to hold the tokens
					Vector vec = new Vector();
					StringTokenizer st = new StringTokenizer(input);

					// Add the tokens of the string to the vector
					while(st.hasMoreTokens())
						vec.addElement(st.nextToken());

					// Create an array of the tokens
					String[] retStr = new String[vec.size()];
					for(int i=0; i<retStr.length; i++)
						retStr[i] = (String)vec.elementAt(i);

					return retStr;
	}

	/**
	 * The label comes from name + "Label", and the action key from name + "Action", whose value
	 * names an action on the view. With no such action the item is disabled; otherwise the
	 * action's enabled state is copied once, here. The menuItem field keeps the most recently
	 * built item.
	 */
	public JMenuItem createMenuItem(String name) {


						String titleString = ResourceFactory.getProperty(name + labelSuffix);
						menuItem = new JMenuItem(titleString);
						menuItem.setHorizontalTextPosition(SwingConstants.RIGHT);

						// Add the action listener if it exists
						String action = name + actionSuffix;
						String actionName = ResourceFactory.getProperty(action);


						Action act = view.getAction(actionName);
						if(act != null) {
							menuItem.addActionListener(act);
							menuItem.setEnabled(act.isEnabled());
						} else
							menuItem.setEnabled(false);



						return menuItem;

	}


	public ViewHandler getHandler(){
		return handler;
	}
	public String getRoleName(){
		return this.roleName;
	}
	public void setRoleName(String name){
		this.roleName = name;
	}

	/**
	 * Runs a full command line handed in by a menu action, echoed first in orange; menu mode makes
	 * execute use it instead of the text field, and it stays on until the next typed command.
	 */
	public void startJDKCompile(String userCommand){

		 ConsoleTextFieldAction action;
		 action = this.textFieldAction;
		 action.isMenuMode = true;

		 addOutput(Color.orange,userCommand);

		 action.setUserCommand(userCommand);
		 action.execute();
	}



	/**
	 * Builds the four-token line the ijavac branch expects, such as "ijavac src/A.java jade.jar
	 * boot.jar"; nothing is echoed here, since that branch echoes the built javac line in green.
	 */
	public void startIJavacCommand(File file, String jadePath,String bootClassPath ){

		 ConsoleTextFieldAction action;
		 action = this.textFieldAction;
		 action.isMenuMode = true;

		 StringBuffer sb = new StringBuffer();
		 sb.append("ijavac ");
		 sb.append(file.getPath());
		 sb.append(" ");
		 sb.append(jadePath);
		 sb.append(" ");
		 sb.append(bootClassPath);



		String userCommand = sb.toString();
		 action.setUserCommand(userCommand);

		 action.execute();
	}
	/**
	 * Same path as startJDKCompile, but echoed in pink.
	 */
	public void startRunIJADECommand(String userCommand){

		 ConsoleTextFieldAction action;
		 action = this.textFieldAction;
		 action.isMenuMode = true;

		 addOutput(Color.pink,userCommand);

		 this.textFieldAction.setUserCommand(userCommand);
		 this.textFieldAction.execute();


	}
	/**
	 * preverifyPath is stored before execute so that this command, which must begin with that
	 * path, reaches the preverify branch; the value stays in place for later typed commands too.
	 */
	public void startPreverifyCommand(  String userCommand, String preverifyPath){
		addOutput(Color.pink,userCommand);
		this.preverifyPath = preverifyPath;
		 ConsoleTextFieldAction action;
		 action = this.textFieldAction;
		 action.isMenuMode = true;
		 action.setUserCommand(userCommand);
		 action.execute();
	}

    /**
     * Only a fileName that exists as given is joined to the console's current folder and printed;
     * otherwise nothing changes and nothing is printed.
     */
    public void startCDCommand(String fileName){
    File f = new File(fileName);
    	if (f.exists()) {
    	String rootDir = ConsoleView.this.textFieldAction.dir;

    	ConsoleView.this.textFieldAction.dir = MiscUtilities.constructPath(rootDir, fileName);
        cdCommand(ConsoleView.this.textFieldAction.dir);

    	}

	}

	class ConsoleOption {
		public ConsoleOption(){
			String  message = ResourceFactory.getProperty("COMPILE_IAPPLI_WARNING");
			new JOptionPane(message, JOptionPane.ERROR_MESSAGE);

		}



		}


	/**
	 * Starts the command's process, which the StderrThread built next reads too; each line is
	 * shown with a leading ">".
	 */
	static class StdoutThread extends Thread {

		private final ConsoleView owner;
		public ConsoleTextFieldAction action;
		public Process process;
		public String line;
		public String userCommand;

		public StdoutThread(ConsoleView owner, ConsoleTextFieldAction action) {
			this.owner = owner;
			this.action = action;
			// The process starts here in the constructor rather than in run, so action.process is
			// already set when the StderrThread constructor reads it.
			this.process = action.startProcess();
			this.userCommand = action.userCommand;
			this.start();
		}
		public void run() {

			// A command that could not start has nothing to read.
			if(process == null) return;

			 try {
				 	InputStreamReader isr = new InputStreamReader(process.getInputStream());
					BufferedReader br = new BufferedReader(isr);

					// Read process's stdout into the console
					while((line = br.readLine()) != null) {
						String output = new String(">" + line);

						owner.print(output);
					 }

					br.close();

					// Reached only once stdout reaches end of stream.
					action.finishThread();

		 	} catch(IOException e) {
				// line holds the last line read, or null if none was read before the failure.
				owner.printError(line);
		 	}
		}
	}



/**
 * Same as StdoutThread but reads the error stream, of the process the reader built just before
 * started, and prints in red.
 */
static class StderrThread extends Thread {
		private final ConsoleView owner;
		public Process process;
		public ConsoleTextFieldAction action;
		public String line;
		public String userCommand;
		public StderrThread(ConsoleView owner,ConsoleTextFieldAction action) {
			this.owner = owner;
			this.action = action;
			// Takes the process that the StdoutThread or NeverThrowErrorThread constructor has
			// just started, instead of starting its own.
			this.process = action.process;
			this.userCommand = action.userCommand;
			this.start();
		}

		public void run() {
				if(process == null) return;
			// Get process's stderr
			try {
				InputStreamReader isr = new InputStreamReader(process.getErrorStream());
				BufferedReader br = new BufferedReader(isr);

				// Read process's stderr into the console
				while((line = br.readLine()) != null) {
					String output = new String(">" + line);
					owner.printError(output);

				 }

				br.close();
				action.finishThread();

			} catch(IOException e) {
				owner.printError(line);
			}

			}

	}

	/**
	 * Reads a java command's stdout like StdoutThread and also starts the process, but at the end
	 * calls finishNoErrorThread, so completion does not wait for the stderr reader.
	 */
	static class NeverThrowErrorThread extends Thread {
			private final ConsoleView owner;
			public Process process;
			public ConsoleTextFieldAction action;
			public String line;
			public String userCommand;
			public NeverThrowErrorThread(ConsoleView owner,ConsoleTextFieldAction action) {
				this.owner = owner;
				this.action = action;
				this.process = action.startProcess();
				this.userCommand = action.userCommand;
				this.start();
			}

			public void run() {
					if(process == null) return;
				// Get process's stdout
				try {
					InputStreamReader isr = new InputStreamReader(process.getInputStream());
					BufferedReader br = new BufferedReader(isr);

					// Read process's stdout into the console
					while((line = br.readLine()) != null) {
						String output = new String(">" + line);
						owner.print(output);

					 }

					br.close();
					action.finishNoErrorThread();

				} catch(IOException e) {
					owner.printError(line);
				}

				}

		}

}
