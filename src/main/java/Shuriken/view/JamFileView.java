/*
 * Shows a window listing the JAM file model's entries in a table, with a file-name field and
 * ok/cancel buttons. On ok, the typed name is joined to the directory the file system model
 * reports as user-selected, and the JAM model is given that file. The JAM model's setJAM and write
 * are then called, the file system model is told its structure changed, and the window closes. The
 * constructor takes both models from the View's Model, lays out three areas with PackerLayout and
 * sizes the frame from resource integers. The inner listeners read and write the outer window's
 * fields directly.
 */
package Shuriken.view;

import Shuriken.Model;
import Shuriken.View;
import Shuriken.model.FileSystemModel;
import Shuriken.model.JamFileModel;
import Shuriken.resource.ResourceFactory;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import layout.PackerLayout;

/**
 * Lets the user name and write a JAM file built from the JAM table entries.
 *
 *
 */

public class JamFileView extends JFrame
{
    public View           view;
    public Model          model;
    public JamFileModel   jamFileModel;
    public FileSystemModel fileSystemModel;
    public JPanel         panel;
    public JTable         table;
    public ResourceFactory factory;
    public JTextField textField;
    public JButton button;
    public JButton cancel;
    public FileNameWarning nameWarning;

    /**
     * With no selected directory a click does nothing: no warning, and the window stays open. With
     * an empty name, a warning appears and the window stays open for another try. setFile comes
     * before setJAM and write, and fireStructureChanged comes only after write.
     */
    class OkButtonAction implements ActionListener
    {
        public void actionPerformed(ActionEvent ev)
        {
            File dir = fileSystemModel.getUserSelectedDirectory();

            if(dir!=null)
            {
                String str = textField.getText();

                // Only the empty string is refused, so a name of blanks passes. Example: directory
                // /home/u/ws and name app.jam give the file /home/u/ws/app.jam.
                if (str!=null && !str.equals(""))
                {
                    File file = new File(dir.getPath(),str);
                    jamFileModel.setFile(file);
                    jamFileModel.setJAM();
                    jamFileModel.write();
                    fileSystemModel.fireStructureChanged();
                    dispose();
                }

                else
                {
                    // Constructing the object shows the modal warning, so this line blocks until
                    // the user dismisses it; the field only keeps the last instance.
                    nameWarning = new FileNameWarning();
                }
            }
        }
    }

    class CancelButtonAction implements ActionListener
    {
        public void actionPerformed(ActionEvent ev)
        {
            dispose();
        }
    }

    /**
     * Exists only for its constructor's side effect. The body text comes from the FILENAME_WARNING
     * resource and the title is fixed. The dialog's parent is a new, separate JFrame rather than
     * this window.
     */
    class FileNameWarning
    {
        public FileNameWarning()
        {
            String message = ResourceFactory.getProperty("FILENAME_WARNING");

            JOptionPane.showMessageDialog(new JFrame(), message,
            			      "Please insert file name!", JOptionPane.WARNING_MESSAGE,
            			      null);
        }
    }

    public JamFileView( View v )
    {
        super("JAM File");

        view      = v;
        model     = view.getModel();
        jamFileModel = model.getJamFileModel();
        fileSystemModel = model.getFileSystemModel();
        panel  = (JPanel) getContentPane();
        // JTable needs a TableModel, so the JAM file model is used directly as the table's data
        // source.
        table = new JTable(jamFileModel);
        table.setForeground(Color.black);
        table.setSelectionBackground(new Color(210, 250, 210));
        JScrollPane scrollPane = new JScrollPane(table);

        // PackerLayout places children from the placement strings passed to add below.
        panel.setLayout(new PackerLayout());

        // One constraints object serves every constrain call: fill and insets stay shared, while
        // each call overwrites position, weight and span.
        GridBagConstraints gbc = new GridBagConstraints();

        gbc.fill   = GridBagConstraints.BOTH;
        gbc.insets = new Insets(2, 2, 2, 2);

        // Constraints are stored per component, so one GridBagLayout instance can serve both
        // panels.
        GridBagLayout gbf = new GridBagLayout();
        JPanel fileNamePanel = new JPanel(gbf);
        JPanel buttonPanel = new JPanel(gbf);

        AbstractButton okButton = new JButton( "ok" );
        okButton.addActionListener(new OkButtonAction());

        AbstractButton cancelButton = new JButton( "cancel" );
        cancelButton.addActionListener(new CancelButtonAction());

        // The label has weightx 0 and the text field weightx 1, so extra width goes to the field.
        // The same pattern splits the ok and cancel buttons.
        constrain(fileNamePanel, gbf, gbc, 0,0, 0, 0, 1, 1, new JLabel("Jam File Name:",SwingConstants.RIGHT) );
        // textField is assigned here, so OkButtonAction's getText works only after construction
        // has reached this line.
        constrain(fileNamePanel, gbf, gbc, 1,0, 1, 0, 1, 1, textField = new JTextField("") );
        constrain(buttonPanel, gbf, gbc, 0,0, 0, 0, 1, 1, okButton);
        constrain(buttonPanel, gbf, gbc, 1,0, 1, 0, 1, 1, cancelButton);

        // Both small panels go on the bottom side, and the scroll pane is the only component
        // marked expand=true.
        panel.add( "buttonPanel;side=bottom", buttonPanel );
        panel.add( "fileNamePanel;fill=both;side=bottom", fileNamePanel );
        panel.add( "scrollPane;fill=both;expand=true;side=top", scrollPane);
        // Width and height come from the JAMFILEVIEW_WIDTH and JAMFILEVIEW_HEIGHT resources.
        setSize(ResourceFactory.getInt("JAMFILEVIEW_WIDTH"),ResourceFactory.getInt("JAMFILEVIEW_HEIGHT"));
        // Showing the frame at the end of construction means creating a JamFileView opens the
        // window at once.
        show();
    }

    /**
     * Copies the grid position, weights and span into the shared constraints, then adds the
     * component and registers the constraints for it. GridBagLayout.setConstraints stores a copy,
     * so later changes to gbc leave earlier components unaffected.
     */
    public void constrain( Container container,
    		    GridBagLayout  gbl,
    		    GridBagConstraints gbc,
    	            int gridx, int gridy,
     	            int weightx, int weighty,
    		    int gridwidth, int gridheight,
            Component component)
    {
      gbc.gridx = gridx;
      gbc.gridy = gridy;
      gbc.weightx = weightx;
      gbc.weighty = weighty;
      gbc.gridwidth  = gridwidth;
      gbc.gridheight  = gridheight;
      container.add( component );
      gbl.setConstraints( component,gbc);
    }
}
