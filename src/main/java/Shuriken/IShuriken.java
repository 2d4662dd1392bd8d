/*
 * Starts the program: installs a custom Swing look and feel if it can, shows a splash, then builds
 * the shared model and passes it to the main window.
 */
package Shuriken;

import Shuriken.splash.Splash;

import java.awt.Frame;

import javax.swing.UIManager;

public class IShuriken {
	    
	public View view;
	public Model model;
	public boolean debug = false;
	public Frame frame;
	public Splash splash;
	
	public IShuriken() {
		try {
			UIManager.setLookAndFeel("Shuriken.util.ShurikenLookAndFeel");
			
		} catch (Exception e) {
			// A missing look-and-feel class only prints this message, and startup goes on with
			// Swing's current look and feel.
			System.err.println("L&F not found");
		}
		splash = new Splash(frame, 3000);
		
		Model model = new Model();
		View view = new View(model);
	}
		
	public static void main(String[] args) {
		
		new IShuriken();  
	}
}
