/*
 * Saves the editor's text to a file the user picks. execute opens a Swing save dialog with the
 * editor model's file already selected. On approval it writes the editor contents to the chosen
 * file and reports progress or failure in the status bar.
 */
package Shuriken.action;

import Shuriken.Model;
import Shuriken.View;
import Shuriken.model.EmacsModel;
import Shuriken.model.FileSystemModel;
import Shuriken.resource.ResourceFactory;
import Shuriken.view.EmacsView;
import Shuriken.view.StatusView;

import java.awt.FileDialog;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;

import javax.swing.JFileChooser;

public class SaveFileAction extends BasicAction{
  
  public Model model;
  public View view;
  public EmacsModel emacsModel;
  public EmacsView emacsView;
  public StatusView statusView;
  public FileSystemModel fileSystemModel;
 
  public FileDialog fileDialog; 
  public File file;
  public File dir;
  public JFileChooser fileChooser;
  public ResourceFactory factory;

 
  public SaveFileAction(View v){
	super(v);
  }

  public void execute(){
  
	view = getView();
	model = getModel();
  
	emacsView =view.getEmacsView();	
	statusView = view.getStatusView();	
	emacsModel = model.getEmacsModel();
	fileSystemModel = model.getFileSystemModel();
	factory = ResourceFactory.getInstance(this);
	dir = fileSystemModel.getUserSelectedDirectory();

	if(dir == null){
	  dir = (File)fileSystemModel.getRoot();
	}

	file = emacsModel.getFile();
	fileChooser = new JFileChooser();
	// The preselected file is whatever the editor model holds, such as the Untitled path that
	// NewFileAction sets.
	fileChooser.setSelectedFile(file);
	view.getContentPane();
	int returnValue = fileChooser.showSaveDialog(view);
	
	// Cancelling or closing the dialog writes nothing and leaves the status unchanged.
	if(returnValue == JFileChooser.APPROVE_OPTION){
	  
	  file = fileChooser.getSelectedFile();
	  try{
		String workspace = ResourceFactory.getProperty("SAVEFILE_WORKSPACE");
		// The status is set before writing; a failed write replaces it with the reason.
		statusView.setStatus(workspace);
		// try-with-resources closes the writer even when write throws, and FileWriter uses the
		// platform default encoding.
		try(OutputStreamWriter fw = new FileWriter(file)){
		  emacsView.editor.write(fw);
		}
	  }catch(IOException ee){statusView.setStatus(ResourceFactory.getProperty("SAVE_FAILED") + " " + ee.getMessage());}
	}
  }
}
