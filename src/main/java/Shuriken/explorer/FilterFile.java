/*
 * Filters dot-prefixed names out of an array of names. One method returns how many names are left,
 * and the other returns those names as a new array in their original order.
 */
package Shuriken.explorer;

import java.util.Enumeration;
import java.util.Vector;

public class FilterFile{
	public static  int numberOfFile( String[] keys )
	{
		Vector filterList = new Vector( );
		for( int i = 0; i < keys.length; i++ )
		{
			// Every key must be non-empty, because its first character is read.
			if( keys[i].charAt( 0 ) != '.' )
			{
				filterList.add( keys[i] );
			}
		}
		String[] copyKeys = new String[filterList.size()];
		int count=0;
		for( Enumeration e = filterList.elements(); e.hasMoreElements(); )
		{
			copyKeys[count++] =(String)e.nextElement();
		}
		// The count equals the number of kept names: {".git", "a", "b"} gives 2.
		return count;
	}
	
	public static String[] removeDotFile( String[] keys )
	{
		Vector filterList = new Vector( );
		for( int i = 0; i < keys.length; i++ )
		{
			if( keys[i].charAt( 0 ) != '.' )
			{
				filterList.add( keys[i] );
			}
		}
		
		
		String[] copyKeys = new String[filterList.size()];
		int count=0;
		for( Enumeration e = filterList.elements(); e.hasMoreElements(); )
		{
			copyKeys[count++] =(String)e.nextElement();
		}
		return copyKeys;
	}
}
