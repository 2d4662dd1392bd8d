/*
 * Backs a two-column table of JAM attributes: column 0 holds 12 fixed key names, and column 1
 * holds their editable values. Edits reach values through setValueAt or cleanJam; setJAM then
 * copies column 1 into the named fields and the hash, and write saves that hash as "key = value"
 * lines to file. So setJAM must run before write for the saved file to reflect the table.
 */
package Shuriken.model;

import assert_.v1_0.Assertion;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.table.AbstractTableModel;

public class JamFileModel extends AbstractTableModel {
    /**
     * Twelve rows of key name and value; the constructor fixes the row order, and setJAM relies on
     * it.
     */
    public String[][] values;
    public File file;
    public String appName
          ,appSize
          ,appVer = new String("")
          ,packageURL
          ,appClass
          ,appParam = new String("")
          ,kvmVer = new String("")
          ,lastModified
          ,spSize = new String("")
          ,useNetwork = new String("")
          ,targetDevice = new String("")
          ,launchAt = new String("")
          ,jamConverter;
    /**
     * Filled only by setJAM, keyed by the same names as column 0; write reads nothing else.
     */
    public Hashtable hash = new Hashtable();
    public BufferedWriter out;

    public JamFileModel() {
        values = new String[12][2];
        for(int i = 0; i < 12; i ++) {
            for(int j = 0; j < 2; j++) {
                // Every cell starts as an empty string, so getValueAt never yields null before an
                // edit.
                values[i][j] = new String("");
            }
        }
        values[0][0] = new String("AppName");
        values[1][0] = new String("AppSize");
        values[2][0] = new String("AppVer");
        values[3][0] = new String("PackageURL");
        values[4][0] = new String("KvmVer");
        values[5][0] = new String("SPsize");
        values[6][0] = new String("AppClass");
        values[7][0] = new String("AppParam");
        values[8][0] = new String("LastModified");
        values[9][0] = new String("UseNetwork");
        values[10][0] = new String("TargetDevice");
        values[11][0] = new String("LaunchAt");
    }

    /**
     * The parameter needs at least 12 elements, otherwise ArrayIndexOutOfBoundsException is
     * thrown; the second loop overwrites every blank set by the first.
     */
    public void cleanJam(String[] values) {
        for(int i = 0; i < 12; i++) {
            this.values[i][1] = new String("");
        }
        for(int i = 0; i < 12; i++) {
            this.values[i][1] = values[i];
        }
    }

    public Class getColumnClass(int columnIndex) {
        // Every column reports String.
        return String.class;
    }

    public int getColumnCount() {
        return 2;
    }

    public String getColumnName(int columnIndex) {
        switch(columnIndex) {
            case 0:    return new String("Key Name");
            case 1:    return new String("Attribute");
            default:   return "";
        }
    }

    public int getRowCount() { return 12; }

    public Object getValueAt(int r, int c) { return values[r][c]; }

    public boolean isCellEditable(int row, int col) {
        // Only the value column can be edited; key names stay fixed.
        if(col == 1)
            return true;
        return false;
    }

    public void setAppSize(String appSize) {
        // Writes row 1 directly without fireTableCellUpdated, so listeners are not told of the
        // change.
        values[1][1] = appSize;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setJAM() {
        appName = values[0][1];
        appSize = values[1][1];
        appVer = values[2][1];
        packageURL = values[3][1];
        kvmVer = values[4][1];
        spSize = values[5][1];
        appClass = values[6][1];
        appParam = values[7][1];
        lastModified = values[8][1];
        useNetwork = values[9][1];
        targetDevice = values[10][1];
        launchAt = values[11][1];

        // Hashtable rejects null values, so a null cell here throws NullPointerException.
        hash.put("AppName",      appName);
        hash.put("AppVer",       appVer);
        hash.put("PackageURL",   packageURL);
        hash.put("AppSize",      appSize);
        hash.put("AppClass",     appClass);
        hash.put("AppParam",     appParam);
        hash.put("KvmVer",       kvmVer);
        hash.put("LastModified", lastModified);
        hash.put("SPsize",       spSize);
        hash.put("UseNetwork",   useNetwork);
        hash.put("TargetDevice", targetDevice);
        hash.put("LaunchAt",     launchAt);
    }

    public void setValueAt(Object value, int row, int col) {
        // A null value throws NullPointerException here, before any cell changes.
        values[row][col] = value.toString();
        fireTableCellUpdated(row, col);
    }

    public void write() {
        Enumeration value, key;
        value = hash.elements();
        key = hash.keys();
        // file must have been set through setFile before writing.
        Assertion.require(file != null);
        try {
            out = new BufferedWriter(new FileWriter(file));
            // Lines follow the Hashtable's enumeration order, not the row order; a newline
            // precedes each line, and one more ends the file.
            while(value.hasMoreElements()){
                String str = new String(key.nextElement() + " = " + value.nextElement());
                out.newLine();
                out.write(str);
            }
            out.newLine();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}//JamFileModel
