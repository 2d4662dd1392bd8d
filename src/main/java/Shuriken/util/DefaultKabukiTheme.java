/*
 * Metal theme named Kabuki that replaces only the three primary colours, darkest in primary 1 and
 * lightest in primary 3, and keeps every other DefaultMetalTheme value.
 */
package Shuriken.util;

import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.metal.DefaultMetalTheme;

/**
 * The Metal theme that KabukiLookAndFeel installs.
 */
public class DefaultKabukiTheme extends DefaultMetalTheme {

	public String getName() { return "Kabuki"; }

	protected ColorUIResource getPrimary1() { return new ColorUIResource(130, 40, 40); }
	protected ColorUIResource getPrimary2() { return new ColorUIResource(200, 100, 100); }
	protected ColorUIResource getPrimary3() { return new ColorUIResource(240, 190, 190); }
}
