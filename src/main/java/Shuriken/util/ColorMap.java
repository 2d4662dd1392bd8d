package Shuriken.util;

import java.awt.Color;

/**
 * Colours by name, for colour values read from the resource bundle.
 */
public class ColorMap {

	static final ColorEntry[] entries = {
		new ColorEntry("black", Color.black),
		new ColorEntry("blue", Color.blue),
		new ColorEntry("cyan", Color.cyan),
		new ColorEntry("darkGray", Color.darkGray),
		new ColorEntry("gray", Color.gray),
		new ColorEntry("green", Color.green),
		new ColorEntry("lightGray", Color.lightGray),
		new ColorEntry("magenta", Color.magenta),
		new ColorEntry("orange", Color.orange),
		new ColorEntry("pink", Color.pink),
		new ColorEntry("red", Color.red),
		new ColorEntry("white", Color.white),
		new ColorEntry("yellow", Color.yellow)
	};

	/**
	 * The colour of that name, case ignored, or null for an unknown name.
	 */
	public static Color color(String name) {
		for (int i = 0; i < entries.length; i++) {
			if (entries[i].fName.equalsIgnoreCase(name))
				return entries[i].fColor;
		}
		return null;
	}
}
