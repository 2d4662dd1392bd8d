/*
 * Holds a name together with its Color in two public fields set by the constructor.
 */
package Shuriken.util;

import java.awt.Color;

/**
 * A (name, Color) pair.
 */
class ColorEntry {

ColorEntry(String
			 fName, Color
                       fColor) {
    super();

    this.fColor = fColor;
    this.fName = fName;
}

public Color
fColor;

public String
fName;

}
