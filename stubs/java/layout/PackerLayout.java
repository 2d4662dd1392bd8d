// Stand-in for the outside packer layout manager: a small working replacement.
package layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the outside packer layout manager (layout.PackerLayout), which cannot be had: a
 * small working replacement. Constraint strings read
 * "name;side=top|bottom|left|right;fill=none|x|y|both;expand=true;ipadx=N;ipady=N" (the name is
 * ignored, side is top by default). Components are packed in the order added, each taking a slice
 * of the space still free along its side; fill stretches it across its slice, and expand shares out
 * the space that is left.
 */
public class PackerLayout implements LayoutManager {

	private final Map<Component, Packing> packings = new HashMap<>();

	private static class Packing {
		String side = "top";
		boolean fillX, fillY, expand;
		int ipadx, ipady;

		Packing(String constraints) {
			for (String option : constraints.split(";")) {
				String[] pair = option.split("=", 2);
				if (pair.length < 2) continue;
				String value = pair[1].trim();
				switch (pair[0].trim()) {
					case "side": side = value; break;
					case "fill":
						fillX = value.equals("x") || value.equals("both");
						fillY = value.equals("y") || value.equals("both");
						break;
					case "expand": expand = value.equals("true"); break;
					case "ipadx": ipadx = Integer.parseInt(value); break;
					case "ipady": ipady = Integer.parseInt(value); break;
				}
			}
		}

		boolean vertical() { return !side.equals("left") && !side.equals("right"); }
	}

	public void addLayoutComponent(String name, Component comp) {
		packings.put(comp, new Packing(name == null ? "" : name));
	}

	public void removeLayoutComponent(Component comp) { packings.remove(comp); }

	private Packing packing(Component comp) {
		Packing p = packings.get(comp);
		return p != null ? p : new Packing("");
	}

	private Dimension size(Component comp, Packing p, boolean preferred) {
		Dimension d = preferred ? comp.getPreferredSize() : comp.getMinimumSize();
		return new Dimension(d.width + 2 * p.ipadx, d.height + 2 * p.ipady);
	}

	private Dimension layoutSize(Container parent, boolean preferred) {
		int width = 0, height = 0, maxWidth = 0, maxHeight = 0;
		for (Component comp : parent.getComponents()) {
			if (!comp.isVisible()) continue;
			Packing p = packing(comp);
			Dimension d = size(comp, p, preferred);
			if (p.vertical()) {
				maxWidth = Math.max(maxWidth, width + d.width);
				height += d.height;
			} else {
				maxHeight = Math.max(maxHeight, height + d.height);
				width += d.width;
			}
		}
		Insets in = parent.getInsets();
		return new Dimension(Math.max(maxWidth, width) + in.left + in.right,
				Math.max(maxHeight, height) + in.top + in.bottom);
	}

	public Dimension preferredLayoutSize(Container parent) { return layoutSize(parent, true); }

	public Dimension minimumLayoutSize(Container parent) { return layoutSize(parent, false); }

	/** The space left along one axis once every later component there has its size, per expander. */
	private int extra(Component[] comps, int from, int space, boolean vertical) {
		int expanders = 0;
		for (int i = from; i < comps.length; i++) {
			Packing p = packing(comps[i]);
			if (!comps[i].isVisible() || p.vertical() != vertical) continue;
			Dimension d = size(comps[i], p, true);
			space -= vertical ? d.height : d.width;
			if (p.expand) expanders++;
		}
		return expanders == 0 ? 0 : Math.max(0, space / expanders);
	}

	public void layoutContainer(Container parent) {
		Insets in = parent.getInsets();
		int x = in.left, y = in.top;
		int width = parent.getWidth() - in.left - in.right;
		int height = parent.getHeight() - in.top - in.bottom;
		Component[] comps = parent.getComponents();
		for (int i = 0; i < comps.length; i++) {
			if (!comps[i].isVisible()) continue;
			Packing p = packing(comps[i]);
			Dimension d = size(comps[i], p, true);
			int sliceX = x, sliceY = y, sliceW = Math.max(0, width), sliceH = Math.max(0, height);
			if (p.vertical()) {
				sliceH = Math.min(sliceH, d.height + (p.expand ? extra(comps, i, height, true) : 0));
				if (p.side.equals("bottom")) sliceY = y + height - sliceH;
				else y += sliceH;
				height -= sliceH;
			} else {
				sliceW = Math.min(sliceW, d.width + (p.expand ? extra(comps, i, width, false) : 0));
				if (p.side.equals("right")) sliceX = x + width - sliceW;
				else x += sliceW;
				width -= sliceW;
			}
			int w = p.fillX ? sliceW : Math.min(d.width, sliceW);
			int h = p.fillY ? sliceH : Math.min(d.height, sliceH);
			comps[i].setBounds(sliceX + (sliceW - w) / 2, sliceY + (sliceH - h) / 2, w, h);
		}
	}
}
