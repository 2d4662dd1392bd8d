/*
 * Presents the local file system as a Swing tree of File nodes under the root path. Children come
 * from File.list, passed through FilterFile unless allMode is set, while counts and indexes depend
 * on dotRemoveMode. Views learn of a new root only when fireStructureChanged follows setRoot.
 */
package Shuriken.model;

import Shuriken.explorer.FilterFile;

import java.io.File;

import javax.swing.event.TreeModelEvent;
import javax.swing.tree.TreePath;

/**
 * Shuriken module
 */
public class FileSystemModel extends AbstractTreeModel {

    /**
     * getRoot wraps this path in a new File on each call, so nodes match by File path equality
     * rather than identity.
     */
    public String root;
    public boolean allMode = false;
    public boolean javaMode = false;
    public boolean dotRemoveMode = true;
    public File userSelectedDirectory;

    public FileSystemModel(String root) {
        this.root = root;
    }

    public FileSystemModel() {
        String OSName = System.getProperty("os.name");
        if(OSName.startsWith("Windows")) {
            root = "c:/";
        } else {
            root = System.getProperty("user.dir");
        }
    }

    public void fireStructureChanged() {
        File rootFile = new File(root);
        // The event path holds only the root, telling listeners that the whole tree below it may
        // have changed.
        fireTreeStructureChanged(new TreeModelEvent(this, new Object[] {rootFile}));
    }

    public Object getChild(Object parent, int index) {
        File directory = (File) parent;
        String[] list;
        String[] list2;
        list = directory.list();
        // With allMode the index is into the unfiltered listing; otherwise it is into the
        // FilterFile.removeDotFile result.
        if(allMode) {
            return new File(directory, list[index]);
        } else {
            list2 = FilterFile.removeDotFile(list);
            return new File(directory, list2[index]);
        }
    }

    public int getChildCount(Object parent) {
        File directory = (File) parent;
        if(directory.isDirectory()) {
            // Only with dotRemoveMode is the count taken from FilterFile.numberOfFile; with it
            // off, or for a plain file, the node reports no children.
            if(dotRemoveMode) {
                return FilterFile.numberOfFile(directory.list());
            }
            return 0;
        }
        return 0;
    }

    public int getIndexOfChild(Object parent, Object child) {
        File directory = (File) parent;
        File file = (File) child;
        String[] names = directory.list();
        String[] names2;
        int result = -1;
        // Returns the child's position in the filtered listing, or -1 when its name is absent;
        // with dotRemoveMode off it returns 0.
        if(dotRemoveMode) {
            names2 = FilterFile.removeDotFile(names);
            for(int i = 0; i < names2.length; i++) {
                if(file.getName().equals(names2[i])) {
                    result = i;
                    break;
                }
            }
            return result;
        }
        return 0;
    }

    public Object getRoot() {
        return new File(root);
    }

    public String getRootString() {
        return root;
    }

    public File getUserSelectedDirectory() {
        // Falls back to a fresh File for user.dir whenever no directory has been chosen.
        return userSelectedDirectory == null ? new
        File(System.getProperty("user.dir"))
                        : userSelectedDirectory;
    }

    public boolean isLeaf(Object node) {
        File file = (File) node;
        return file.isFile();
    }

    public void setRoot(String root) {
        this.root = root;
    }

    public void setUserSelectedDirectory(File uDirectory) {
        userSelectedDirectory = uDirectory;
    }

    public void valueForPathChanged(TreePath path, Object newValue) {}
}//FileSystemModel
