/*
 * Confirms and saves the I-JADE path typed into the settings window. execute stores the view, its
 * setting view and the model in fields, then builds the inner option object, and that object's
 * constructor does the work. Yes writes the path under IJADEPATH and closes the window, No shows a
 * warning, and Cancel or closing the dialog changes nothing.
 */
package Shuriken.action;

import Shuriken.Model;
import Shuriken.View;
import Shuriken.model.ShurikenPropertyModel;
import Shuriken.resource.ResourceFactory;
import Shuriken.view.SettingView;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class IJADEPathOkAction extends BasicAction{

  public View view;
  public Model model;
  public ShurikenPropertyModel propertyModel;

  public SettingView  settingView;
  public IJADEPathOption  pathOption;
  public ResourceFactory factory;


  class  IJADEPathOption{
  
	public IJADEPathOption(){
		
		String ask = ResourceFactory.getProperty("IJADEPATHOPTION_ASK");
		int input = JOptionPane.showConfirmDialog(new JFrame(),ask);
		if(input == JOptionPane.YES_OPTION){
		  
		  propertyModel = model.getPropertyModel();
		  String path = settingView.getPath();
		  propertyModel.write("IJADEPATH", path);
		  
		  settingView.dispose();
		}
		else if(input == JOptionPane.NO_OPTION){
		  String answer = ResourceFactory.getProperty("IJADEPATHOPTION_WARNING");
		  JOptionPane.showMessageDialog(new JFrame(),answer);
		  
		}
	}
  }


  public IJADEPathOkAction(View v){
	super(v);
  }

  public void execute(){
	view = getView();
	settingView = view.getSettingView();
	
	model = view.getModel();
	factory = ResourceFactory.getInstance(this);
	// This must come last, because the option's constructor reads settingView and model, which are
	// assigned above.
	pathOption = new IJADEPathOption();
  }
}
