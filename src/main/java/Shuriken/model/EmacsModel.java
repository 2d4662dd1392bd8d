/*
 * Holds one File, set through the public field or setFile; getFile returns it, or null when none
 * was set.
 */
package Shuriken.model;

import java.io.File;

public class EmacsModel {

    public File file;

    public EmacsModel() {
    }

    public File getFile() {
        if(file == null) {
            return null;
        }
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}//EmacsModel
