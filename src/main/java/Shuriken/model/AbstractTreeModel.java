/*
 * Declares the javax.swing TreeModel methods as abstract on top of TreeModelSupport, whose
 * fireTreeStructureChanged subclasses such as FileSystemModel call, so each subclass supplies
 * every tree query and edit hook.
 */
package Shuriken.model;

import Shuriken.explorer.TreeModelSupport;

import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

public abstract class AbstractTreeModel extends TreeModelSupport
                                    implements TreeModel {

    abstract public Object getChild(Object parent, int index);

    abstract public int getChildCount(Object parent);

    abstract public int getIndexOfChild(Object parent, Object child);

    abstract public Object getRoot();

    abstract public boolean isLeaf(Object node);

    abstract public void valueForPathChanged(TreePath path,
                                        Object newValue);
}
