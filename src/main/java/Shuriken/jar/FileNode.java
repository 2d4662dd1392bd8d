/*
 * A tree node holding a File that lists a directory's children only when explore is first called.
 * Whether it is a leaf or may have children is checked against the file system on each call, not
 * stored. Its label is the last component of the path.
 */
package Shuriken.jar;

import java.io.File;

import javax.swing.tree.DefaultMutableTreeNode;

public class FileNode extends DefaultMutableTreeNode{
 private boolean explored = false;

 public FileNode(File file){
   setUserObject(file);
 }

 public void explore(){
   if(!isDirectory()) return;
   if(isExplored()) return; // 已经解析过了
   File file = getFile();
   File[] children = file.listFiles();
   // An unreadable directory lists as null and gets no children.
   for(int i = 0; children != null && i < children.length; i++)
     add(new FileNode(children[i]));
   // This is set even when the listing failed, so a later call adds no duplicates and does not
   // retry.
   explored = true;
 }

 public boolean getAllowsChildren(){
   return isDirectory();
 }

 public File getFile(){
   return (File)getUserObject();
 }

 public boolean isDirectory(){
   return getFile().isDirectory();
 }

 public boolean isExplored(){
   return explored;
 }

 public boolean isLeaf(){
   return !isDirectory();
 }

 public String toString(){
   String filename = ((File)getUserObject()).
   toString();
   int index = filename.lastIndexOf(File.separator);
   // "/home/u/a.txt" becomes "a.txt", but "/" stays whole because its only separator is at the
   // end.
   if(index != -1 &&
      index != filename.length() - 1)
     filename = filename.substring(index+1);
   return filename;
 }
}
