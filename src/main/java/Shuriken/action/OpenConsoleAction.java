package Shuriken.action;

import Shuriken.View;
import Shuriken.view.ConsoleView;
import Shuriken.view.ViewHandler;

public class OpenConsoleAction extends BasicAction{

  public ConsoleView consoleView;
  public ViewHandler viewHandler;

  /**
   * This is static, so every instance shares it. Actions that open the console themselves set it
   * through setCreateAlready.
   */
  public static boolean singleton = false;

  public OpenConsoleAction(View v){
	super(v);
  }
  
  public void execute(){
	view = getView();
	viewHandler = view.getViewHandler();
	
	if(!singleton){
		consoleView = new ConsoleView(view);
		viewHandler.addView(consoleView);
		singleton = true;
	}
	else{
	  // This relies on a console already registered under "ConsoleView".
	  consoleView = (ConsoleView)viewHandler.getView("ConsoleView");
	  consoleView.setVisible(true);
	}
	
  }
	
	public static void setCreateAlready(){
	  singleton = true;
	}

}
