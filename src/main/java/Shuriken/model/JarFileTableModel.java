/*
 * Table model over a growing list of files, one row each: column 0 gives the file name, every
 * other column the length in bytes, read from disk each time the cell is asked for.
 */
package Shuriken.model;

import java.io.File;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * The files put into the jar, one row each: name and size in bytes.
 */
public class JarFileTableModel extends AbstractTableModel {
    public Vector files = new Vector();

    public void addFile(File file) {
        files.addElement(file);
        // The new file is always the last row, at index size - 1, so only that one row is
        // announced as inserted.
        fireTableRowsInserted(files.size() - 1, files.size() - 1);
    }

    public void clearEntry() {
        files.removeAllElements();
        fireTableDataChanged();
    }

    public int getColumnCount() { return 2; }

    public String getColumnName(int column) {
        return column == 0 ? "File Name" : "Size";
    }

    public int getRowCount() { return files.size(); }

    public Object getValueAt(int row, int column) {
        File file = (File) files.elementAt(row);
        return column == 0 ? file.getName() : Long.toString(file.length());
    }
}//JarFileTableModel
