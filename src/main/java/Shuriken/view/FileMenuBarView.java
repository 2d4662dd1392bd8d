/*
 * Builds a toolbar of four icon buttons for up, down, home and reload, each wired to an action the
 * View already holds under a fixed name. Icons are found in two steps: a property gives the icon's
 * resource name, and then the ResourceFactory loads that resource. The panel is sized from two
 * integer properties.
 */
package Shuriken.view;

import Shuriken.View;
import Shuriken.action.FileGoDownAction;
import Shuriken.action.FileGoHomeAction;
import Shuriken.action.FileGoUpAction;
import Shuriken.action.FileReloadAction;
import Shuriken.resource.ResourceFactory;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JToolBar;

import layout.PackerLayout;

public class FileMenuBarView extends JPanel {
    public View view;
    public ResourceFactory resourceFactory;
    public JToolBar toolBar;
    public JButton goDownTool, goUpTool, goHomeTool, fileReloadTool;
    
    public FileMenuBarView(View view) {
        this.view = view;
        toolBar = new JToolBar();
        resourceFactory = ResourceFactory.getInstance(this);
        String reloadStr = resourceFactory.getProperty("FILE_RELOAD_ICON");
        String downFile = resourceFactory.getProperty("FILE_DOWN_ICON");
        String upFile = resourceFactory.getProperty("FILE_UP_ICON");
        String homeFile = resourceFactory.getProperty("FILE_HOME_ICON");
        ImageIcon fileReloadIcon = resourceFactory.getIcon(reloadStr);
        ImageIcon fileDownIcon = resourceFactory.getIcon(downFile);
        ImageIcon fileUpIcon = resourceFactory.getIcon(upFile);
        ImageIcon homeIcon = resourceFactory.getIcon(homeFile);
        
        goUpTool = new JButton(fileUpIcon);
        // The View must hold these actions before this constructor runs, and each cast needs the
        // name to map to the matching action class.
        FileGoUpAction fileGoUpAction = (FileGoUpAction)view.getAction("FileGoUpAction");
        goUpTool.addActionListener(fileGoUpAction);
        
        goDownTool = new JButton(fileDownIcon);
        FileGoDownAction fileGoDownAction = (FileGoDownAction)view.getAction("FileGoDownAction");
        goDownTool.addActionListener(fileGoDownAction);
        
        goHomeTool = new JButton(homeIcon);
        FileGoHomeAction fileGoHomeAction = (FileGoHomeAction)view.getAction("FileGoHomeAction");
        goHomeTool.addActionListener(fileGoHomeAction);
        
        fileReloadTool = new JButton(fileReloadIcon);
        FileReloadAction fileReloadAction = (FileReloadAction)view.getAction("FileReloadAction");
        fileReloadTool.addActionListener(fileReloadAction);
        
        // Buttons appear left to right in the order added: up, down, home, reload.
        toolBar.add(goUpTool);
        toolBar.add(goDownTool);
        toolBar.add(goHomeTool);
        toolBar.add(fileReloadTool);
        setLayout(new PackerLayout());
        add("toolBar;fill=both;expand=true;side=top", toolBar);
        
        
        // Width and height come from resource properties, not from the toolbar's preferred size.
        setSize(resourceFactory.getInt("FILE_MENUBAR_WIDTH"),
                resourceFactory.getInt("FILE_MENUBAR_HEIGHT"));
    }
    
}
