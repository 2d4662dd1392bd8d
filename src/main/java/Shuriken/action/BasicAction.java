/*
 * Base class for the program's Swing actions: actionPerformed drops the event and calls execute,
 * which subclasses override. The one-argument constructor stores the window and its model for
 * subclasses to use.
 */
package Shuriken.action;

import Shuriken.Model;
import Shuriken.View;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public abstract class BasicAction extends AbstractAction {
	
	public View view;
	public Model model;
	
	public BasicAction(View view) {
		
		this.view=view;
		this.model = view.getModel();
		
	
	}
	
	public BasicAction(String name, View view) {
		
		super(name);
		
	}
	
	public void actionPerformed(ActionEvent e) {
		
		execute();
	}
	
	public void execute() {}
	
	protected Model getModel() {
		return model;
	}
	protected View getView() { return view; }
		

}
