/*
 * Compiles the editor's current file with the JDK javac command in the console view. On first use
 * it creates the console and registers it; after that it reuses the console held by the view
 * handler and shows it again. The command runs after the console changes into the file's folder.
 */
package Shuriken.action;

import Shuriken.Model;
import Shuriken.View;
import Shuriken.model.EmacsModel;
import Shuriken.view.ConsoleView;
import Shuriken.view.ViewHandler;

import java.io.File;

public class CompileJDKFile extends BasicAction {

	public View view;
	public ConsoleView consoleView;
	public ViewHandler viewHandler;
	public Model model;
	public EmacsModel emacsModel;
	
	public CompileJDKFile(View view) {
		
		super(view);
	}

	public void execute() {
		
		model = getModel();
		emacsModel =  model.getEmacsModel();
		view = getView();
		viewHandler = view.getViewHandler();
		if( !viewHandler.canGetView("ConsoleView")) {

			consoleView = new ConsoleView(view);
			viewHandler.addView(consoleView);
			// Registration and the OpenConsoleAction flag are set together, as in the I-JADE
			// compile action.
			OpenConsoleAction.setCreateAlready();
		
			File file = emacsModel.getFile();
		
			// Unlike the I-JADE compile, any open file is passed to javac, not only Java sources.
			// With no file open nothing runs, though the new console stays registered.
			if(file != null ) {
			
				StringBuffer javac = new StringBuffer();
				String fileName = file.getPath();
			
				consoleView.startCDCommand(file.getParent());
				javac.append("javac").toString();
				javac.append(" ").toString();
				// For example, /work/Hello.java gives the command "javac /work/Hello.java"; the
				// path is appended as it is, without quotes.
				javac.append(fileName).toString();
			
				String javacCommand = javac.toString();

				consoleView.startJDKCompile(javacCommand);

			}
		
		} else {
			// Shown again because ConsoleExitAction only hides the console and leaves it
			// registered for reuse.
			consoleView = (ConsoleView)viewHandler.getView("ConsoleView");
			consoleView.setVisible(true);
			
		
			File file = emacsModel.getFile();
		
			if(file != null ) {
			
				StringBuffer javac = new StringBuffer();
				String fileName = file.getPath();
			
				consoleView.startCDCommand(file.getParent());
			
				javac.append("javac").toString();
				javac.append(" ").toString();
				javac.append(fileName).toString();
			
				String javacCommand = javac.toString();

				consoleView.startJDKCompile(javacCommand);

			}
		}
	}
}
