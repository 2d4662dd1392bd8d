/*
 * Confirms and saves the preverify tool path from the preverify-settings window. execute fills the
 * view, window and property-model fields, then builds the inner option, whose constructor asks for
 * confirmation. Yes writes the path under PREVERIFY_PATH and closes the window, No shows a
 * warning, and Cancel does nothing.
 */
package Shuriken.action;

import Shuriken.Model;
import Shuriken.View;
import Shuriken.model.ShurikenPropertyModel;
import Shuriken.resource.ResourceFactory;
import Shuriken.view.SetPreverifyView;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class PreverifyPathOkAction extends BasicAction{
  
  public View view;
  public SetPreverifyView setPreverifyView;

  public PreverifyPathOption pathOption;
  public Model model;
  public ResourceFactory factory;
  public ShurikenPropertyModel propertyModel;
  
  class PreverifyPathOption{
	
	public PreverifyPathOption(){
	  
	  String ask = ResourceFactory.getProperty("PREVERIFY_ASK");
	  int input = JOptionPane.showConfirmDialog(new JFrame(),ask);

	  if(input == JOptionPane.YES_OPTION){
		String path = setPreverifyView.getPath();
		propertyModel.write("PREVERIFY_PATH",path);
		setPreverifyView.dispose();
	  }else if(input == JOptionPane.NO_OPTION){
		String answer = ResourceFactory.getProperty("PREVERIFY_WARNING");
		JOptionPane.showMessageDialog(new JFrame(),answer);
	  }
	}
	
  }
  
  public PreverifyPathOkAction(View v){
	super(v);
  }
  
  public void execute(){
	
	view = getView();
	setPreverifyView =view.getPreverifyView();
	model = view.getModel();
	propertyModel = model.getPropertyModel();
	factory = ResourceFactory.getInstance(this);
	// This must come last, because the option's constructor uses setPreverifyView and
	// propertyModel, which are both assigned above.
	pathOption = new PreverifyPathOption();	
  }
}
