/*
 * Opens a file chooser at the stored preverify path, or at the user's home directory when none is
 * stored. When the user approves, it passes the chosen file's full path to the View's preverify
 * settings view. The modal dialog runs inside the constructor, with this frame's content pane as
 * its parent.
 */
package Shuriken.view;

import Shuriken.Model;
import Shuriken.View;
import Shuriken.model.ShurikenPropertyModel;

import java.awt.Container;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JFrame;

public class OpenPreverifyView extends JFrame
{
    public JFileChooser fileChooser;
    public View         view;
    public Model        model;
    public ShurikenPropertyModel propertyModel;
    public String dir;
    public Container container;
    public SetPreverifyView preverifyView;

    public OpenPreverifyView(View v)
    {
        view= v;
        model = view.getModel();
        propertyModel = model.getPropertyModel();
        preverifyView = view.getPreverifyView();
        dir = propertyModel.getPreverifyPath();

        if (dir==null)
            dir = System.getProperty("user.home");

        container = getContentPane();
        fileChooser = new JFileChooser( dir );
        int selection = fileChooser.showOpenDialog(container);
        // Cancelling or closing the chooser leaves the preverify view's path unchanged.
        if ( selection == JFileChooser.APPROVE_OPTION )
        {
            File file = fileChooser.getSelectedFile();
            preverifyView.setPathName(file.getPath());
        }
    }
}
