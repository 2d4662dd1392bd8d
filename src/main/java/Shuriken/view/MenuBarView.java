/*
 * Builds the top panel from a menu bar, a toolbar of nine buttons and a logo on the right. Each
 * button's icon and tooltip come from TOOLBARn and TOOLBARnROLE properties. Its listener is the
 * action the View returns for a fixed name, cast to a concrete action class. The menus are driven
 * by data: the "menubar" property lists menu keys, each menu key's property lists item keys, and
 * suffixed keys give each item's label and action name. The View must already hold its actions
 * when this panel is built, since the constructor and menu building look them up.
 */
package Shuriken.view;

import Shuriken.View;
import Shuriken.action.CompileIAppliFile;
import Shuriken.action.CreateJarFileAction;
import Shuriken.action.CreateWorkSpaceAction;
import Shuriken.action.FileOpenAction;
import Shuriken.action.JamFileAction;
import Shuriken.action.NewFileAction;
import Shuriken.action.RUNIJADEAction;
import Shuriken.action.RunPreverifyAction;
import Shuriken.action.SaveFileAction;
import Shuriken.resource.ResourceFactory;

import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;

import layout.PackerLayout;

/**
 * A MenuBarView is a panel that consists of JMenuBar and JToolBar
 *
 * <p>
 * The MenuBarView is to create menu and toolbar
 *
 *
 */

public class MenuBarView extends JPanel
{
  public View     view;
  public ResourceFactory factory;
  public JToolBar toolBar;
  public String   toolBar1Role;
  public String   toolBar2Role;
  public String   toolBar3Role;
  public String   toolBar4Role;
  public String   toolBar5Role;
  public String   toolBar6Role;
  public String   toolBar7Role;
  public String   toolBar8Role;
  public String   toolBar9Role;
  public JMenu    menu;
  public JMenuBar menuBar;
  public JMenuItem menuItem;
  public JButton  button1;
  public JButton  button2;
  public JButton  button3;
  public JButton  button4;
  public JButton  button5;
  public JButton  button6;
  public JButton  button7;
  public JButton  button8;
  public JButton  button9;
  public static final String    imageSuffix = "Image";
  /**
   * Suffixes are appended to resource keys. For example, item key open reads openLabel for its
   * text and openAction for its action name.
   */
  public static final String    labelSuffix = "Label";
  public static final String    actionSuffix = "Action";
  public static final String tipSuffix = "Tooltip";

  public MenuBarView(View v)
    {
    view = v;
    factory = ResourceFactory.getInstance(this);
    // The menu bar is built first, and its item lookups already go through view.getAction.
    menuBar = createMenuBar();

    toolBar1Role = ResourceFactory.getProperty("TOOLBAR1ROLE");
    toolBar2Role = ResourceFactory.getProperty("TOOLBAR2ROLE");
    toolBar3Role = ResourceFactory.getProperty("TOOLBAR3ROLE");
    toolBar4Role = ResourceFactory.getProperty("TOOLBAR4ROLE");
    toolBar5Role = ResourceFactory.getProperty("TOOLBAR5ROLE");
    toolBar6Role = ResourceFactory.getProperty("TOOLBAR6ROLE");
    toolBar7Role = ResourceFactory.getProperty("TOOLBAR7ROLE");
    toolBar8Role = ResourceFactory.getProperty("TOOLBAR8ROLE");
    toolBar9Role = ResourceFactory.getProperty("TOOLBAR9ROLE");

    String toolBar1 = ResourceFactory.getProperty("TOOLBAR1");
    String toolBar2 = ResourceFactory.getProperty("TOOLBAR2");
    String toolBar3 = ResourceFactory.getProperty("TOOLBAR3");
    String toolBar4 = ResourceFactory.getProperty("TOOLBAR4");
    String toolBar5 = ResourceFactory.getProperty("TOOLBAR5");
    String toolBar6 = ResourceFactory.getProperty("TOOLBAR6");
    String toolBar7 = ResourceFactory.getProperty("TOOLBAR7");
    String toolBar8 = ResourceFactory.getProperty("TOOLBAR8");
    String toolBar9 = ResourceFactory.getProperty("TOOLBAR9");

    ImageIcon workSpaceIcon = ResourceFactory.getIcon(toolBar1);
    ImageIcon newIcon = ResourceFactory.getIcon(toolBar2);
    ImageIcon openIcon = ResourceFactory.getIcon(toolBar3);
    ImageIcon saveIcon = ResourceFactory.getIcon(toolBar4);
    ImageIcon compileIcon = ResourceFactory.getIcon(toolBar5);
    ImageIcon preverifyIcon = ResourceFactory.getIcon(toolBar6);
    ImageIcon jarIcon = ResourceFactory.getIcon(toolBar7);
    ImageIcon jamIcon = ResourceFactory.getIcon(toolBar8);
    ImageIcon runIjadeIcon = ResourceFactory.getIcon(toolBar9);

    setLayout(new PackerLayout());
    toolBar = new JToolBar();

    button1 = new JButton(workSpaceIcon);
    // If the View returns an object of another class for this name, the cast throws
    // ClassCastException and construction fails. The same holds for each button below.
    button1.addActionListener((CreateWorkSpaceAction)view.getAction("WorkSpaceAction"));
    button1.setToolTipText(toolBar1Role);

    button2 = new JButton(newIcon);
    button2.addActionListener((NewFileAction)view.getAction("NewFileAction"));
    button2.setToolTipText(toolBar2Role);

    button3 = new JButton(openIcon);
    button3.addActionListener((FileOpenAction)view.getAction("FileOpenAction"));
    button3.setToolTipText(toolBar3Role);

    button4 = new JButton(saveIcon);
    button4.addActionListener((SaveFileAction)view.getAction("SaveFileAction"));
    button4.setToolTipText(toolBar4Role);

    button5 = new JButton(compileIcon);
    button5.addActionListener((CompileIAppliFile)view.getAction("CompileIAppliFile"));
    button5.setToolTipText(toolBar5Role);

    button6 = new JButton(preverifyIcon);
    button6.addActionListener((RunPreverifyAction)view.getAction("RunPreverifyAction"));
    button6.setToolTipText(toolBar6Role);

    button7 = new JButton(jarIcon);
    button7.addActionListener((CreateJarFileAction)view.getAction("CreateJarFileAction"));
    button7.setToolTipText(toolBar7Role);

               button8 = new JButton(jamIcon);
    button8.addActionListener((JamFileAction)view.getAction("JamFileAction"));
    button8.setToolTipText(toolBar8Role);

    button9 = new JButton(runIjadeIcon);
    button9.addActionListener((RUNIJADEAction)view.getAction("RunIJADEAction"));
    button9.setToolTipText(toolBar9Role);

    toolBar.add(button1);
    toolBar.add(button2);
    toolBar.add(button3);
    toolBar.add(button4);
    toolBar.add(button5);
    toolBar.add(button6);
    toolBar.add(button7);
    toolBar.add(button8);
    toolBar.add(button9);

    // The logo icon path is read from the LOGOICON property.
    String logo_icon = ResourceFactory.getProperty("LOGOICON");
    ImageIcon logoIcon = ResourceFactory.getIcon(logo_icon);
    JLabel logoLabel   = new JLabel(logoIcon);

    // The menu bar sits on top, the logo on the right, and the toolbar, marked expand=true, in the
    // remaining space.
    add("menuBar;fill=both;side=top",menuBar);
    add("logoLabel;fill=both;side=right",logoLabel);
    add("toolBar;fill=both;expand=true;side=top",toolBar);
    setSize(ResourceFactory.getInt("TOOLBAR_WIDTH"),ResourceFactory.getInt("TOOLBAR_HEIGHT"));
    }

    /**
     * Example: key file with the property value "new open - save" gives the items new, open, a
     * separator and save, under the title from fileLabel. The method returns a new menu each time
     * and never null.
     */
    protected JMenu createMenu( String key )
    {
      String[] itemKeys = tokenize(ResourceFactory.getProperty(key));
      JMenu menu = new JMenu(ResourceFactory.getProperty(key+labelSuffix));
      for (int i = 0; i < itemKeys.length; i++)
      {
        if (itemKeys[i].equals("-"))
          menu.addSeparator();
        else
          menu.add(createMenuItem(itemKeys[i]));
      }
      return menu;
    }

    protected JMenuBar createMenuBar()
    {
      JMenuBar mb = new JMenuBar();

      // The "menubar" property holds the menu keys in display order, separated by whitespace.
      String[] menuKeys = tokenize(ResourceFactory.getProperty("menubar"));
      for (int i = 0; i < menuKeys.length; ++i)
      {
        JMenu m = createMenu(menuKeys[i]);
        if (m != null)
          mb.add(m);
      }
      return mb;
    }

    /**
     * Resolves the action in two steps: cmd plus "Action" is a property key whose value is the
     * name passed to view.getAction. Example: save reads saveAction, and that property's value
     * selects the action. The enabled state is copied once here, because the item only listens to
     * the action and is not bound to it. Without an action, the item shows disabled. The menuItem
     * field keeps only the last item created.
     */
    public JMenuItem createMenuItem(String cmd)
    {
      menuItem = new JMenuItem(ResourceFactory.getProperty(cmd+labelSuffix));
      menuItem.setHorizontalTextPosition(SwingConstants.RIGHT);
      String actionName = cmd+actionSuffix;
      String actionCommand = ResourceFactory.getProperty(actionName);
      Action action = view.getAction(actionCommand);
      if ( action != null )
      {
        menuItem.addActionListener(action);
        boolean state = action.isEnabled();
        menuItem.setEnabled(state);
      }

      else
        menuItem.setEnabled(false);
      return menuItem;
    }

    /**
     * The argument is a property value, not a key. StringTokenizer splits on whitespace, so a
     * blank value gives an empty array, and a null value throws NullPointerException.
     */
    protected String[] tokenize(String key)
    {
      Vector v = new Vector();
      StringTokenizer t = new StringTokenizer(key);
      while (t.hasMoreTokens())
        v.addElement(t.nextToken());
      String cmd[] = new String[v.size()];
      for (int i = 0; i < cmd.length; i++)
        cmd[i] = (String)v.elementAt(i);
      return cmd;
    }
}
