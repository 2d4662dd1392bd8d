/*
 * Builds the main window and acts as the registry that ties actions and views together. Every
 * action is built with a reference back to this window and stored under a string name, and other
 * code finds it by that name through getAction. Next the status, editor, menu bar and file
 * explorer views and the view handler are built and packed into the content pane. The window is
 * then sized from resources and shown. Views made later (console, settings, jar, preverify, jam,
 * workspace) are attached through setters and stay null until then.
 */
package Shuriken;

import Shuriken.action.AuthorHTMLAction;
import Shuriken.action.CompileIAppliFile;
import Shuriken.action.CompileJDKFile;
import Shuriken.action.ConsoleExitAction;
import Shuriken.action.CreateJarFileAction;
import Shuriken.action.CreateWorkSpaceAction;
import Shuriken.action.FileGoDownAction;
import Shuriken.action.FileGoHomeAction;
import Shuriken.action.FileGoUpAction;
import Shuriken.action.FileOpenAction;
import Shuriken.action.FileReloadAction;
import Shuriken.action.IJADEAction;
import Shuriken.action.IJADEOpenPathAction;
import Shuriken.action.IJADEPathOkAction;
import Shuriken.action.JamFileAction;
import Shuriken.action.NewFileAction;
import Shuriken.action.OpenConsoleAction;
import Shuriken.action.OpenPreverifyAction;
import Shuriken.action.PreverifyPathOkAction;
import Shuriken.action.RUNIJADEAction;
import Shuriken.action.RunPreverifyAction;
import Shuriken.action.SaveFileAction;
import Shuriken.action.ShurikenExitAction;
import Shuriken.action.ShurikenHTMLAction;
import Shuriken.resource.ResourceFactory;
import Shuriken.view.ConsoleView;
import Shuriken.view.EmacsView;
import Shuriken.view.FileExplorerView;
import Shuriken.view.FileMenuBarView;
import Shuriken.view.JamFileView;
import Shuriken.view.JarFileView;
import Shuriken.view.MenuBarView;
import Shuriken.view.SetPreverifyView;
import Shuriken.view.SettingView;
import Shuriken.view.StatusView;
import Shuriken.view.ViewHandler;
import Shuriken.view.WorkSpaceView;

import assert_.v1_0.Assertion;

import java.awt.BorderLayout;
import java.awt.Container;
import java.util.Hashtable;

import javax.swing.Action;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

import layout.PackerLayout;

public class View extends JFrame {
    
	public Model model;
    public StatusView statusView;
    /**
     * Stays null unless setConsoleView is called; the compile actions register the consoles they
     * create with the view handler, not through this field.
     */
    public ConsoleView consoleView;
	public EmacsView emacsView;
	public MenuBarView menuBarView;
	public FileExplorerView fileExplorerView;
	public FileMenuBarView fileMenuBarView;
	/**
	 * Replaced each time IJADEAction runs.
	 */
	public SettingView settingView;
	public ViewHandler viewHandler;
	public JarFileView jarFileView;
	public SetPreverifyView preverifyView;
	public JamFileView jamFileView;
	/**
	 * Replaced each time CreateWorkSpaceAction runs.
	 */
	public WorkSpaceView workSpaceView;
	
////////////////////////////////////////////////////// Actions	
	public CreateJarFileAction createJarFileAction;
	public RUNIJADEAction runIJADEAction;
	public CompileJDKFile compileJDKFile;
	public CompileIAppliFile compileIAppliFile;
	public NewFileAction newFileAction;
	public SaveFileAction saveFileAction;
	public FileOpenAction fileOpenAction;
	public FileReloadAction fileReloadAction;
	public FileGoDownAction  fileGoDownAction;
	public FileGoUpAction  fileGoUpAction;
	public FileGoHomeAction fileGoHomeAction;
	public ShurikenExitAction shurikenExitAction;
	public OpenConsoleAction openConsoleAction;
	public ConsoleExitAction consoleExitAction;
	public IJADEOpenPathAction ijadeOpenPathAction;
	public IJADEAction ijadeAction;
	public IJADEPathOkAction ijadePathOkAction;
	public OpenPreverifyAction openPreverifyAction;
	public PreverifyPathOkAction preverifyPathOkAction;
	public RunPreverifyAction runPreverifyAction;
	public JamFileAction jamFileAction;
	public CreateWorkSpaceAction workSpaceAction;
	public ShurikenHTMLAction htmlAction;
	public AuthorHTMLAction authorAction;
	
	
	/**
	 * Maps registration names to actions, and the keys can differ from the field names:
	 * openConsoleAction is stored under "ConsoleAction" and shurikenExitAction under "ExitAction".
	 */
	public Hashtable actionHash;
	/**
	 * Resource lookup, obtained only after the layout is built; the window size is read from it.
	 */
	public ResourceFactory factory;
	
	public View(Model m) {
		
		super("IShuriken v1.0");
		// Must be set before any action is built, because BasicAction's constructor reads the
		// model from this window through getModel.
		model = m;
		
		// Must exist before the first addAction call, which stores into it.
		actionHash = new Hashtable();
		// Each action is built and then registered at once, and Hashtable.put lets a name
		// registered twice replace the earlier action.
		createJarFileAction = new CreateJarFileAction(this);
		addAction("CreateJarFileAction",createJarFileAction);
		runIJADEAction = new RUNIJADEAction(this);
		addAction("RunIJADEAction",runIJADEAction);
		compileJDKFile = new CompileJDKFile(this);
		addAction("CompileJDKFile",compileJDKFile);
		openConsoleAction = new OpenConsoleAction(this);
		addAction("ConsoleAction",openConsoleAction);
		saveFileAction = new SaveFileAction(this);
		addAction("SaveFileAction",saveFileAction);
		newFileAction = new NewFileAction(this);
		addAction("NewFileAction",newFileAction);
		fileReloadAction = new FileReloadAction(this);
		addAction("FileReloadAction",fileReloadAction);
		fileOpenAction = new FileOpenAction(this);
		addAction("FileOpenAction",fileOpenAction);
		fileGoDownAction  = new FileGoDownAction(this);
		addAction("FileGoDownAction",fileGoDownAction);
		fileGoUpAction = new FileGoUpAction(this);
		addAction("FileGoUpAction",fileGoUpAction);
		fileGoHomeAction = new FileGoHomeAction(this);
		addAction("FileGoHomeAction",fileGoHomeAction);
		consoleExitAction = new ConsoleExitAction(this);
		addAction("ConsoleExitAction",consoleExitAction);
		compileIAppliFile = new CompileIAppliFile(this);
		addAction("CompileIAppliFile",compileIAppliFile);
		shurikenExitAction = new ShurikenExitAction(this);
		addAction("ExitAction",shurikenExitAction);
		ijadeOpenPathAction = new IJADEOpenPathAction(this);
		addAction("IJADEOpenPathAction",ijadeOpenPathAction);
		ijadeAction = new IJADEAction(this);
		addAction("IJADEAction",ijadeAction);
		ijadePathOkAction = new IJADEPathOkAction(this);
		addAction("IJADEPathOkAction",ijadePathOkAction);
		openPreverifyAction = new OpenPreverifyAction(this);
		addAction("OpenPreverifyAction",openPreverifyAction);	
		preverifyPathOkAction = new PreverifyPathOkAction(this);
		addAction("PreverifyPathOkAction",preverifyPathOkAction);	
		runPreverifyAction = new RunPreverifyAction(this);
		addAction("RunPreverifyAction",runPreverifyAction);
		jamFileAction = new JamFileAction(this);
		addAction("JamFileAction",jamFileAction);
		workSpaceAction = new CreateWorkSpaceAction(this);
		addAction("WorkSpaceAction",workSpaceAction);
		htmlAction = new ShurikenHTMLAction(this);
		addAction("HtmlAction",htmlAction);
		authorAction = new AuthorHTMLAction(this);
		addAction("AuthorAction",authorAction);
		
		// Built after every action is in the table, and in this order. Each view gets this window,
		// so a later view can reach an earlier one through the getters. getViewHandler still
		// returns null while these four are being built, because the handler is created last.
		statusView = new StatusView(this);
		emacsView = new EmacsView(this);
		menuBarView = new MenuBarView(this);
		fileMenuBarView = new FileMenuBarView(this);
		fileExplorerView = new FileExplorerView(this);
		viewHandler = new ViewHandler(this);
		
		// The cast relies on JFrame's default content pane being a JPanel.
		JPanel contentPane = (JPanel)getContentPane();
		contentPane.setLayout(new PackerLayout());
		
		// The left side of the split holds the file menu bar above the explorer tree, and the
		// editor view sits on the right.
		JPanel centerPanel = new JPanel();
		JPanel explorerPanel = new JPanel();
		explorerPanel.setLayout(new BorderLayout());
		explorerPanel.add("North" , fileMenuBarView);
		explorerPanel.add("Center" , fileExplorerView);		
		JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,explorerPanel,emacsView);
		centerPanel.setLayout(new BorderLayout());
		centerPanel.add("Center",splitPane);
		
		// The packer constraint strings name each child and set its fill and side. Only the centre
		// panel has expand=true, so it takes the space left between the top-packed menu bar and
		// the bottom-packed status view.
		contentPane.add("MenuBar;fill=both;side=top",menuBarView);
		contentPane.add("StatusView;fill=both;side=bottom",statusView);		
		contentPane.add("EmacsView;fill=both;expand=true;side=top",centerPanel);		
		
		factory = ResourceFactory.getInstance(this);
		
		int width = factory.getInt("WIDTH");
		int height = factory.getInt("HEIGHT");
		
		// Each dimension is checked on its own: a WIDTH of 150 becomes 800, while 200 or more is
		// kept as read, and a small HEIGHT becomes 700.
		if (width < 200)	width = 800;
		if (height < 200)  height = 700;
		
		this.setSize(width,height);
		// The window is made visible only at the end of the constructor, after every action and
		// view exists.
		this.show();
		
		
	}//********************** end of Constructor.

	/*   Actions들을 hashtable에 보관하는 메소드.     */
	
	public void addAction(String name, Action action) {
		
		// Rejects a null name or action through the assertion library before storing.
		Assertion.require(name != null && action != null);
		actionHash.put(name, action);
	}
	public Action getAction(String name) {
		
		// Returns null for a name that was never registered, so callers must use the exact
		// registration key.
		Assertion.require(name!=null);
		return (Action)actionHash.get(name);
	}	
	
	//************************************************************************************
	//                                   Getters
	//*************************************************************************************
	
	public ConsoleView getConsoleView() { return consoleView; }
	public EmacsView getEmacsView() { return emacsView; }
	public FileExplorerView getFileExplorerView() { return fileExplorerView; }
	/**
	 * These getters return null for the jar, preverify, settings and workspace views until the
	 * matching setter has run.
	 */
	public JarFileView getJarFileView() { return jarFileView; }
	public MenuBarView getMenuBarView() { return menuBarView; }
	public Model getModel() { return model; }
	public SetPreverifyView getPreverifyView() { return preverifyView; }
	public ResourceFactory getResourceFactory() { return factory; }
	public SettingView getSettingView() { return settingView; }
	public StatusView getStatusView() { return statusView; }
	public ViewHandler getViewHandler() { return viewHandler; }
	public WorkSpaceView getWorkSpaceView() { return workSpaceView; }
	
	// *********************************************************************************
	//                                    Setters
	//**********************************************************************************
	
	public void setConsoleView(ConsoleView view) { this.consoleView = view; }
	/**
	 * The setters only store the reference; they neither add the view to the window nor register
	 * it with the view handler.
	 */
	public void setJamFileView(JamFileView view) { this.jamFileView = view; }
	public void setJarFileView ( JarFileView view ) {this.jarFileView = view; }
	public void setPreverifyView(SetPreverifyView view) {this.preverifyView = view;}
	public void setSettingView(SettingView view) {this.settingView = view; }
	public void setWorkSpaceView(WorkSpaceView view) { this.workSpaceView = view; }



}
