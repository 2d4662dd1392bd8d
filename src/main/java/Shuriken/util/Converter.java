package Shuriken.util;

import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Converts objects from one type to another; e.g., from a string to a
 * a vector.
 */
public class Converter {

/** 
 * Joins the elements of <code>vector</code> into one string, separated
 * by <code>delimiter</code>.
 *      
 */
public static
String stringFromVector(Vector
							vector, String
								  delimiter) {
	String
		string = null;
	Enumeration
		items;

	if (vector == null)
		return "";

	items = vector.elements();
	
	if (delimiter == null)
		delimiter = "";

	while(items.hasMoreElements()) {
		// The delimiter goes before every element but the first. For example, [a,b,c] with ","
		// gives "a,b,c".
		string =
			(string == null
				? ""
				: string + delimiter);

		// A null element is appended as "null".
		string = string + items.nextElement();
	}

	// An empty vector leaves string null, which gives "".
	return (string == null ? "" : string);
}

/**
 * Returns a Vector holding the elements of <code>objects</code> in reverse order.
 */
public static
Vector vectorFromArray(Object[]    		objects)
{
	Vector		vector;

	if (objects == null || objects.length <= 0) {
		vector = new Vector(0);
	}
	else {
		vector = new Vector(objects.length);

		// Fills from the last index down, so {a,b,c} gives [c,b,a].
		for (int i = objects.length - 1; i >= 0; --i)
			vector.addElement(objects[i]);
	}

	return vector;
}


/**
 * Parses <code>string</code> using <i>delimiter</i> as the token delimiter;
 * each element of <code>string</code> so delimited will be added to a Vector.
 * @return  a Vector of elements parsed from <code>string</code>.
 */
public static
Vector vectorFromString(String
						  string, String
									  delimiter) {

    Vector      vector = new Vector();

	// Each character of delimiter is a separator, and runs of separators give no empty tokens, so
	// "a,,b" with "," gives [a, b].
	StringTokenizer
		items = new StringTokenizer(string, delimiter);

	while (items.hasMoreTokens()) {
		vector.addElement(items.nextToken());
	}

	return vector;
}

}
