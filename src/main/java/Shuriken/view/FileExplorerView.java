/*
 * Shows the file system as a tree inside a scrolling panel. Its nodes come from the model's
 * FileSystemModel, and selections go to a TreeSelectionAction built with the View.
 */
package Shuriken.view;

import Shuriken.Model;
import Shuriken.View;
import Shuriken.action.TreeSelectionAction;
import Shuriken.model.FileSystemModel;

import java.awt.BorderLayout;
import java.io.File;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;

public class FileExplorerView extends JPanel {
    public JTree tree; 
    public View view;
    public Model model;
    public FileSystemModel fileSystemModel;

    public FileExplorerView(View view) {
        super();
        this.view = view;
        this.model = view.getModel();
        fileSystemModel = model.getFileSystemModel();
        tree = new JTree(fileSystemModel)
        {
            
            // Casts each node to File and shows only its name, so every node the model returns
            // must be a File.
            public String convertValueToText(Object obj, boolean selected,boolean expanded, boolean leaf, int row,boolean focused)
            {
                return ((File)obj).getName();
            }
           
		};
        tree.setRootVisible(true);
        tree.setShowsRootHandles(true);
        tree.getScrollsOnExpand();
        tree.addTreeSelectionListener(new TreeSelectionAction(view));
        
        // The angled line style is a client property that the Metal look and feel reads.
        tree.putClientProperty("JTree.lineStyle", "Angled");
        setLayout(new BorderLayout()); 
        add("Center", new JScrollPane(tree));
    }
    
    public JTree getTree() {
        return tree;
    }
}
