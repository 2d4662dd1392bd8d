/*
 * Compiles the Java file open in the editor with the I-JADE tools, through a console view. The
 * I-JADE path comes from the property model, and while it still equals the user's home directory a
 * warning dialog is shown instead of compiling. Otherwise a console is created and registered if
 * the view handler has none, or the existing one is reused. A classes directory is derived from
 * the preverify tool's location and passed to the compile command.
 */
package Shuriken.action;

import Shuriken.Model;
import Shuriken.View;
import Shuriken.model.EmacsModel;
import Shuriken.model.ShurikenPropertyModel;
import Shuriken.resource.ResourceFactory;
import Shuriken.util.JavaFilter;
import Shuriken.util.MiscUtilities;
import Shuriken.view.ConsoleView;
import Shuriken.view.StatusView;
import Shuriken.view.ViewHandler;

import java.io.File;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class CompileIAppliFile extends BasicAction {
	
	public View view;
	public ConsoleView consoleView;
	public StatusView statusView;
	public ViewHandler viewHandler;
	public Model model;
	public EmacsModel emacsModel;
	public ShurikenPropertyModel propertyModel;
	public String path;
	public CompileIAppliFile.IAppliOption option;
	public ResourceFactory factory;
	
	
	/* I-JADE 경로가 설정되지 않은 채 Compile을 할 경우 Warning Message를 출력하는 Class. */
	class IAppliOption {
		
		/**
		 * Showing the dialog is the whole effect of building this object; the text comes from the
		 * COMPILE_IAPPLI_WARNING resource, and a new JFrame serves as the dialog's parent.
		 */
		public IAppliOption () {
			
			String warningMessage = factory.getProperty("COMPILE_IAPPLI_WARNING");

			JOptionPane.showMessageDialog
			(new JFrame(),warningMessage ,"I-JADE PATH Warning",JOptionPane.WARNING_MESSAGE,null);
		}
			
		}
	
	
	public CompileIAppliFile(View view) {
		
		super(view);
	}
	
	public void execute() {
		
		// Collaborators are read again on every run, so a model or view replaced since the last
		// run is picked up.
		view = getView();
		consoleView = view.getConsoleView();
		viewHandler = view.getViewHandler();
		model = getModel();
		propertyModel = model.getPropertyModel();
		emacsModel =  model.getEmacsModel();
		path = propertyModel.getIJADEPath();
		
		
		statusView = view.getStatusView();
		
		// A path equal to the user.home system property counts as not configured.
		if (path.equals(System.getProperty("user.home"))) {
			option = new IAppliOption();
		}
		
		else if( !viewHandler.canGetView("ConsoleView")) {
			consoleView = new ConsoleView(view);
			viewHandler.addView(consoleView);
			OpenConsoleAction.setCreateAlready();
		
			File file = emacsModel.getFile();
			
			String preverifyPath = propertyModel.getPreverifyPath();
			// The directory is the grandparent of the preverify path with common, api and classes
			// appended. For example, a grandparent of /sdk gives /sdk/common/api/classes with a
			// slash separator, which becomes the third argument to startIJavacCommand.
			String parentPath = MiscUtilities.getParentOfPath(preverifyPath);
			String grandParentPath = MiscUtilities.getParentOfPath(parentPath);
			
			File jdkFile = new File(grandParentPath);
			File comFile = new File(jdkFile.getPath(),"common");
			File apiFile = new File(comFile.getPath(),"api");
			File classFile = new File(apiFile.getPath(),"classes");
					
			// Only names accepted by JavaFilter are compiled. With no open file, or a file of
			// another type, nothing runs and the status is not changed, but the new console still
			// exists.
			if(file != null && JavaFilter.javaFilter(file.getName())) {
								
				// The console first changes to the file's folder, so the compile runs from there.
				consoleView.startCDCommand(file.getParent());
				
				String command = factory.getProperty("COMPILE_WORKSPACE");
				// The COMPILE_WORKSPACE message is shown before the compile call, and the
				// FCOMPILE_WORKSPACE message after that call returns.
				statusView.setStatus(command);
				consoleView.startIJavacCommand(file,path,classFile.getPath());

				String endStr = factory.getProperty("FCOMPILE_WORKSPACE");
				statusView.setStatus(endStr);

			}

		} else {
			File file = emacsModel.getFile();
			
			String preverifyPath = propertyModel.getPreverifyPath();
			String parentPath = MiscUtilities.getParentOfPath(preverifyPath);
			String grandParentPath = MiscUtilities.getParentOfPath(parentPath);
			
			File jdkFile = new File(grandParentPath);
			File comFile = new File(jdkFile.getPath(),"common");
			File apiFile = new File(comFile.getPath(),"api");
			File classFile = new File(apiFile.getPath(),"classes");
			
			if(file != null && JavaFilter.javaFilter(file.getName())) {
			
				// The existing console is shown again because ConsoleExitAction only hides it and
				// leaves it registered.
				consoleView = (ConsoleView)viewHandler.getView("ConsoleView");
				consoleView.setVisible(true);
			
				consoleView.startCDCommand(file.getParent());
				
				String command = factory.getProperty("COMPILE_WORKSPACE");
				statusView.setStatus(command);
				consoleView.startIJavacCommand(file,path,classFile.getPath());
				
				String endStr = factory.getProperty("FCOMPILE_WORKSPACE");
				statusView.setStatus(endStr);
				
			}
		}	
	}
}
