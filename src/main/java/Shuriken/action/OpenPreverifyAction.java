/*
 * Each execute builds a new preverify-settings window and stores it on the view, where
 * PreverifyPathOkAction reads it back through getPreverifyView.
 */
package Shuriken.action;

import Shuriken.View;
import Shuriken.view.SetPreverifyView;

public class OpenPreverifyAction extends BasicAction{

  public View view;
  public SetPreverifyView setPreverifyView;
  
  public OpenPreverifyAction(View v){
	super(v);
  }
  
  public void execute(){
	
	view = getView();
	setPreverifyView = new SetPreverifyView(view);
	view.setPreverifyView(setPreverifyView);
  }
}
