/*
 * Shows a file tree rooted at the model's user-selected directory, or at the user's home directory
 * when there is none. A selected node can be dragged out as its absolute path in text form. The
 * root node lists its children when the tree model is built. Every other directory node lists its
 * children only the first time it is expanded, and the tree model is then told that the node's
 * structure changed. Of the drag callbacks, only the gesture callback does any work.
 */
package Shuriken.jar;

import Shuriken.Model;
import Shuriken.model.FileSystemModel;

import java.awt.datatransfer.StringSelection;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.io.File;

import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public class DragTree extends JTree implements DragGestureListener, DragSourceListener{
 public Model model;

 public FileSystemModel fileSystemModel;

 public File dir;

 public DragTree(Model model){
   this.model = model;
   fileSystemModel = model.getFileSystemModel();
   this.dir = fileSystemModel.getUserSelectedDirectory();
   DragSource ds = DragSource.getDefaultDragSource();
   ds.createDefaultDragGestureRecognizer(
   this, DnDConstants.ACTION_COPY_OR_MOVE, this);

   // createTreeModel reads dir, so dir has to be assigned before this call.
   setModel(createTreeModel());

   addTreeExpansionListener(new TreeExpansionListener(){
     public void treeCollapsed(TreeExpansionEvent event){}

     public void treeExpanded(TreeExpansionEvent event){
       TreePath path = event.getPath();
       if(path != null){
         FileNode node =
           (FileNode)path.getLastPathComponent();
         if(!node.isExplored()){
           DefaultTreeModel model =
             (DefaultTreeModel)getModel();
           node.explore();
           // Tells the tree that the node's children changed, so it shows the nodes that explore
           // just added.
           model.nodeStructureChanged(node);
         }
       }
     }
   });
 }

 private DefaultTreeModel createTreeModel(){
   // This fallback keeps the root from being built on a null file.
   if(dir == null)
     dir = new File(System.getProperty("user.home"));
   FileNode root = new FileNode(dir);
   root.explore();
   return new DefaultTreeModel(root);
 }

 public void dragDropEnd(DragSourceDropEvent dsde){}

 public void dragEnter(DragSourceDragEvent dsde){}

 public void dragExit(DragSourceEvent dse){}

 public void dragGestureRecognized(
                            DragGestureEvent dge){
	// The drag carries the selected file's absolute path as plain text.
	StringSelection file = new StringSelection(getFilename());
   dge.startDrag(DragSource.DefaultCopyDrop, file, this);
 }

 public void dragOver(DragSourceDragEvent dsde){}

 public void dropActionChanged(DragSourceDragEvent dsde){}

 public String getFilename(){



	// The lead selection path has to exist here, or this call throws.
	return ((File)((FileNode)getLeadSelectionPath(

	  ).getLastPathComponent()).getUserObject(

	  )).getAbsolutePath();

	}

}
