package Shuriken.explorer;

import java.util.Vector;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;

/**
 * The listener list under the tree models: the trees that show a model register here and redraw
 * when it fires.
 */
public class TreeModelSupport {

	private Vector listeners = new Vector();

	public void addTreeModelListener(TreeModelListener listener) {
		listeners.addElement(listener);
	}

	public void removeTreeModelListener(TreeModelListener listener) {
		listeners.removeElement(listener);
	}

	public void fireTreeStructureChanged(TreeModelEvent event) {
		Object[] copy = listeners.toArray();
		for (int i = 0; i < copy.length; i++)
			((TreeModelListener) copy[i]).treeStructureChanged(event);
	}
}
