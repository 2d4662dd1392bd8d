package Shuriken.action;

import Shuriken.Model;
import Shuriken.View;
import Shuriken.model.EmacsModel;
import Shuriken.model.FileSystemModel;
import Shuriken.view.EmacsView;

import java.io.File;
import java.io.IOException;

import javax.swing.JEditorPane;

public class NewFileAction extends BasicAction{

  public View view;
  public Model model;
  public EmacsModel emacsModel;
  public EmacsView emacsView;
  public FileSystemModel fileSystemModel;
  public JEditorPane editor;

  public File file;
  
  public NewFileAction(View v ){
	super(v);
  }
  
  public void execute(){
	view = getView();
	model = getModel();
	emacsModel = model.getEmacsModel();
	fileSystemModel = model.getFileSystemModel();
	
	
	// With no directory selected, the new file goes under the tree root.
	File dir = fileSystemModel.getUserSelectedDirectory();
	if(dir == null){
	  dir = ( File ) fileSystemModel.getRoot();
	}

	file = new File(dir,"Untitled");
	emacsModel.setFile(file);
        
	emacsView = getView().getEmacsView();

	// The file is created only so readFile can open it, and it is deleted right after; an
	// "Untitled" that was there already is opened and kept. The editor keeps the "Untitled" path
	// for a later save. If creation fails, the trace is printed and reading still goes ahead.
	boolean created = false;
	try{
	  created = file.createNewFile();
	}catch(IOException e){
	  e.printStackTrace();
	}
	emacsView.readFile(file);
	if(created) file.delete();
  }

}
