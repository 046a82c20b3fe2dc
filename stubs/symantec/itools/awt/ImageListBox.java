package symantec.itools.awt;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.util.Vector;

/**
 * Stand-in for the tool kit's image list box: a single-selection list of items, each an optional
 * image beside a text, that may be disabled. A vertical scrollbar shows when the items don't fit.
 * The user picks an enabled item with the mouse (in combo mode on release), and the list posts
 * LIST_SELECT with the item's index to the containers above.
 */
public class ImageListBox extends Panel {
	Vector images = new Vector(), texts = new Vector(), enabled = new Vector();
	int selected = -1, top;
	boolean comboMode, showHScroll, showVScroll = true;
	Scrollbar vbar = new Scrollbar(Scrollbar.VERTICAL);

	public ImageListBox(String name) {
		setName(name);
		setBackground(Color.white);
		setLayout(new BorderLayout());
		add("East", vbar);
		vbar.hide();
		// scrolling leaves the focus where it is, so an open combo list stays open
		vbar.setFocusable(false);
	}

	public void setComboMode(boolean comboMode) {
		this.comboMode = comboMode;
	}

	/** Kept for the callers; texts wider than the list are cut. */
	public void setShowHorizontalScroll(boolean show) {
		showHScroll = show;
	}

	public void setShowVerticalScroll(boolean show) {
		showVScroll = show;
		setDirty();
	}

	public synchronized void addItem(Image image, String text, boolean on) {
		images.addElement(image);
		texts.addElement(text);
		enabled.addElement(Boolean.valueOf(on));
		setDirty();
	}

	public int countItems() {
		return texts.size();
	}

	public String getItem(int i) {
		return (String) texts.elementAt(i);
	}

	public void changeImage(int i, Image image) {
		images.setElementAt(image, i);
		repaint();
	}

	public void changeText(int i, String text) {
		texts.setElementAt(text, i);
		repaint();
	}

	public void enable(int i) {
		enabled.setElementAt(Boolean.TRUE, i);
		repaint();
	}

	public void disable(int i) {
		enabled.setElementAt(Boolean.FALSE, i);
		repaint();
	}

	public synchronized void delItems(int start, int end) {
		for (int i = end; i >= start; i--) {
			images.removeElementAt(i);
			texts.removeElementAt(i);
			enabled.removeElementAt(i);
		}
		if (selected > end)
			selected -= end - start + 1;
		else if (selected >= start)
			selected = -1;
		setDirty();
	}

	public void delSelectedItems() {
		if (selected >= 0)
			delItems(selected, selected);
	}

	public void clear() {
		if (countItems() > 0)
			delItems(0, countItems() - 1);
	}

	public int getSelectedIndex() {
		return selected;
	}

	public String getSelectedItem() {
		return selected < 0 ? null : getItem(selected);
	}

	public boolean isSelected(int i) {
		return i == selected;
	}

	/** Selects an item and scrolls it into view; an index out of range changes nothing. */
	public void select(int i) {
		if (i < 0 || i >= countItems())
			return;
		selected = i;
		if (i < top)
			top = i;
		else if (i >= top + rows())
			top = i - rows() + 1;
		setDirty();
	}

	public void select(String text) {
		select(texts.indexOf(text));
	}

	public void deselect(int i) {
		if (i == selected)
			selected = -1;
		repaint();
	}

	/** Sets the scrollbar up again for the current items and size, and redraws. */
	public void setDirty() {
		int rows = rows(), n = countItems();
		top = Math.max(0, Math.min(top, n - rows));
		vbar.setVisible(showVScroll && n > rows);
		validate();
		vbar.setValues(top, rows, 0, Math.max(n, rows));
		repaint();
	}

	public synchronized void reshape(int x, int y, int w, int h) {
		super.reshape(x, y, w, h);
		setDirty();
	}

	public void setFont(Font f) {
		super.setFont(f);
		setDirty();
	}

	int rowHeight() {
		return Math.max(16, metrics().getHeight()) + 2;
	}

	int rows() {
		return Math.max(1, (size().height - 4) / rowHeight());
	}

	FontMetrics metrics() {
		Font f = getFont();
		return getFontMetrics(f != null ? f : new Font("Dialog", Font.PLAIN, 12));
	}

	public Dimension minimumSize() {
		int w = 0, rh = rowHeight();
		for (int i = 0; i < countItems(); i++)
			w = Math.max(w, metrics().stringWidth(getItem(i)));
		return new Dimension(w + rh + 24, countItems() * rh + 4);
	}

	public void paint(Graphics g) {
		FontMetrics fm = metrics();
		int rh = rowHeight(), w = size().width - (vbar.isVisible() ? vbar.size().width : 0);
		g.setColor(Color.black);
		g.drawRect(0, 0, size().width - 1, size().height - 1);
		for (int i = top, y = 2; i < countItems() && y < size().height; i++, y += rh) {
			g.setColor(i == selected ? Color.blue : Color.white);
			g.fillRect(2, y, w - 4, rh);
			if (images.elementAt(i) instanceof Image)
				g.drawImage((Image) images.elementAt(i), 3, y + 1, rh - 2, rh - 2, this);
			g.setColor(!((Boolean) enabled.elementAt(i)).booleanValue() ? Color.gray : i == selected ? Color.white : Color.black);
			g.drawString(getItem(i), rh + 4, y + (rh + fm.getAscent() - fm.getDescent()) / 2);
		}
	}

	public boolean mouseDown(Event e, int x, int y) {
		return pick(y, !comboMode);
	}

	public boolean mouseUp(Event e, int x, int y) {
		return pick(y, comboMode);
	}

	boolean pick(int y, boolean now) {
		int i = top + (y - 2) / rowHeight();
		if (now && y >= 2 && i < countItems() && ((Boolean) enabled.elementAt(i)).booleanValue()) {
			select(i);
			postEvent(new Event(this, Event.LIST_SELECT, Integer.valueOf(i)));
		}
		return true;
	}

	public boolean handleEvent(Event e) {
		if (e.target == vbar && e.id >= Event.SCROLL_LINE_UP && e.id <= Event.SCROLL_ABSOLUTE) {
			top = vbar.getValue();
			repaint();
			return true;
		}
		return super.handleEvent(e);
	}
}
