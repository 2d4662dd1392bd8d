/*
 * Opens a new SettingView on each run and records it in the main window as the current settings
 * view.
 */
package Shuriken.action;

import Shuriken.View;
import Shuriken.view.SettingView;

public class IJADEAction extends BasicAction {
	
	public View view;
	public SettingView settingView;
	
	public IJADEAction(View view) {
		
		super(view);
		
	}
	
	public void execute() {
		
		view = getView();
		settingView = new SettingView(view);
		
		view.setSettingView(settingView);
	}


}
