/*
 * Builds and shows a frame that asks for a workspace name, then creates or opens that workspace.
 * The name field and the Ok and Cancel buttons are placed through constrain. Ok works inside the
 * workspace folder under the current working directory. A new name gets its own folder, a starter
 * Java file, a file tree rooted there and fresh jam attributes. A name already present brings up a
 * dialog offering to open it. Progress goes to the shared status view.
 */
package Shuriken.view;

import Shuriken.Model;
import Shuriken.View;
import Shuriken.model.FileSystemModel;
import Shuriken.model.JamFileModel;
import Shuriken.resource.ResourceFactory;
import Shuriken.util.JamUtilities;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import layout.PackerLayout;

public class WorkSpaceView extends JFrame {
	public View view;
	public Model model;
	public JPanel panel;
	public JTextField textField;
	public ResourceFactory factory;
	public StatusView statusView;
	public FileSystemModel fileSystemModel;
	public JamFileModel jamFileModel;

    public WorkSpaceView(View view){
		super("Create WorkSpace");
		this.view = view;
		this.model = view.getModel();
		this.jamFileModel = model.getJamFileModel();
		this.statusView = view.getStatusView();
		this.fileSystemModel = model.getFileSystemModel();
		this.panel = (JPanel)this.getContentPane();
		this.factory = ResourceFactory.getInstance(this);
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.fill = GridBagConstraints.BOTH;
		constraints.insets = new Insets(2,2,2,2);
		GridBagLayout layout = new GridBagLayout();
		JPanel centerPanel = new JPanel(layout);
		JPanel buttonPanel = new JPanel(layout);
		JButton okButton = new JButton("Ok");
		JButton cancelButton = new JButton("Cancel");

		String workSpaceMessage = factory.getProperty("WorkSpaceView_LABEL");
		constrain(centerPanel,layout,constraints,0,0,0,0,1,1,new JLabel(workSpaceMessage,JLabel.RIGHT));
		constrain(centerPanel,layout,constraints,1,0,1,0,1,1,this.textField = new JTextField(""));
		constrain(buttonPanel,layout,constraints,0,0,0,0,1,1,okButton);
		constrain(buttonPanel,layout,constraints,1,0,1,0,1,1,cancelButton);
		okButton.addActionListener(new OkButtonAction());
		cancelButton.addActionListener(new CancelButtonAction());
		panel.setLayout( new PackerLayout());
		panel.add( "WorkSpacePanel;fill=both",centerPanel);
		panel.add("buttonPanel",buttonPanel);
		setSize(factory.getInt("WORKSPACE_WIDTH"),factory.getInt("WORKSPACE_HEIGHT"));
		show();
	}
	public void constrain(Container con, GridBagLayout layout,GridBagConstraints c,
											int gridx,int gridy,int weightx,int weighty,
											int width,int height,Component comp){
		c.gridx = gridx;
		c.gridy = gridy;
		c.weightx = weightx;
		c.weighty = weighty;
		c.gridwidth = width;
		c.gridheight = height;
		con.add(comp);
		// GridBagLayout stores a copy of the constraints, which is why the caller can keep reusing
		// one object for every component.
		layout.setConstraints(comp,c);
	}
	public String getWorkSpaceName(){
		return textField.getText();
	}
	class OkButtonAction implements ActionListener{
		File workDir;

		OkButtonAction(){}

		public void actionPerformed(ActionEvent e){
			String createMessage = ResourceFactory.getProperty("CREATE_WORKSPACE");
			String pathName = System.getProperty("user.dir");
			File path = new File(pathName);
			File workSpacePath = new File(path.getPath(),"workspace");
			// mkdir does nothing when the folder already exists, so this only makes sure the
			// parent is present.
			workSpacePath.mkdir();
			this.workDir = new File(workSpacePath.getPath(),getWorkSpaceName());
			// An empty name resolves to the workspace folder itself, which exists after the mkdir
			// above, so it falls into the warning branch.
			if (!workDir.exists()){
				statusView.setStatus(createMessage);
				this.workDir.mkdir();
				String name = new String(getWorkSpaceName()+".java");
				// For a name such as demo this writes workspace/demo/demo.java, holding the single
				// line //demo.java.
				writeJavaFile(new File(workDir.getPath(),name));
				String finish = ResourceFactory.getProperty("FINISH_WORKSPACE");
				statusView.setStatus(finish);
				fileSystemModel.setUserSelectedDirectory(workDir);
				fileSystemModel.setRoot(workDir.getPath());
				fileSystemModel.fireStructureChanged();
				// Twelve attributes start as empty strings so unset slots are not null; for demo,
				// slots 0 and 6 hold demo, slot 2 holds 1.0, slot 3 holds demo.jar, slot 7 holds
				// placeholder arguments and slot 8 holds the JamUtilities date string.
				String[] s = new String[12];
				for (int i=0;i<s.length;i++){
					s[i] = new String("");
				}
				s[0] = getWorkSpaceName();
				s[2] = "1.0";
				s[3] = new String(getWorkSpaceName()+".jar");
				//check whether exist jam file, if yes create jam file attribute
				File jamFile = new File(workDir.getPath(),getWorkSpaceName()+".jam");
				// The size slot is filled only when a jam file with the workspace name is already
				// in the folder.
				if (jamFile.exists()) s[5] = Long.toString(jamFile.length());
				s[6] = getWorkSpaceName();
				s[7] = "arg1 arg2 arg3";
				s[8] = JamUtilities.getDateForJam();
				jamFileModel.cleanJam(s);
				String finishMessage = ResourceFactory.getProperty("FINISH_WORKSPACE");
				statusView.setStatus(finishMessage);
			}else{
				new FileNameWarning();
			}
			// Runs on both branches, so the frame closes after creating or once the warning dialog
			// returns.
			dispose();
		}
		public void writeJavaFile(File f){
			if (f!=null){
				// Try-with-resources closes the writer even when writing fails; the error is only
				// printed and creation carries on.
				try(BufferedWriter writer = new BufferedWriter(new FileWriter(f))){
					String info = new StringBuffer("//").append(getWorkSpaceName()+".java").toString();
					writer.write(info);
				}catch (IOException io){ io.printStackTrace();}
			}
		}
	}
	class CancelButtonAction implements ActionListener{
		CancelButtonAction(){}
		public void actionPerformed(ActionEvent e){
			dispose();
		}
	}
	class FileNameWarning {
    FileNameWarning(){
			String warning = ResourceFactory.getProperty("WORKSPACE_FILE_ASK");
			int response = JOptionPane.showConfirmDialog(new JFrame(),warning);
			// Yes opens the existing workspace without writing any files.
			if (response == JOptionPane.YES_OPTION){
				String openMessage = ResourceFactory.getProperty("OPEN_WORKSPACE");
				statusView.setStatus(openMessage);
				String dirPath = System.getProperty("user.dir");
				File path = new File(dirPath);
				// Rebuilds the same path the ok action checked and roots the file tree at it.
				File workDir = new File(new File(path.getPath(),"workspace").getPath(),getWorkSpaceName());
				fileSystemModel.setUserSelectedDirectory(workDir);
				fileSystemModel.setRoot(workDir.getPath());
				fileSystemModel.fireStructureChanged();
			}else if (response == JOptionPane.NO_OPTION){
				// No closes the workspace frame; Cancel or closing the dialog falls through, and
				// the ok action disposes the frame right after in every case.
				dispose();
			}
		}
	}
}
