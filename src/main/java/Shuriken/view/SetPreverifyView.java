/*
 * Builds and shows a frame where the user sets the preverify path. The constructor takes the
 * stored path from the property model and puts it in a text field. It then lays out the field, an
 * ok button, an open button and an explanation panel with PackerLayout, sizes the frame from
 * resource values and shows it. The ok button runs the action the view registers as
 * PreverifyPathOkAction, and the open button opens an OpenPreverifyView. getPath reads the entered
 * path back, and setPathName pushes a new one in.
 */
package Shuriken.view;

import Shuriken.Model;
import Shuriken.View;
import Shuriken.action.PreverifyPathOkAction;
import Shuriken.model.ShurikenPropertyModel;
import Shuriken.resource.ResourceFactory;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

import layout.PackerLayout;

public class SetPreverifyView extends JFrame {
	public View view;
	public Model model;
	public ShurikenPropertyModel propertyModel;
	public ResourceFactory factory;
	public JPanel panel;
	public PreverifyExplainView prevExplainView;
	public JTextField textField;
	public JButton  openButton, okButton;
	public String path;
	public OpenPreverifyView openPreverifyView;
	public PreverifyPathOkAction preverifyPathOkAction;

	public SetPreverifyView(View view){
		super("SET Preverify PATH");
		this.view = view;
		this.model= view.getModel();
		this.propertyModel = model.getPropertyModel();
		this.path = propertyModel.getPreverifyPath();
		// When no path is stored, the field starts at the user's home directory instead of null
		// text.
		if (path == null) path = System.getProperty("user.home");
		this.factory = factory.getInstance(this);
		this.panel = (JPanel)this.getContentPane();
		prevExplainView = new PreverifyExplainView(this);
		String title = factory.getProperty("PREVERIFY_EXPLAIN_TITLE");
		panel.setBorder(new TitledBorder(new TitledBorder(LineBorder.createGrayLineBorder(),title)));
		panel.setLayout( new PackerLayout());
		textField = new JTextField(path);
		openButton = new JButton("open");
		openButton.addActionListener(new OpenButtonAction());
		this.okButton = new JButton("ok");
		// The ok button shares the view's registered action object rather than a listener of its
		// own, so that action decides what happens to the entered path.
		PreverifyPathOkAction action = (PreverifyPathOkAction)view.getAction("PreverifyPathOkAction");
		okButton.addActionListener(action);
		// Each add string names the component and carries its packing options for PackerLayout;
		// the ok button packs at the bottom and the explanation panel expands into the space left.
		panel.add( "TextField;fill=both;side=top;ipady=5", textField);
		panel.add("OkButton;side=bottom;ipady=3", okButton);
		panel.add("OpenButton;side=top;ipady=3",openButton);
		String borderTitle = factory.getProperty("PREVERIFY_TITILE");
		this.prevExplainView.setBorder(new TitledBorder(new TitledBorder(LineBorder.createGrayLineBorder(),borderTitle)));
		panel.add( "ExplainView;fill=both;expand=true;side=top",prevExplainView);
		this.panel.setBackground(Color.white);
	 	setSize(factory.getInt("PREVERIFY_WIDTH"),factory.getInt("PREVERIFY_HEIGHT"));
		show();
	}
	/**
	 * Returns what the text field shows now, including manual edits, rather than the path field.
	 */
	public String getPath(){ return textField.getText();}
	public void setPathName(String path){
		this.path = path;
		textField.setText(path);}
	class OkButtonAction implements ActionListener{
		OkButtonAction(){}
		public void actionPerformed(ActionEvent e){
		}
	}
	class OpenButtonAction implements ActionListener{
		OpenButtonAction(){}
		public void actionPerformed(ActionEvent e){
			// Each click builds a new OpenPreverifyView and keeps only the latest one in the
			// field.
			openPreverifyView = new OpenPreverifyView(view);
		}
	}

	static class PreverifyExplainView extends JPanel{
		private final SetPreverifyView setPreverifyView;
		public JLabel label;
		public PreverifyExplainView(SetPreverifyView preverifyView){
			setPreverifyView = preverifyView;
			String explainMessage = setPreverifyView.factory.getProperty("PREVERIFY_EXPLAIN");
			label = new JLabel(explainMessage);
			label.setBackground(Color.white);
			setLayout(new BorderLayout());
			add("Center",label);
			setBackground(Color.white);
		}
	}
}
