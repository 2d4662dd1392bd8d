/*
 * Opens a file chooser filtered to Java sources as soon as it is constructed, starting in the
 * directory that FileSystemModel reports. On approval it loads the chosen file into the EmacsView
 * and records it in EmacsModel, so a later save writes back to that file.
 */
package Shuriken.view;

import Shuriken.Model;
import Shuriken.View;
import Shuriken.model.EmacsModel;
import Shuriken.model.FileSystemModel;

import java.awt.Container;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.filechooser.FileFilter;

public class FileManagerView extends JFrame {
    public View view;
    public Model model;
    public EmacsView emacsView;
    public EmacsModel emacsModel;
    public FileSystemModel fileSystemModel;
    public Container container;
    public JFileChooser fileChooser;
    public File file;
    
    /**
     * Accepts directories, so the user can move between them, and files whose text after the last
     * dot is java in any case. Main.JAVA passes, while .java, with its dot at index 0, and any
     * name ending in a dot fail.
     */
    static class CLASSFilter extends FileFilter {
        public boolean accept(File f) {
            if(f.isDirectory()) {
                return true;
            }
 
            String s = f.getName();
            int i = s.lastIndexOf('.');
 
            if ((i > 0) &&  (i < s.length() - 1)) { 
                if (s.substring(i + 1).toLowerCase().equals("java"))
                    return true;
            } 
            return false;
        }
        
        public String getDescription(){
            return "(*.java)";
        }
    }
    
    public FileManagerView() {
        super();
    }
    
    public FileManagerView(View view) {
        super();
        this.view = view;
        this.emacsView = view.getEmacsView();
        this.model = view.getModel();
        fileSystemModel = model.getFileSystemModel();
        emacsModel = model.getEmacsModel();
        container = getContentPane();
        File selectedFile = fileSystemModel.getUserSelectedDirectory();
        this.fileChooser = new JFileChooser(selectedFile);
        this.fileChooser.setFileFilter(new CLASSFilter());
        
        // Blocks until the dialog closes. A result other than cancel or approve, such as an error,
        // matches no case and does nothing.
        int result = fileChooser.showOpenDialog(container);
        switch(result) {
            case JFileChooser.CANCEL_OPTION:
                // クリックが許可されたのか、中止されたかの判定
                return;
            case JFileChooser.APPROVE_OPTION:
                file = fileChooser.getSelectedFile();
                if(file != null) {
                    // The file is read into the editor before it is recorded in the model.
                    emacsView.readFile(file);
                    emacsModel.setFile(file);
                }
                break;
        }
        
        
    }
}
