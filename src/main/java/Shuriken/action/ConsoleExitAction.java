/*
 * Hides the console that the view handler holds under "ConsoleView". It stays registered, so the
 * compile actions later reuse it and make it visible again.
 */
package Shuriken.action;

import Shuriken.View;
import Shuriken.view.ConsoleView;
import Shuriken.view.ViewHandler;

public class ConsoleExitAction extends BasicAction {
	
	public View view;
	public ViewHandler viewHandler;
	public ConsoleView consoleView;
	
	
	public ConsoleExitAction(View view) {
		
		super(view);

	}
	
	public void execute() {
		
		view = getView();
		viewHandler = view.getViewHandler();
		consoleView = (ConsoleView)viewHandler.getView("ConsoleView");
		
		if(consoleView!= null ) {
			
			consoleView.setVisible(false);
		}
	}

}
