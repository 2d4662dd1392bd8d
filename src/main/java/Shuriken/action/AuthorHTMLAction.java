/*
 * Builds a new AuthorHTML each time it is executed, without using the window.
 */
package Shuriken.action;

import Shuriken.View;
import Shuriken.html.AuthorHTML;

public class AuthorHTMLAction extends BasicAction {

	public View view;
	
	public AuthorHTMLAction (View v) {
		
		super(v);
	}
	
	
	public void execute() {
		
		new AuthorHTML();
		
	}
}
