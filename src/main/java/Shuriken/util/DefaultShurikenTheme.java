/*
 * Metal theme named Shuriken whose three primary getters each build a new ColorUIResource, shading
 * from primary 1, darkest, to primary 3, lightest; all else is DefaultMetalTheme.
 */
package Shuriken.util;

import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.metal.DefaultMetalTheme;

/**
 * The Metal theme that ShurikenLookAndFeel installs.
 */
public class DefaultShurikenTheme extends DefaultMetalTheme {

	public String getName() { return "Shuriken"; }

	protected ColorUIResource getPrimary1() { return new ColorUIResource(70, 70, 130); }
	protected ColorUIResource getPrimary2() { return new ColorUIResource(130, 130, 200); }
	protected ColorUIResource getPrimary3() { return new ColorUIResource(190, 190, 240); }
}
