/*
 * Stands in for the widget family's tab manager: a row of tabs above a TabPageArea that shows
 * the current tab's page. A click on a tab makes it current; the JCTabManagerListeners hear of
 * the change before (and may refuse it) and after.
 */
package shiva.jclass.bwt;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.LayoutManager;
import java.util.Vector;

public class JCTabManager extends JCContainer implements LayoutManager {
	Vector tabs = new Vector(), pages = new Vector(), listeners = new Vector();
	int current = -1;
	TabPageArea page_area = new TabPageArea(this);

	public JCTabManager() {
		setLayout(this);
		add(page_area);
	}

	public void addPage(String label, Component page) {
		Tab tab = new Tab(label);
		tabs.addElement(tab);
		pages.addElement(page);
		add(tab);
		page_area.addPage(page);
		if (current < 0) setCurrentTab(tabs.size() - 1);
		invalidate();
	}

	/**
	 * Takes the tab away. Its page goes too if remove_page is set; otherwise it stays in the
	 * page area, still shown if it was.
	 */
	public void removeTab(int index, boolean remove_page) {
		if (getTab(index) == null) return;
		remove(getTab(index));
		tabs.removeElementAt(index);
		Component page = (Component) pages.elementAt(index);
		pages.removeElementAt(index);
		if (index < current) current--;
		else if (index == current) current = -1;
		if (remove_page) {
			page_area.remove(page);
			if (current < 0 && tabs.size() > 0) setCurrentTab(Math.min(index, tabs.size() - 1));
		}
		invalidate();
		validate();
		repaint();
	}

	public JCComponent getTab(int index) {
		return index >= 0 && index < tabs.size() ? (JCComponent) tabs.elementAt(index) : null;
	}

	public int getCurrentTab() {
		return current;
	}

	public void setCurrentTab(int index) {
		if (index == current || getTab(index) == null) return;
		JCTabManagerEvent ev = new JCTabManagerEvent(this, current, index);
		for (int i = 0; i < listeners.size(); i++)
			((JCTabManagerListener) listeners.elementAt(i)).tabManagerChangeBegin(ev);
		if (!ev.allow_change) return;
		current = index;
		page_area.showPage((Component) pages.elementAt(index));
		for (int i = 0; i < tabs.size(); i++)
			((Component) tabs.elementAt(i)).repaint();
		for (int i = 0; i < listeners.size(); i++)
			((JCTabManagerListener) listeners.elementAt(i)).tabManagerChangeEnd(ev);
	}

	/** The tabs sit above the page area (side 1). */
	public int getTabSide() {
		return 1;
	}

	public void addTabManagerListener(JCTabManagerListener l) {
		listeners.addElement(l);
	}

	public void removeTabManagerListener(JCTabManagerListener l) {
		listeners.removeElement(l);
	}

	FontMetrics metrics() {
		Font f = getFont();
		return getFontMetrics(f != null ? f : new Font("Dialog", Font.PLAIN, 12));
	}

	int tabHeight() {
		return tabs.size() == 0 ? 0 : metrics().getHeight() + 8;
	}

	public void addLayoutComponent(String name, Component comp) {
	}

	public void removeLayoutComponent(Component comp) {
	}

	public Dimension preferredLayoutSize(Container parent) {
		Dimension d = page_area.getPreferredSize();
		int w = 0;
		for (int i = 0; i < tabs.size(); i++)
			w += ((Tab) tabs.elementAt(i)).getPreferredSize().width;
		return new Dimension(insets.left + insets.right + Math.max(w, d.width),
			insets.top + insets.bottom + tabHeight() + d.height);
	}

	public Dimension minimumLayoutSize(Container parent) {
		return preferredLayoutSize(parent);
	}

	public void layoutContainer(Container parent) {
		int x = insets.left, h = tabHeight();
		for (int i = 0; i < tabs.size(); i++) {
			Tab tab = (Tab) tabs.elementAt(i);
			int w = tab.getPreferredSize().width;
			tab.setBounds(x, insets.top, w, h);
			x += w;
		}
		page_area.setBounds(insets.left, insets.top + h,
			getSize().width - insets.left - insets.right,
			getSize().height - insets.top - insets.bottom - h);
	}

	class Tab extends JCComponent {
		String label;

		Tab(String label) {
			this.label = label;
			shadow = 2;
		}

		public Dimension preferredSize() {
			return new Dimension(metrics().stringWidth(label) + 16, tabHeight());
		}

		/** The current tab stands taller and open at the bottom, joined to its page. */
		public void paint(Graphics gc) {
			Dimension d = getSize();
			int top = tabs.indexOf(this) == current ? 0 : shadow;
			gc.setColor(getBackground());
			gc.fillRect(0, 0, d.width, d.height);
			Shadow.draw(gc, Shadow.SHADOW_OUT, shadow, 0, top, d.width, d.height + shadow,
				getBackground(), null);
			FontMetrics fm = metrics();
			gc.setColor(getForeground());
			gc.setFont(fm.getFont());
			gc.drawString(label, (d.width - fm.stringWidth(label)) / 2,
				top + (d.height - top - fm.getHeight()) / 2 + fm.getAscent());
		}

		public boolean mouseDown(Event ev, int x, int y) {
			setCurrentTab(tabs.indexOf(this));
			return true;
		}
	}
}
