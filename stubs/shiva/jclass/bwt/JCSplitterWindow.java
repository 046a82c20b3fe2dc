/*
 * Stands in for the widget family's splitter window: lays its children out side by side
 * (HORIZONTAL) or one above the other (VERTICAL), with a bar between each two; dragging a bar
 * moves the split between its neighbours, neither getting smaller than minChildSize.
 */
package shiva.jclass.bwt;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.LayoutManager;

public class JCSplitterWindow extends JCContainer implements LayoutManager {
	static final int BAR = 6;

	int orientation = BWTEnum.HORIZONTAL, min_child_size = 20;
	/** Each child's length along the split; null until the first layout. */
	int[] sizes;
	/** The bar being dragged and where the mouse took it; -1 when none is. */
	int drag = -1, drag_at;

	public JCSplitterWindow() {
		setLayout(this);
	}

	public int getOrientation() {
		return orientation;
	}

	public void setOrientation(int orientation) {
		this.orientation = orientation;
		sizes = null;
		invalidate();
		validate();
	}

	public int getMinChildSize() {
		return min_child_size;
	}

	public void setMinChildSize(int min_child_size) {
		this.min_child_size = min_child_size;
	}

	boolean horizontal() {
		return orientation == BWTEnum.HORIZONTAL;
	}

	public void addLayoutComponent(String name, Component comp) {
		sizes = null;
	}

	public void removeLayoutComponent(Component comp) {
		sizes = null;
	}

	public Dimension preferredLayoutSize(Container parent) {
		Component[] c = getComponents();
		Dimension d = new Dimension(0, 0);
		for (int i = 0; i < c.length; i++) {
			Dimension p = c[i].getPreferredSize();
			d.width = horizontal() ? d.width + p.width + (i > 0 ? BAR : 0) : Math.max(d.width, p.width);
			d.height = horizontal() ? Math.max(d.height, p.height) : d.height + p.height + (i > 0 ? BAR : 0);
		}
		d.width += insets.left + insets.right;
		d.height += insets.top + insets.bottom;
		return d;
	}

	public Dimension minimumLayoutSize(Container parent) {
		return preferredLayoutSize(parent);
	}

	public void layoutContainer(Container parent) {
		Component[] c = getComponents();
		Dimension d = getSize();
		int across = horizontal() ? d.height - insets.top - insets.bottom :
			d.width - insets.left - insets.right;
		int room = (horizontal() ? d.width - insets.left - insets.right :
			d.height - insets.top - insets.bottom) - (c.length - 1) * BAR;
		if (sizes == null || sizes.length != c.length) {
			sizes = new int[c.length];
			Dimension p = preferredLayoutSize(this);
			int want = (horizontal() ? p.width - insets.left - insets.right :
				p.height - insets.top - insets.bottom) - (c.length - 1) * BAR;
			for (int i = 0; i < c.length; i++) {
				Dimension cp = c[i].getPreferredSize();
				sizes[i] = (horizontal() ? cp.width : cp.height) * Math.min(room, want) / Math.max(want, 1);
			}
		}
		for (int i = 0, at = 0; i < c.length; at += sizes[i++] + BAR) {
			if (i == c.length - 1) sizes[i] = Math.max(0, room - at + (c.length - 1) * BAR);
			if (horizontal()) c[i].setBounds(insets.left + at, insets.top, sizes[i], across);
			else c[i].setBounds(insets.left, insets.top + at, across, sizes[i]);
		}
	}

	/** The bar at a point along the split, or -1. */
	int barAt(int at) {
		int pos = horizontal() ? insets.left : insets.top;
		for (int i = 0; sizes != null && i < sizes.length - 1; i++) {
			pos += sizes[i];
			if (at >= pos && at < pos + BAR) return i;
			pos += BAR;
		}
		return -1;
	}

	public void paintInterior(Graphics gc) {
		Dimension d = getSize();
		int pos = horizontal() ? insets.left : insets.top;
		for (int i = 0; sizes != null && i < sizes.length - 1; i++) {
			pos += sizes[i];
			if (horizontal())
				Shadow.draw(gc, BWTEnum.SHADOW_OUT, 1, pos, insets.top, BAR,
					d.height - insets.top - insets.bottom, getBackground(), null);
			else
				Shadow.draw(gc, BWTEnum.SHADOW_OUT, 1, insets.left, pos,
					d.width - insets.left - insets.right, BAR, getBackground(), null);
			pos += BAR;
		}
	}

	public boolean mouseMove(Event ev, int x, int y) {
		setCursor(barAt(horizontal() ? x : y) < 0 ? Frame.DEFAULT_CURSOR :
			horizontal() ? Frame.E_RESIZE_CURSOR : Frame.N_RESIZE_CURSOR);
		return true;
	}

	public boolean mouseDown(Event ev, int x, int y) {
		drag = barAt(drag_at = horizontal() ? x : y);
		return true;
	}

	/** Moves the bar: the child before it grows as much as the one after it shrinks. */
	public boolean mouseDrag(Event ev, int x, int y) {
		if (drag < 0) return true;
		int at = horizontal() ? x : y;
		int move = Math.max(min_child_size - sizes[drag],
			Math.min(at - drag_at, sizes[drag + 1] - min_child_size));
		if (move == 0) return true;
		sizes[drag] += move;
		sizes[drag + 1] -= move;
		drag_at += move;
		invalidate();
		validate();
		repaint();
		return true;
	}

	public boolean mouseUp(Event ev, int x, int y) {
		drag = -1;
		return true;
	}
}
