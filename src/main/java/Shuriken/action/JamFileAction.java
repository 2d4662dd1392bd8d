/*
 * Each execute builds a new JamFileView for the current view and passes it to view.setJamFileView.
 */
package Shuriken.action;

import Shuriken.View;
import Shuriken.view.JamFileView;

public class JamFileAction extends BasicAction{
  
  public View view;
  
  public JamFileAction(View v){
	super(v);
  }
  
  public void execute(){
	
	view = getView();

	JamFileView jamFile = new JamFileView(view);
	view.setJamFileView(jamFile);
  }
}
