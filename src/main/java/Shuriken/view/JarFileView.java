/*
 * Builds the jar window with a DragTree on the left and, on the right, a table of entries that
 * acts as a drop target. Dropping a path string adds it to the table model, starts a progress bar,
 * adds the file to the open JarCompress and reports the step in a read-only text field. setFile
 * must run before any drop, because drop uses compress and jarFile. Either the finish button or
 * closing the window closes the archive and stores its byte length in the JAM model as the app
 * size.
 */
package Shuriken.view;

import Shuriken.Model;
import Shuriken.View;
import Shuriken.jar.DragTree;
import Shuriken.jar.JarCompress;
import Shuriken.jar.JarProgressBar;
import Shuriken.model.FileSystemModel;
import Shuriken.model.JamFileModel;
import Shuriken.model.JarFileTableModel;
import Shuriken.resource.ResourceFactory;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import layout.PackerLayout;

/**
 * A JarFileView object is to create JarFile
 *
 */

public class JarFileView extends JFrame
			 implements DropTargetListener
{
 public View                view;
 public Model               model;
 public FileSystemModel     fileSystemModel;
 public JPanel              panel;
 public DragTree            tree;
 public JarFileTableModel   fileTableModel;
 public JarFileTableView    fileTableView;
 public JarProgressBar      progressBar;
 public JLabel              label;
 public ResourceFactory     factory;
 public JButton             button;
 public File                jarFile;
 public JTextField          textField;
 public JarCompress compress;
 /**
  * Static, so it is shared by every JarFileView in the process. The first setFile keeps the
  * table's entries, and every later setFile clears them.
  */
 public static boolean secondTime = false;
 public JamFileModel        jamFileModel;

 public JarFileView( View v)
 {
  super("Creating Jar File");

  view = v;
  model= view.getModel();
  fileSystemModel = model.getFileSystemModel();
  factory = ResourceFactory.getInstance(this);
  textField = new JTextField();
  jamFileModel = model.getJamFileModel();

  fileTableModel = model.getJarFileTableModel();
  fileTableView  = new JarFileTableView(fileTableModel);

  JTable table = fileTableView.table;
  // The DropTarget attaches itself to the table, so this window receives its drag events without
  // keeping a reference.
  new DropTarget(table, DnDConstants.ACTION_COPY_OR_MOVE, this);

  JSplitPane topPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, createTreePanel(), fileTableView);
  // The tree panel starts 250 pixels wide.
  topPane.setDividerLocation(250);
  topPane.setOneTouchExpandable(true);
  panel = (JPanel) getContentPane();
  panel.setLayout(new PackerLayout());

  ImageIcon JarIco = ResourceFactory.getIcon(ResourceFactory.getProperty("JAR_ICON"));
  String labelText = ResourceFactory.getProperty("JARFILEVIEW_DRAG&DROP");
  label  = new JLabel(labelText, JarIco, SwingConstants.LEADING);
  label.setBackground(Color.white);
  label.setFont(new Font("Dialog", Font.BOLD, 18));
  // This replaces the field created at the start of the constructor. This read-only one is added
  // to the window and written by drop.
  textField = new JTextField();
  textField.setEditable(false);
  button = new JButton("finish");
  // ExitAction disposes the window only after a jar file has been set.
  button.addActionListener(new ExitAction());

  panel.add("label;fill=both", label);
  panel.add("textField;fill=both", textField);
  panel.add("finishButton;side=bottom", button);
  panel.add("textPart;fill=both;expand=true", topPane);
  panel.setBackground(Color.white);
  this.addWindowListener(new AppCloser(this));
  setSize(ResourceFactory.getInt("CREATE_JAR_WIDTH"),ResourceFactory.getInt("CREATE_JAR_HEIGHT"));
  show();
 }

/**
 * Updates the entry list, repaints the table directly and notifies the file system model.
 */
public void addFile(File aFile)
{
	fileTableModel.addFile(aFile);
	fileTableView.table.repaint();
	fileSystemModel.fireStructureChanged();
}


public JPanel createTreePanel()
{
  JPanel panel = new JPanel();

  tree = new DragTree(model);
  panel.setLayout(new BorderLayout());
  panel.add(new JScrollPane(tree), "Center");
  panel.setBorder(BorderFactory.createTitledBorder(ResourceFactory.getProperty("DRAGE&DROP_TITLEBAR")));
  return panel;
}


  public void dragEnter(DropTargetDragEvent dtde)
  {
  }


  public void dragExit(DropTargetEvent dte)
  {
  }


  public void dragOver(DropTargetDragEvent dtde)
  {
  }


  /**
   * Only text drops are accepted, and the text is taken as a file path. For example, dropping
   * /home/u/ws/bin/A.class adds the jar entry A.class, so directory parts are not kept in the
   * entry name. The status then reads "Add A.class  to  app.jar (Jar File) ". If setFile was never
   * called, compress and jarFile are null here.
   */
  public void drop(DropTargetDropEvent dtde)
  {
      try
      {
        DataFlavor stringFlavor = DataFlavor.stringFlavor;
        Transferable tr = dtde.getTransferable();

        if (dtde.isDataFlavorSupported(stringFlavor))
        {
          String fileEntry  = (String) tr.getTransferData(stringFlavor);
          dtde.acceptDrop(DnDConstants.ACTION_COPY_OR_MOVE);
          addFile(new File(fileEntry));
          File aFile       = new File(fileEntry);
          progressBar      = new JarProgressBar( aFile );
          Container container = getContentPane();
          progressBar.start(container);
          compress.addFile(aFile,aFile.getName());
          String msg = new String( "Add " + aFile.getName() +
                                   "  to  " + jarFile.getName()
                               + " (Jar File) ");
          textField.setText(msg);
          dtde.dropComplete(true);
        }
        else
        {
          // Drops without a string flavor are refused before any state changes.
          dtde.rejectDrop();
        }
      }
      catch (IOException ex)
      {
        // Read and format failures are only printed, and dropComplete is not called on these
        // paths.
        ex.printStackTrace();
      }
      catch (UnsupportedFlavorException ufe)
      {
        ufe.printStackTrace();
      }
  }

  public void dropActionChanged(DropTargetDragEvent dtde)
  {
  }

  public File getJarFile()
  {
     return jarFile;
  }

  /**
   * Each call creates and opens a new archive for the given file. If open throws, the error is
   * printed and the unopened JarCompress is still kept.
   */
  public void setFile(File aFile)
  {
      jarFile = aFile;
      compress=new JarCompress(jarFile);
      try
      {
        compress.open();
      }
      catch(Exception e)
      {
        e.printStackTrace();
      }

      if (!secondTime)
      {
         secondTime = true;
      }

      else
      {
         fileTableModel.clearEntry();
         fileTableView.table.repaint();
      }
  }

  /**
   * Closing the archive before setJamAppSize makes the recorded length that of the finished file.
   * Without a jar file nothing happens and the window stays open.
   */
  class ExitAction implements ActionListener
  {
    public void actionPerformed(ActionEvent ev)
    {
      if (compress!=null)
      {
        compress.close();
        dispose();
        setJamAppSize();
      }
    }
  }

  /**
   * Stores the length in bytes as a decimal string, for example 10240 becomes "10240". A missing
   * file leaves the app size unchanged, and jarFile must be non-null.
   */
  public void setJamAppSize()
  {
    if ( jarFile.exists() )
    {
      long size = jarFile.length();
      jamFileModel.setAppSize( Long.toString(size) );
    }
  }

  /**
   * Closing the window does the same archive close and size update as finish, but without calling
   * dispose itself.
   */
  static class AppCloser extends WindowAdapter
  {
    private final JarFileView owner;
    AppCloser(JarFileView app) { owner = app; }

    public void windowClosing(WindowEvent e)
    {
        if (owner.compress!=null)
        {
          owner.compress.close();
          owner.setJamAppSize();
        }
    }
  }

}
