/*
 * Shows a small window for choosing a jar file. Open brings up a file chooser that starts in the
 * file system model's selected directory, and an approved choice fills the path field, enables Ok
 * and disables Open. Ok builds a JarFileView for the path now in the field, which the user may
 * have edited, hands it to the view and hides this window.
 */
package Shuriken.view;

import Shuriken.Model;
import Shuriken.View;
import Shuriken.model.FileSystemModel;
import Shuriken.resource.ResourceFactory;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import layout.PackerLayout;

public class CreateJarFileView extends JFrame{
	public View view;
	public JarFileView jarFileView;
	public Model model;
	public FileSystemModel fileSystemModel;
	public JLabel label;
	public ResourceFactory factory;
	public JButton button;
	public JTextField textField;
	public JPanel panel;
	public JPanel buttonPart;
	public JPanel textPart;
	public CreateJarFileView(View view){

		super("Setting Jar File");

		this.view = view;
		model = view.getModel();
		fileSystemModel = model.getFileSystemModel();

		panel = (JPanel) getContentPane();


		// Only the field created in the constrain call below is placed in the window and read by
		// the actions.
		textField = new JTextField();
		textPart = new JPanel();
		buttonPart = new JPanel();



		GridBagConstraints 		constraints = new GridBagConstraints();
		constraints.fill 					= GridBagConstraints.BOTH;
		constraints.insets 					= new Insets(2, 2, 2, 2);

		GridBagLayout 			textLayout  = new GridBagLayout();


		textPart = new JPanel(textLayout);


		this.factory = factory.getInstance(this);

		String iconString = ResourceFactory.getProperty("JAR_ICON");
		ImageIcon icon = ResourceFactory.getIcon(iconString);
		String labelName = ResourceFactory.getProperty("SET_JARFILE");
		label = new JLabel(labelName,icon,SwingConstants.LEADING);
		label.setBackground(Color.white);
		label.setFont(new Font("Dialog", Font.BOLD, 20));

		button = new JButton("Open");
		okButton = new JButton("Ok");

		okButton.addActionListener(new OkJarFileAction());
		// Ok stays disabled until a file is chosen, so the first path always comes from the
		// chooser.
		okButton.setEnabled(false);
		button.addActionListener(new OpenJarFileAction());
		button.setEnabled(true);

		panel.setLayout(new PackerLayout());

		// The label column has weight 0 and the field weight 1, so extra width goes to the field.
		constrain(textPart, textLayout, constraints, 0, 0, 0, 0, 1, 1, new JLabel("Jar File Location:", SwingConstants.RIGHT));
		constrain(textPart, textLayout, constraints, 1, 0, 1, 0, 1, 1, textField = new JTextField());
		constrain(buttonPart, textLayout, constraints, 0, 0, 0, 0, 1, 1, button);
		constrain(buttonPart, textLayout, constraints, 1, 0, 1, 0, 1, 1, okButton);

		panel.add("label;fill=both", label);
		panel.add("textPart;fill=both", textPart);
		panel.add("buttonPart",buttonPart);
		panel.setBackground(Color.white);

		int xSize = ResourceFactory.getInt("SETTING_JAR_WIDTH");
		int ySize = ResourceFactory.getInt("SETTING_JAR_HEIGHT");
		setSize(xSize, ySize);

		setVisible(true);


	}

	class OkJarFileAction implements	ActionListener{
		public OkJarFileAction(){}

		public void	actionPerformed(ActionEvent evt){
			// A new JarFileView is made on each click, replacing any one the view held before.
			CreateJarFileView.this.jarFileView =  new JarFileView(view);

			String path = CreateJarFileView.this.textField.getText();
			if(path !=null){
				jarFileView.setFile(new File(path));

			}

				view.setJarFileView(jarFileView);


			// The window is only hidden, so its fields and chosen path stay in memory.
			CreateJarFileView.this.frame.setVisible(false);
		}
	}

	class OpenJarFileAction implements	ActionListener{
		public OpenJarFileAction(){}

		public void	actionPerformed(ActionEvent evt){
			Container container = new Container();
		 	File file = CreateJarFileView.this.fileSystemModel.getUserSelectedDirectory();
			JFileChooser chooser = new JFileChooser(file);

			// Only APPROVE_OPTION changes anything; a cancel or an error leaves the field and
			// buttons as they were.
			int returnValue = chooser.showOpenDialog(container);
			if (returnValue == JFileChooser.APPROVE_OPTION) {
		        	CreateJarFileView.this.file = chooser.getSelectedFile();
		        	CreateJarFileView.this.textField.setText(CreateJarFileView.this.file.getPath());
		        CreateJarFileView.this.okButton.setEnabled(true);
		        // Open is disabled after one choice, so a different file can then only be typed
		        // into the field.
		        CreateJarFileView.this.button.setEnabled(false);

			}

		}
	}

	public void constrain(Container container, GridBagLayout gbl, GridBagConstraints c, int gridx, int gridy, int weightx, int weighty, int gridwidth, int gridheight, Component component){
		c.gridx = gridx;
		c.gridy = gridy;
		c.weightx = weightx;
		c.weighty = weighty;
		c.gridwidth = gridwidth;
		c.gridheight = gridheight;
		container.add(component);
		gbl.setConstraints(component, c);
	}



	/**
	 * Set to this window after the superclass constructor and before the rest of the constructor
	 * body runs, so OkJarFileAction can hide the window through it.
	 */
	public JFrame frame = this;
	public JButton okButton;
	/**
	 * Last file approved in the chooser; Ok reads the text field, not this field.
	 */
	public File file;
}
