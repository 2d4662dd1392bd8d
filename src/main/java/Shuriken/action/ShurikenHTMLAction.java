/*
 * Each execute constructs a new ShurikenHTML and keeps no reference to it.
 */
package Shuriken.action;

import Shuriken.View;
import Shuriken.html.ShurikenHTML;

public class ShurikenHTMLAction extends BasicAction{

  public View view;

  public ShurikenHTMLAction(View v){
	super(v);
  }

  public void execute(){
	new ShurikenHTML();
  }

}
