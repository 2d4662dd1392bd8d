/*
 * Base frame that carries the role name ViewHandler uses as its key.
 */
package Shuriken.view;

import javax.swing.JFrame;

public abstract class ViewRole extends JFrame{
	public ViewHandler handler;
	public String roleName;
	public ViewHandler getHandler(){ return handler;}
	public String getRoleName(){ return roleName;}
	public void setRoleName(String roleName){ this.roleName = roleName;}
	public ViewRole(){}
	/**
	 * Sets only the frame title; roleName stays null until setRoleName is called.
	 */
	public ViewRole(String roleName){
		super(roleName);
	}
}
