/*
 * Stands in for the widget family's aligner layout: the children come in pairs, a label and its
 * view, one pair a row. The labels share a column as wide as the widest; the views fill the
 * rest of the width.
 */
package shiva.jclass.bwt;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

public class JCAlignerLayout implements LayoutManager {
	static final int GAP = 4;

	public void addLayoutComponent(String name, Component comp) {
	}

	public void removeLayoutComponent(Component comp) {
	}

	/** Width of the label column. */
	int labelWidth(Component[] c) {
		int w = 0;
		for (int i = 0; i < c.length; i += 2)
			w = Math.max(w, c[i].getPreferredSize().width);
		return w;
	}

	int rowHeight(Component[] c, int i) {
		int h = c[i].getPreferredSize().height;
		return i + 1 < c.length ? Math.max(h, c[i + 1].getPreferredSize().height) : h;
	}

	public Dimension preferredLayoutSize(Container parent) {
		Component[] c = parent.getComponents();
		Insets in = parent.getInsets();
		int views = 0, h = 0;
		for (int i = 0; i < c.length; i += 2) {
			if (i + 1 < c.length) views = Math.max(views, c[i + 1].getPreferredSize().width);
			h += rowHeight(c, i) + GAP;
		}
		return new Dimension(in.left + in.right + labelWidth(c) + views + 3 * GAP,
			in.top + in.bottom + h + GAP);
	}

	public Dimension minimumLayoutSize(Container parent) {
		return preferredLayoutSize(parent);
	}

	public void layoutContainer(Container parent) {
		Component[] c = parent.getComponents();
		Insets in = parent.getInsets();
		int lw = labelWidth(c), x = in.left + lw + 2 * GAP;
		int vw = parent.getSize().width - in.right - GAP - x, y = in.top + GAP;
		for (int i = 0; i < c.length; i += 2) {
			int h = rowHeight(c, i);
			c[i].setBounds(in.left + GAP, y, lw, h);
			if (i + 1 < c.length) c[i + 1].setBounds(x, y, vw, h);
			y += h + GAP;
		}
	}
}
