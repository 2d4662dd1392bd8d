/*
 * Builds and shows a frame for setting the I-JADE path, laid out like the preverify path frame.
 * The constructor starts from the path stored in the property model, or from the user's home
 * directory when none is stored. It wires both buttons to actions fetched from the view by name:
 * IJADEOpenPathAction for open and IJADEPathOkAction for ok. getPath returns the field's current
 * text, and setPathName updates both the stored path and the field.
 */
package Shuriken.view;

import Shuriken.Model;
import Shuriken.View;
import Shuriken.model.ShurikenPropertyModel;
import Shuriken.resource.ResourceFactory;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

import layout.PackerLayout;

public class SettingView extends JFrame {
	public View view;
	public JPanel panel;
	public JButton openButton,okButton;
	public JTextField textField;
	public ExplainationView explainationView;
	public ResourceFactory factory;
	public Model model;
	public ShurikenPropertyModel propertyModel;
	public String path;

	public SettingView(View view){
		super("Set I-JADE PATH");
		this.view = view;
		this.model = view.getModel();
		this.propertyModel = model.getPropertyModel();
		this.path = propertyModel.getIJADEPath();
		if (path == null) path = System.getProperty("user.home");
		factory = factory.getInstance(this);
		panel = (JPanel)this.getContentPane();
		explainationView = new ExplainationView(this);
		String title = factory.getProperty("SETTING_TITLE");
		this.panel.setBorder(new TitledBorder(new TitledBorder(LineBorder.createGrayLineBorder(),title)));
		this.panel.setLayout( new PackerLayout());
		this.textField = new JTextField(path);
		this.openButton = new JButton("open");
		// Both button actions come from the view's registry, so this frame holds no button logic
		// of its own.
		Action openAction = view.getAction("IJADEOpenPathAction");
		openButton.addActionListener(openAction);
		Action okAction = view.getAction("IJADEPathOkAction");
		this.okButton = new JButton("ok");
		okButton.addActionListener(okAction);
		panel.add( "TextField;fill=both;side=top;ipady=5", textField);
		panel.add("TextField;side=bottom;ipady=3",okButton);
		panel.add("openButton;side=top;ipady=3",openButton);
		String borderTitle = factory.getProperty("SETTING_EXPLAIN_TITLE");
		explainationView.setBorder(new TitledBorder(new TitledBorder(LineBorder.createGrayLineBorder(),borderTitle)));
		panel.add("textField;fill=both;expand=true;side=top",explainationView);
		this.panel.setBackground(Color.white);
		// Width and height are read from the resource settings, so the frame size changes there,
		// not in code.
		setSize(factory.getInt("SETTING_WIDTH"),factory.getInt("SETTING_HEIGHT"));
		this.show();
	}
	public String getPath(){ return textField.getText();}
	public void setPathName(String path){
		this.path = path;
		textField.setText(path);}
	static class ExplainationView extends JPanel{
		private final SettingView setting;
		public JLabel label;

		/**
		 * Shows the SETTING_EXPLAIN resource text in a single centred label on a white panel.
		 */
		public ExplainationView(SettingView setting){
			this.setting = setting;
			String explainMessage = setting.factory.getProperty("SETTING_EXPLAIN");
			this.label = new JLabel(explainMessage);
			label.setBackground(Color.white);
			setLayout( new BorderLayout());
			add("Center",label);
			setBackground(Color.white);
		}
	}
}
