/*
 * Each execute ends the whole JVM at once with exit status 1.
 */
package Shuriken.action;

import Shuriken.View;

public class ShurikenExitAction extends BasicAction{
  
  
  public ShurikenExitAction(View v){
	super(v);
  }
  
  public void execute(){
	
	System.exit(1);
  }
}
