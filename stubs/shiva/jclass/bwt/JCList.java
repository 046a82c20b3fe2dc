/*
 * Stands in for the widget family's scrolled list: a JCListComponent (getList) in a
 * JCScrolledWindow, which scrolls to the focus row. Its properties and listeners are those of the
 * list component; its events come from the JCList. Its preferred height is that of visibleRows
 * rows.
 */
package shiva.jclass.bwt;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;

import shiva.jclass.util.JCVector;

public class JCList extends JCScrolledWindow {
	JCListComponent list;
	int visible_rows = 5;

	public JCList() {
		list = createList();
		list.list = this;
		add(list);
	}

	JCListComponent createList() {
		return new JCListComponent();
	}

	public JCListComponent getList() {
		return list;
	}

	public JCVector getItems() {
		return list.getItems();
	}

	public void setItems(JCVector items) {
		list.setItems(items);
	}

	public void addItem(Object item) {
		list.addItem(item);
	}

	public boolean getAllowMultipleSelections() {
		return list.getAllowMultipleSelections();
	}

	public void setAllowMultipleSelections(boolean multiple) {
		list.setAllowMultipleSelections(multiple);
	}

	public boolean getAutoSelect() {
		return list.getAutoSelect();
	}

	public void setAutoSelect(boolean auto_select) {
		list.setAutoSelect(auto_select);
	}

	public boolean getBatched() {
		return list.batched;
	}

	public void setBatched(boolean batched) {
		list.batched = batched;
		if (!batched) list.changed();
	}

	public int getRowHeight() {
		return list.getRowHeight();
	}

	public void setRowHeight(int row_height) {
		list.setRowHeight(row_height);
	}

	public int getSpacing() {
		return list.getSpacing();
	}

	public void setSpacing(int spacing) {
		list.setSpacing(spacing);
	}

	public Color getSelectedBackground() {
		return list.getSelectedBackground();
	}

	public void setSelectedBackground(Color c) {
		list.setSelectedBackground(c);
	}

	public Color getSelectedForeground() {
		return list.getSelectedForeground();
	}

	public void setSelectedForeground(Color c) {
		list.setSelectedForeground(c);
	}

	public int getVisibleRows() {
		return visible_rows;
	}

	public void setVisibleRows(int rows) {
		visible_rows = rows;
		invalidate();
	}

	public void addActionListener(JCActionListener l) {
		list.addActionListener(l);
	}

	public void removeActionListener(JCActionListener l) {
		list.removeActionListener(l);
	}

	public void addItemListener(JCListListener l) {
		list.addItemListener(l);
	}

	public void removeItemListener(JCListListener l) {
		list.removeItemListener(l);
	}

	public int getSelectedIndex() {
		return list.getSelectedIndex();
	}

	public Object getSelectedItem() {
		return list.getSelectedItem();
	}

	public void select(int row) {
		list.select(row);
	}

	/** Scrolls so that the part of the list from top, h pixels high, shows. */
	void makeVisible(int top, int h) {
		int v = vert.getValue(), height = port.getSize().height;
		if (top < v) vert.setValue(top, true);
		else if (top + h > v + height) vert.setValue(top + h - height, true);
	}

	/** As wide as the rows, as high as visibleRows of them. */
	public Dimension preferredLayoutSize(Container parent) {
		Dimension d = super.preferredLayoutSize(parent);
		int rows = Math.max(visible_rows, 1);
		d.height += list.rowTop(list.fontMetrics(), rows) + 2 * (list.highlight + list.shadow)
			- list.getPreferredSize().height;
		if (list.items.size() > rows && !shown(false)) d.width += SCROLLBAR + scrollbar_offset;
		return d;
	}
}
