/*
 * Keeps role views in a table keyed by role name, so they can be looked up, tested for and removed
 * by that name.
 */
package Shuriken.view;

import Shuriken.View;

import java.util.Hashtable;

public class ViewHandler {
	public View view;
	public ViewHandler handler;
	public Hashtable hash;

	public ViewHandler(View view){
		this.hash = new Hashtable();
		this.view = view;
	}
	public void addView(ViewRole v){
		// A later view whose name is already present is ignored, so the first one registered
		// stays.
		if (hash.get(v.getRoleName()) == null){
			hash.put(v.getRoleName(),v);
		}
	}
	public boolean canGetView(String viewName){
		boolean flag;
		if(hash.containsKey(viewName)){ flag= true;
		}else{
			flag= false;
		}
		return flag;
	}
	public ViewRole getView(String key){
		return (ViewRole)hash.get(key);
	}
	public void removeView(ViewRole v){
		// views are stored under their role name
		if (v.getRoleName() != null) hash.remove(v.getRoleName());
	}
}
