/*
 * Stands in for the widget family's list: self-drawn rows of items (strings, JCStrings or any
 * object's text) with one or more selected, shown in the selected colours. A click selects a row
 * (Ctrl+click adds or removes one when multiple selections are allowed), a double click or Enter
 * sends a JCActionEvent, Up/Down move the focus row (selecting it under autoSelect), space
 * selects it. Each selection change made by the user is told to the list listeners before (they
 * may refuse it), as an item event, and after. It is as high as all its rows: a JCList scrolls it.
 */
package shiva.jclass.bwt;

import java.awt.Color;
import java.awt.Event;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.Vector;

import shiva.jclass.util.JCString;
import shiva.jclass.util.JCVector;

public class JCListComponent extends JCComponent {
	JCVector items = new JCVector();
	/** Selected rows, as Integers. */
	Vector selected = new Vector();
	int focus_row;
	boolean multiple, auto_select, batched;
	int row_height = BWTEnum.FONT_HEIGHT, spacing;
	/** null: the foreground and background swapped. */
	Color selected_bg, selected_fg;
	/** The list this is the view of, the events' source; null for a list on its own. */
	JCList list;
	Vector actionListeners = new Vector(), itemListeners = new Vector();

	public JCListComponent() {
		highlight = 1;
	}

	public JCVector getItems() {
		return items;
	}

	public void setItems(JCVector items) {
		this.items = items == null ? new JCVector() : items;
		selected.removeAllElements();
		focus_row = 0;
		changed();
	}

	public void addItem(Object item) {
		items.addElement(item);
		changed();
	}

	public boolean getAllowMultipleSelections() {
		return multiple;
	}

	public void setAllowMultipleSelections(boolean multiple) {
		this.multiple = multiple;
	}

	public boolean getAutoSelect() {
		return auto_select;
	}

	public void setAutoSelect(boolean auto_select) {
		this.auto_select = auto_select;
	}

	public int getRowHeight() {
		return row_height;
	}

	/** A number of pixels, BWTEnum.FONT_HEIGHT, or BWTEnum.VARIABLE (each item's own height). */
	public void setRowHeight(int row_height) {
		this.row_height = row_height;
		changed();
	}

	public int getSpacing() {
		return spacing;
	}

	public void setSpacing(int spacing) {
		this.spacing = spacing;
		changed();
	}

	public Color getSelectedBackground() {
		return selected_bg;
	}

	public void setSelectedBackground(Color c) {
		selected_bg = c;
		repaint();
	}

	public Color getSelectedForeground() {
		return selected_fg;
	}

	public void setSelectedForeground(Color c) {
		selected_fg = c;
		repaint();
	}

	public void setHighlightThickness(int thickness) {
		highlight = thickness;
		repaint();
	}

	public void addActionListener(JCActionListener l) {
		actionListeners.addElement(l);
	}

	public void removeActionListener(JCActionListener l) {
		actionListeners.removeElement(l);
	}

	public void addItemListener(JCListListener l) {
		itemListeners.addElement(l);
	}

	public void removeItemListener(JCListListener l) {
		itemListeners.removeElement(l);
	}

	/** While batched, changes are not drawn; unbatching draws them. */
	public void repaint(long tm, int x, int y, int w, int h) {
		if (!batched) super.repaint(tm, x, y, w, h);
	}

	void changed() {
		invalidate();
		if (list != null) list.validate();
		repaint();
	}

	public boolean isSelected(int row) {
		return selected.contains(Integer.valueOf(row));
	}

	public int getSelectedIndex() {
		return selected.size() == 0 ? -1 : ((Integer) selected.elementAt(0)).intValue();
	}

	public Object getSelectedItem() {
		int row = getSelectedIndex();
		return row < 0 ? null : items.elementAt(row);
	}

	/** Selects a row as a program does: no events, the others deselected unless multiple. */
	public void select(int row) {
		if (!multiple) selected.removeAllElements();
		if (row >= 0 && row < items.size() && !isSelected(row))
			selected.addElement(Integer.valueOf(row));
		repaint();
	}

	public void deselect(int row) {
		selected.removeElement(Integer.valueOf(row));
		repaint();
	}

	/** Selects or deselects a row as the user does, with the events; false if refused. */
	boolean setSelected(int row, boolean on, Event ev) {
		if (isSelected(row) == on) return true;
		JCListEvent lev = begin(row, on);
		if (lev.doit) change(lev);
		return lev.doit;
	}

	/** Asks the listeners before a row is selected (on) or deselected. */
	JCListEvent begin(int row, boolean on) {
		JCListEvent lev = new JCListEvent(list != null ? list : this, row, items.elementAt(row),
			on ? JCItemEvent.SELECTED : JCItemEvent.DESELECTED);
		for (int i = 0; i < itemListeners.size(); i++)
			((JCListListener) itemListeners.elementAt(i)).listItemSelectBegin(lev);
		return lev;
	}

	void change(JCListEvent lev) {
		if (lev.state_change == JCItemEvent.SELECTED) selected.addElement(Integer.valueOf(lev.row));
		else selected.removeElement(Integer.valueOf(lev.row));
		repaint();
		JCItemEvent iev = new JCItemEvent(lev.getSource(), JCItemEvent.ITEM_STATE_CHANGED, lev.item,
			lev.state_change);
		for (int i = 0; i < itemListeners.size(); i++)
			((JCListListener) itemListeners.elementAt(i)).itemStateChanged(iev);
		for (int i = 0; i < itemListeners.size(); i++)
			((JCListListener) itemListeners.elementAt(i)).listItemSelectEnd(lev);
	}

	/** The row selected, the others deselected; nothing changes if the row is refused. */
	void selectOnly(int row, Event ev) {
		JCListEvent lev = isSelected(row) ? null : begin(row, true);
		if (lev != null && !lev.doit) return;
		for (int i = selected.size() - 1; i >= 0; i--) {
			int s = ((Integer) selected.elementAt(i)).intValue();
			if (s != row && !setSelected(s, false, ev)) return;
		}
		if (lev != null) change(lev);
	}

	void fireAction(Event ev) {
		Object item = focus_row < items.size() ? items.elementAt(focus_row) : null;
		JCActionEvent aev = new JCActionEvent(list != null ? list : this,
			ActionEvent.ACTION_PERFORMED, item == null ? "" : item.toString(), ev.modifiers);
		for (int i = 0; i < actionListeners.size(); i++)
			((JCActionListener) actionListeners.elementAt(i)).actionPerformed(aev);
	}

	int rowHeight(FontMetrics fm, int row) {
		if (row_height > 0) return row_height;
		Object item = row >= 0 && row < items.size() && row_height == BWTEnum.VARIABLE ? items.elementAt(row) : null;
		return item instanceof JCString ? ((JCString) item).getHeight(fm) : fm.getHeight();
	}

	int rowTop(FontMetrics fm, int row) {
		int y = 0;
		for (int i = 0; i < row; i++) y += rowHeight(fm, i) + spacing;
		return y;
	}

	/** The row at y, or -1. */
	int rowAt(int y) {
		FontMetrics fm = fontMetrics();
		y -= getDrawingArea().y;
		for (int i = 0, top = 0; i < items.size() && y >= 0; i++) {
			top += rowHeight(fm, i) + spacing;
			if (y < top) return i;
		}
		return -1;
	}

	/** Scrolls the list that shows this to the row. */
	public void makeVisible(int row) {
		FontMetrics fm = fontMetrics();
		if (list != null)
			list.makeVisible(getDrawingArea().y + rowTop(fm, row), rowHeight(fm, row));
	}

	protected int preferredWidth() {
		FontMetrics fm = fontMetrics();
		int w = 0;
		for (int i = 0; i < items.size(); i++) {
			Object item = items.elementAt(i);
			w = Math.max(w, item instanceof JCString ? ((JCString) item).getWidth(fm) :
				fm.stringWidth(String.valueOf(item)));
		}
		return w + 4;
	}

	protected int preferredHeight() {
		return rowTop(fontMetrics(), items.size());
	}

	public void paintInterior(Graphics gc) {
		Rectangle r = getDrawingArea();
		FontMetrics fm = gc.getFontMetrics();
		gc.setColor(getBackground());
		gc.fillRect(r.x, r.y, r.width, r.height);
		gc.clipRect(r.x, r.y, r.width, r.height);
		Rectangle clip = gc.getClipBounds();
		for (int i = 0, y = r.y; i < items.size() && y < clip.y + clip.height; i++) {
			int h = rowHeight(fm, i);
			if (y + h > clip.y) {
				boolean sel = isSelected(i);
				if (sel) {
					gc.setColor(selected_bg != null ? selected_bg : getForeground());
					gc.fillRect(r.x, y, r.width, h);
				}
				gc.setColor(sel ? (selected_fg != null ? selected_fg : getBackground()) :
					isEnabled() ? getForeground() : Color.gray);
				drawItem(gc, fm, i, r.x + 2, y, r.width - 4);
				if (i == focus_row && hasFocus()) {
					gc.setColor(getForeground());
					gc.drawRect(r.x, y, r.width - 1, h - 1);
				}
			}
			y += h + spacing;
		}
	}

	void drawItem(Graphics gc, FontMetrics fm, int row, int x, int y, int w) {
		drawObject(gc, fm, items.elementAt(row), x, y, w);
	}

	static void drawObject(Graphics gc, FontMetrics fm, Object o, int x, int y, int w) {
		if (o instanceof JCString) ((JCString) o).draw(gc, fm, x, y, w, 0);
		else if (o != null) gc.drawString(o.toString(), x, y + fm.getAscent());
	}

	public boolean mouseDown(Event ev, int x, int y) {
		requestFocus();
		int row = rowAt(y);
		if (row < 0 || !isEnabled()) return true;
		focus_row = row;
		if (multiple && ev.controlDown()) setSelected(row, !isSelected(row), ev);
		else selectOnly(row, ev);
		if (ev.clickCount == 2) fireAction(ev);
		return true;
	}

	public boolean keyDown(Event ev, int key) {
		if (items.size() == 0) return false;
		if (ev.id == Event.KEY_ACTION && (key == Event.UP || key == Event.DOWN)) {
			focus_row = Math.max(0, Math.min(items.size() - 1,
				focus_row + (key == Event.UP ? -1 : 1)));
			makeVisible(focus_row);
			if (auto_select) selectOnly(focus_row, ev);
		}
		else if (key == ' ') {
			if (multiple) setSelected(focus_row, !isSelected(focus_row), ev);
			else selectOnly(focus_row, ev);
		}
		else if (key == '\n' || key == '\r') fireAction(ev);
		else return false;
		repaint();
		return true;
	}
}
