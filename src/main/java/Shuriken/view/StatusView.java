/*
 * Shows one-line status messages in a read-only text field that starts with the BEGIN_WORKSPACE
 * resource text; setStatus replaces the whole text each time.
 */
package Shuriken.view;

import Shuriken.View;
import Shuriken.resource.ResourceFactory;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JTextField;

public class StatusView extends JPanel {
	public View view;

	public JTextField textField;

	public ResourceFactory factory;

	public StatusView(View view){
		this.view = view;
		this.factory = factory.getInstance(this);
		setLayout(new BorderLayout());
		String beginWorkSpace = factory.getProperty("BEGIN_WORKSPACE");
		textField = new JTextField(beginWorkSpace);
		// Read-only, so only setStatus changes the message.
		textField.setEditable(false);
		add("Center",textField);
	}
	public void setStatus(String message){
		textField.setText(message);
	}
}
