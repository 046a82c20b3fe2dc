/*
 * Stands in for the widget family's column header: a row of column labels (JCLabel) or buttons
 * (JCButton), each as wide as its column. A column is columnWidths wide where that is given,
 * else as wide as its label and, in a multi-column window, the widest cell of the column. Built
 * with an applet and a name, it reads its labels, buttons and widths through HeaderConverter.
 */
package shiva.jclass.bwt;

import java.applet.Applet;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;

import shiva.jclass.util.JCVector;

public class JCHeader extends JCContainer implements LayoutManager {
	JCVector labels = new JCVector();
	int[] widths;
	/** The window whose columns this heads; null for a header on its own. */
	JCMultiColumnWindow window;

	public JCHeader() {
		this(null, null);
	}

	public JCHeader(Applet applet, String name) {
		super(applet, name);
		setLayout(this);
		if (applet != null) HeaderConverter.getParams(this);
	}

	public JCVector getLabels() {
		return labels;
	}

	public void setLabels(JCVector labels) {
		setColumns(labels, false);
	}

	public void setButtons(JCVector labels) {
		setColumns(labels, true);
	}

	void setColumns(JCVector labels, boolean buttons) {
		this.labels = labels;
		removeAll();
		for (int i = 0; i < labels.size(); i++)
			add(buttons ? new JCButton(labels.elementAt(i)) : new JCLabel(labels.elementAt(i)));
		changed();
	}

	public int[] getColumnWidths() {
		return widths;
	}

	public void setColumnWidths(int[] widths) {
		this.widths = widths;
		changed();
	}

	void changed() {
		invalidate();
		if (window != null) window.list.changed();
		validate();
	}

	public int columnWidth(int col) {
		if (widths != null && col < widths.length) return widths[col];
		int w = col < getComponentCount() ? getComponent(col).getPreferredSize().width : 0;
		return window == null ? w : Math.max(w, window.cellWidth(col));
	}

	int columns() {
		int n = Math.max(getComponentCount(), widths == null ? 0 : widths.length);
		return window == null ? n : Math.max(n, window.columns());
	}

	public void addLayoutComponent(String name, Component comp) {
	}

	public void removeLayoutComponent(Component comp) {
	}

	public Dimension preferredLayoutSize(Container parent) {
		int w = 0, h = 0;
		for (int i = columns() - 1; i >= 0; i--) w += columnWidth(i);
		for (int i = 0; i < getComponentCount(); i++)
			h = Math.max(h, getComponent(i).getPreferredSize().height);
		return new Dimension(w + insets.left + insets.right, h + insets.top + insets.bottom);
	}

	public Dimension minimumLayoutSize(Container parent) {
		return preferredLayoutSize(parent);
	}

	public void layoutContainer(Container parent) {
		int h = getSize().height - insets.top - insets.bottom;
		for (int i = 0, x = insets.left; i < getComponentCount(); x += columnWidth(i++))
			getComponent(i).setBounds(x, insets.top, columnWidth(i), h);
	}
}
