package shiva.nm.dialogs.controls;

import java.awt.Canvas;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.Panel;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import shiva.nm.utilities.Trace;

/**
 * Panel that is its own layout manager. Component 0 is the splitter, and 1 and 2 are the two
 * sides. VERTICAL places them left to right, HORIZONTAL top to bottom.
 */
public class SplitterPanel extends Panel
implements LayoutManager, MouseListener, MouseMotionListener {
	/**
	* direction of the panel.  can be HORIZONTAL or VERTICAL
	*/
	public static final int HORIZONTAL = 1;
	public static final int VERTICAL = 2;

	int dir = VERTICAL;
	boolean resized = false, resizing = false;
	int resizedX, resizedY;
	Splitter splitter;

	public SplitterPanel() { this(SplitterPanel.VERTICAL); }
	public SplitterPanel(int alignment) {
		this.dir = alignment;
		// super is used because setLayout here does nothing.
		super.setLayout(this);
		splitter = new Splitter(dir, this);
		// Added before either side so it keeps index 0, which layoutContainer relies on.
		super.add(splitter);
	}

	public void mouseClicked(MouseEvent e) {}
	public void mouseEntered(MouseEvent e) {}
	public void mouseExited(MouseEvent e) {}
	public void mousePressed(MouseEvent e) {}
	public void mouseReleased(MouseEvent e) {}
	public void mouseMoved(MouseEvent e) {}
	public void mouseDragged(MouseEvent e) {}

	/**
	 * Repaints every nested container and canvas recursively. A failing canvas repaint is logged
	 * and the walk goes on.
	 */
	public void repaintAll(Container container) 
	{
		Component component=null;
		for(int c=0;c<container.getComponentCount();c++)
		{	
			component= container.getComponents()[c];
			if (component instanceof Container)
			{
				repaintAll((Container)component);
				component.repaint();
			}
			if (component instanceof Canvas)
			{
				try
				{	component.repaint();	}
				catch (Exception e)
				{
					Trace.warning(this, "+++Exception! - " + e);
				}
			}
		}
	}

	/**
	 * Heights are summed for HORIZONTAL, otherwise the tallest child is taken. The splitter counts
	 * as a child.
	 */
	protected int getPreferredHeight() {
		int        h, i, height;
		Component[]	child = getComponents();

		// if we don't have any children, just return 100 pixels
		if (child.length == 0) return 100;

		for(h = 0, i = 0; i < getComponentCount(); i++) {
			height = child[i].getPreferredSize().height;
			if (dir == SplitterPanel.HORIZONTAL)
				h += height;
			else
				h = Math.max(h, height);

		}

		return h;
	}

	/**
	 * Widths are summed for VERTICAL. A left side of 100, splitter of 7 and right side of 150 give
	 * 257.
	 */
	protected int getPreferredWidth() {
		int w, width, i;
		Component[]	child = getComponents();

		// if we don't have any children, just return 100 pixels
		if (child.length == 0) return 100;

		for(w = 0, i = 0; i < getComponentCount(); i++) {
			width = child[i].getPreferredSize().width;
			if (dir == SplitterPanel.VERTICAL)
				w += width;
			else
				w = Math.max(w, width);
		}

		return w;
	}

	public void layoutContainer(Container parent) {
		int x = parent.getInsets().left;
		int y = parent.getInsets().top;
		int width = parent.getSize().width - parent.getInsets().left - parent.getInsets().right;
		int height = parent.getSize().height - parent.getInsets().top - parent.getInsets().bottom;
		int w, h;

		// With only the splitter there is no side to place.
		if (getComponentCount() < 2) return;

		// our left container component:
		Component c = parent.getComponents()[1];

		// resizedX and resizedY are panel coordinates, so the inset is subtracted. A resizedX of
		// 120 with an inset of 4 gives a width of 116.
		if (dir == SplitterPanel.VERTICAL) {
			// if this panel has been resized, lets set the width using the var
			w = (isResized()) ? resizedX - x : c.getPreferredSize().width;
			h = height;
		} else {
			// if this panel has been resized, lets set the height using the var
			w = width;
			h = (isResized()) ? resizedY - y : c.getPreferredSize().height;
		}
		c.setBounds(x, y, w, h);

		// now we can reset x and y for the next component
		if (dir == SplitterPanel.VERTICAL)
			x += w;
		else
			y += h;

		// With one side only, it keeps its place and the splitter is left out.
		if (getComponentCount() == 2) return;

		if (dir == SplitterPanel.VERTICAL) {
			splitter.setBounds(x, y, splitter.getWidth(), height);
			x += splitter.getWidth();
		} else {
			splitter.setBounds(x, y, width, splitter.getHeight());
			y += splitter.getHeight();
		}

		// our right container component:
		c = parent.getComponents()[2];

		// Before any drag, the second side fills at least the remaining space. After a drag it
		// gets exactly the rest.
		if (dir == SplitterPanel.VERTICAL) {
			// if this panel has been resized, lets set the width using the var
			w = (isResized()) ? width - x : Math.max(c.getPreferredSize().width, width - x);
			h = height;
		} else {
			// if this panel has been resized, lets set the height using the var
			w = width;
			h = (isResized()) ? height - y : Math.max(c.getPreferredSize().height, height - y);
		}
		c.setBounds(x, y, w, h);
	}

	// Layout Manager Methods
	public final void setLayout(LayoutManager mgr) {} // no-op
	/**
	 * Minimum size is the same as preferred size.
	 */
	public Dimension minimumLayoutSize(Container parent) {
		return preferredLayoutSize(parent);
	}
	public Dimension preferredLayoutSize(Container parent) {
		return new Dimension(getPreferredWidth(), getPreferredHeight());
	}
	public void removeLayoutComponent(Component comp) {}
	public void addLayoutComponent(String name, Component comp) {
		add(comp);
	}

	public boolean isResized() { return resized; }
}
