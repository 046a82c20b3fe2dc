/*
 * Stands in for the widget family's scrolled window: shows the one component added to it in a
 * viewport, with a vertical and a horizontal JCScrollbar shown as needed, always or never
 * (scrollbarDisplay), scrollbarOffset pixels away from it. The scrollbars move the component in
 * the viewport; a scrollbar hands keyboard focus back to the component (getViewport).
 */
package shiva.jclass.bwt;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.Panel;

public class JCScrolledWindow extends JCContainer implements LayoutManager, JCAdjustmentListener {
	static final int SCROLLBAR = 16;

	Component viewport;
	/** Clips the component to the part shown. */
	Panel port = new Panel(null);
	JCScrollbar vert = new JCScrollbar(BWTEnum.VERTICAL), horiz = new JCScrollbar(BWTEnum.HORIZONTAL);
	int scrollbar_display = BWTEnum.DISPLAY_AS_NEEDED, scrollbar_offset;

	public JCScrolledWindow() {
		setLayout(this);
		super.addImpl(port, null, -1);
		super.addImpl(vert, null, -1);
		super.addImpl(horiz, null, -1);
		vert.scrolled_window = horiz.scrolled_window = this;
		vert.addAdjustmentListener(this);
		horiz.addAdjustmentListener(this);
	}

	/** The component added is the one scrolled; it takes the place of the one before. */
	protected void addImpl(Component comp, Object constraints, int index) {
		if (viewport != null) port.remove(viewport);
		port.add(viewport = comp);
		invalidate();
	}

	public Component getViewport() {
		return viewport;
	}

	public JCScrollbar getVertScrollbar() {
		return vert;
	}

	public int getScrollbarDisplay() {
		return scrollbar_display;
	}

	public void setScrollbarDisplay(int display) {
		scrollbar_display = display;
		invalidate();
		validate();
	}

	public int getScrollbarOffset() {
		return scrollbar_offset;
	}

	public void setScrollbarOffset(int offset) {
		scrollbar_offset = offset;
		invalidate();
		validate();
	}

	boolean shown(boolean needed) {
		return scrollbar_display == BWTEnum.DISPLAY_ALWAYS
			|| (needed && scrollbar_display == BWTEnum.DISPLAY_AS_NEEDED);
	}

	public void addLayoutComponent(String name, Component comp) {
	}

	public void removeLayoutComponent(Component comp) {
	}

	public Dimension preferredLayoutSize(Container parent) {
		Dimension p = viewport == null ? new Dimension(100, 100) : viewport.getPreferredSize();
		int sb = shown(false) ? SCROLLBAR + scrollbar_offset : 0;
		return new Dimension(p.width + sb + insets.left + insets.right,
			p.height + sb + insets.top + insets.bottom);
	}

	public Dimension minimumLayoutSize(Container parent) {
		return preferredLayoutSize(parent);
	}

	public void layoutContainer(Container parent) {
		Dimension d = getSize();
		int w = d.width - insets.left - insets.right, h = d.height - insets.top - insets.bottom;
		Dimension p = viewport == null ? new Dimension(0, 0) : viewport.getPreferredSize();
		int sb = SCROLLBAR + scrollbar_offset;
		boolean v = shown(p.height > h), hz = shown(p.width > w - (v ? sb : 0));
		v = shown(p.height > h - (hz ? sb : 0));
		int vw = w - (v ? sb : 0), vh = h - (hz ? sb : 0);
		port.setBounds(insets.left, insets.top, vw, vh);
		vert.setVisible(v);
		horiz.setVisible(hz);
		vert.setBounds(insets.left + vw + scrollbar_offset, insets.top, SCROLLBAR, vh);
		horiz.setBounds(insets.left, insets.top + vh + scrollbar_offset, vw, SCROLLBAR);
		vert.setValues(vert.getValue(), vh, 0, Math.max(p.height, vh));
		horiz.setValues(horiz.getValue(), vw, 0, Math.max(p.width, vw));
		if (viewport != null)
			viewport.setBounds(-horiz.getValue(), -vert.getValue(), Math.max(p.width, vw),
				Math.max(p.height, vh));
	}

	public void adjustmentValueChanged(JCAdjustmentEvent ev) {
		if (viewport != null) viewport.setLocation(-horiz.getValue(), -vert.getValue());
	}
}
