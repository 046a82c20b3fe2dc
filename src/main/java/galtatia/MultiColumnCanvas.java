package galtatia;

import java.awt.AWTEvent;
import java.awt.AWTEventMulticaster;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.ItemSelectable;
import java.awt.PopupMenu;
import java.awt.Rectangle;
import java.awt.Scrollbar;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Vector;

/**
 * In order to pick an item from a MultiColumnCanvas, you have to interrogate
 * the MultiColumnCanvas directly. You can't catch mouse events on the
 * MultiColumnList and expect this to happen for you automagically.
 */

/* package */
class MultiColumnCanvas extends Canvas implements KeyListener, ItemSelectable {

	private Vector items;			// a vector of ListItem instances
	private Vector display;			// a vector of ListItem instances
	private Vector vselected; 		// a vector of ListItem instances
	private ListItem lastSelected;	// last selected item
	private ListItem selected; 		// a ListItem instance (only for single select)
	private int numcol;				// number of columns in the list
	private int minVisibleRows = 5;	// Minimum number of visible rows
	private int preferredWidth;		// Preferred width of the list
	private ListHeaderCanvas header;
	private Scrollbar vscroll;

	private FontMetrics fm;
	protected int first_visible;

	private MultiColumnList parent;
	
	private boolean multipleMode = false;
	private boolean atLeastOneSelected = false;
	private boolean selectable = true;
	private ListItem lastHit;

	// dimensions of icon bitmaps
	protected int iconw = 16;
	protected int iconh = 16;

	private int yoff_label;		// offset of string from top edge of line
	protected int xpad = 5;		// default 5 pixel padding around icon
	protected int ypad = 0;		// default 0 pixel padding above/below i/icon
	private int line_height;

	private Color highlight = Color.yellow;
	private Color highlightText = Color.black;
	private boolean peer_created = false;

	private Image offscreen;

	protected PopupMenu popup;

	public void setMinVisibleRows(int visibleRows) { 
		minVisibleRows = visibleRows;
	}
    
	public void setPreferredWidth(int newPreferredWidth) {
		preferredWidth = newPreferredWidth;
	}
    
	public boolean getSelectable() {
		return selectable;
	}
    
	/**
	 * Turning mouse events off stops clicks from reaching processMouseEvent, so the selection
	 * cannot be changed by mouse.
	 */
	public void setSelectable(boolean selectable) {
		if (selectable) {
			enableEvents(AWTEvent.MOUSE_EVENT_MASK);
		} else {
			disableEvents(AWTEvent.MOUSE_EVENT_MASK);
		}
		this.selectable = selectable;
	}
    
	// AWT method (not GUI callback)
	public void setFont(Font f) {
		super.setFont(f);
		measure();
		buildDisplay();
		manageScrollbars();
		invalidate();
		getParent().validate();
	}

	public Color getHighlight() {
		return highlight;
	}

	public synchronized void setHighlight(Color c) {
		highlight = c;
		repaint();
	}

	public Color getHighlightText() {
		return highlightText;
	}

	public synchronized void setHighlightText(Color c) {
		highlightText = c;
		repaint();
	}

	// AWT method (not GUI callback)
	public synchronized void setMultipleMode(boolean b) {
		multipleMode = b;
		// wipe selection state
		vselected.removeAllElements();
		selected = null;
		repaint();
	}

	/**
	 * Enabling this with nothing selected in the current mode selects the first displayed row in
	 * both selection forms and fires SELECTED for 0.
	 */
	public synchronized void setAtLeastOneSelected(boolean b) {
		atLeastOneSelected = b;
		if(b && getSelectedItems().length == 0 && !display.isEmpty()) {
			vselected.addElement(display.elementAt(0));
			selected = (ListItem)display.elementAt(0);
			// FIXME - indicate this is an automatic selection
			fireSelected(0);
		}
		repaint();
	}

	public boolean isAtLeastOneSelected() {
		return atLeastOneSelected;
	}

	public boolean isMultipleMode() {
		return multipleMode;
	}

	MultiColumnCanvas(MultiColumnList parent, String[] columnNames,
			Scrollbar vscroll, ListHeaderCanvas header) {
		this.parent = parent;
		numcol = columnNames.length;
		this.vscroll = vscroll;
		this.header = header;
		items = new Vector();  
		display = new Vector();
		vselected = new Vector();
		first_visible = 0;

		this.enableEvents(
			AWTEvent.ITEM_EVENT_MASK |
			AWTEvent.KEY_EVENT_MASK |
			AWTEvent.MOUSE_EVENT_MASK);
	}

	/**
	 * Before the peer exists, items are only stored; addNotify builds the display and scrollbars
	 * later.
	 */
	void addItem(ListItem item) {
		items.addElement(item);
		if (peer_created) {
			manageScrollbars();
			buildDisplay();
			repaint();
		}
	}

	void addItem(ListItem item, int index) {
		items.insertElementAt(item, index);
		if (peer_created) {
			manageScrollbars();
			buildDisplay();
			repaint();
		}
	}

	/**
	 * An item with a null tag is always added. Otherwise it is rejected if any existing item has
	 * an equal tag. Returns whether the item was added.
	 */
	public synchronized boolean addUniqueTaggedItem(ListItem item, int index) {
		Object tag = item.getTagalong();
		if (tag == null) {
			// if there is no tag, then it is to be treated as a unique item.
			addItem(item, index);
			return true;
        }
		// find the first item with a matching tag
		Enumeration e = items.elements();
		while(e.hasMoreElements()) {
			ListItem cur = (ListItem)e.nextElement();
			if(tag.equals(cur.getTagalong())) {
				return false;
			}
		}
		addItem(item, index);
		return true;
	}

	public synchronized int getTagIndex(Object tag) {
		if(tag == null) {
			return -1;
		}
		for(int i = 0; i < items.size(); i++) {
			if(tag.equals(((ListItem)items.elementAt(i)).getTagalong())) {
				return i;
			}
		}
		return -1;
	}

	void clear() {
		items.removeAllElements();
		display.removeAllElements();
		vselected.removeAllElements();
		selected = null;
		lastHit = null;
		manageScrollbars();
	}

	int countItems() {
		return items.size();
	}

	int countColumns() {
		return numcol;
	}

	void delItem(int index) {
		Object elem = items.elementAt(index);
		items.removeElementAt(index);
		manageScrollbars();
		// The display is rebuilt only when the removed item was on screen.
		if (display.contains(elem)) { 
			buildDisplay();
		}

		// if all items removed, then don't do anything on repaint
		// until the list state changes. This is done because we don't want to make 
		// a selection if there are no items in the list
		if(display.isEmpty()) {
			automaticSelectionHappened = false;
		}

		repaint();
		vselected.removeElement(elem);
		if (selected == elem) {
			selected = null;
		}
		if (lastHit == elem) {
			lastHit = null;
		}
	}

	// allows removal of multiple items using a single supplied array
	protected void delItems(ListItem[] itemsToRemove) {
		boolean rebuildDisplay = false;
		for(int i = 0; i < itemsToRemove.length; i++) {
			Object elem = itemsToRemove[i];
			rebuildDisplay |= display.contains(elem);
			items.removeElement(elem);
			vselected.removeElement(elem);
			if (selected == elem) {
				selected = null;
			}
			if (lastHit == elem) {
				lastHit = null;
			}
		}
		manageScrollbars();
		if (rebuildDisplay) {
			// Only rebuild the display if one of the members of
			// the removed set is actually on display. Otherwise
			// no need to fiddle about.
			buildDisplay();
		}

		// if all items removed, then don't do anything on repaint
		// until the list state changes. This is done because we don't want to make 
		// a selection if there are no items in the list
		if(display.isEmpty()) {
			automaticSelectionHappened = false;
		}

		repaint();
	}

	ListItem getItem(int index) {
		return (ListItem) items.elementAt(index);
	}

	ListItem getSelectedItem() {
		if (isMultipleMode()) return null;
		else return selected;
	}

	int indexOf(ListItem item) {
		return items.indexOf(item);
	}

	/**
	 * This always returns a new array, never null. In single-select mode it holds zero or one
	 * item.
	 */
	ListItem[] getSelectedItems() {
		ListItem temp[];
		if (this.isMultipleMode()) {
			temp = new ListItem[vselected.size()];
			vselected.copyInto(temp);
		} else {
			if (selected == null) {
				temp = new ListItem[0];
			} else {
				temp = new ListItem[1];
				temp[0] = selected;
			}
		}
		return temp;
	}

	/**
	 * Returns -1 in multiple mode or when nothing is selected.
	 */
	int getSelectedIndex() {
		if (this.isMultipleMode()) return -1;
		else {
			if (selected == null) return  -1;
			else return  items.indexOf(selected);
		}
	}

	int[] getSelectedIndexes() {
		int itemp[];

		if (this.isMultipleMode()) {
			ListItem temp[] = new ListItem[vselected.size()];
			itemp = new int[vselected.size()];
			vselected.copyInto(temp);
			for (int i = 0; i < vselected.size(); i++) {
				itemp[i] = items.indexOf(vselected.elementAt(i));
			}
		} else {
			int sz = 0;
			if (selected != null) sz = 1;
			itemp = new int[sz];
			if (sz > 0) itemp[0] = items.indexOf(selected);
		}
		return itemp;
	}

	void select(int index) {
		Object o = items.elementAt(index);
		if (this.isMultipleMode()) {
			if (!vselected.contains(o)) {
				vselected.addElement(o);
				repaint();
			}
		} else {
			selected = (ListItem) items.elementAt(index);
			repaint();
		}
	}

	void select(ListItem[] items) {
		vselected.removeAllElements();
		if(items.length == 0) {
			return;
        }
		if (this.isMultipleMode()) {
			for (int i = 0; i < items.length; i++) {
				vselected.addElement(items[i]);
			}
		} else {
			selected = items[0];
		}
		repaint();
	}

	void deselect(int index) {
		Object elem = items.elementAt(index);
		if (this.isMultipleMode()) {
			if (vselected.contains(elem)) {
				vselected.removeElement(elem);
				repaint();
			}
		} else {
			if (elem == selected) {
				selected = null;
			}
			repaint();
		}
	}

	void deselectAll() {
		if (this.isMultipleMode()) {
			for (int i = 0; i < vselected.size(); i++) {
				fireDeselected(items.indexOf(vselected.elementAt(i)));
			}
			vselected.removeAllElements();
		} else {
			selected = null;
		}
		repaint();
	}

	public boolean isIndexSelected(int index) {
		Object elem = items.elementAt(index);
		if (this.isMultipleMode()) {
			return vselected.contains(elem);
		} else {
			return (elem == selected);
		}
	}

	void replaceItem(ListItem item, int index) {
		replaceItem(item, index, true);
	}

	void replaceItem(ListItem item, int index, boolean repaint) {
		Object elem = items.elementAt(index);
		items.setElementAt(item, index);
		int idx = display.indexOf(elem);
		// If this item is being displayed, replace 
		// in the displaying list
		if (idx != -1) {
			display.setElementAt(item, idx);
        }
		if (this.isMultipleMode()) {
			idx = vselected.indexOf(elem);
			if (idx != -1) {
				vselected.setElementAt(item, idx);
			}
		}
		else {
			if (elem == selected) {
				selected = item;
			}
		}
		if(repaint) {
			repaint();
		}
	}

	String getCellValue(int index, int column) {
		ListItem item = (ListItem)items.elementAt(index);
		return item.getCellValue(column);
	}

	void setCellValue(String s, int index, int column) {
		ListItem item = (ListItem)items.elementAt(index);
		item.setCellValue(s, column);
		repaint();
	}

	/**
	 * An item that is off screen is scrolled to the top, limited by the scrollbar maximum.
	 */
	void makeVisible(int index) {
		ListItem elem = (ListItem) items.elementAt(index);
		if (!display.contains(elem)) { // if it is not visible
			if(vscroll.getMaximum() < index) {
				first_visible = vscroll.getMaximum();
			} else {
				first_visible = index;	//scroll to top
			}
			vscroll.setValue(first_visible);
			buildDisplay();
		}
		repaint();
	}

	void setVScroll(Scrollbar vscroll) {
		this.vscroll = vscroll;
		manageScrollbars();
	}

	void onVScroll(int pos) {
		first_visible = pos;
		buildDisplay();
		manageScrollbars();
		repaint();
	}

	public void addNotify() {
		super.addNotify();
		peer_created = true; 
		fm = this.getFontMetrics(this.getFont());
		measure();
		buildDisplay();
		manageScrollbars();
	}

	// AWT method (not a GUI callback)
	public synchronized void setBounds(int x, int y, int width, int height) {
		super.setBounds(x, y, width, height);
		buildDisplay();
		manageScrollbars();
		if(offscreen != null && width > 0 && height > 0) {
			offscreen.flush();
			offscreen = this.createImage(width, height);
		}
	}

	// Was this selection generated automatically. Using to figure multiple 
	// events
	boolean automaticSelectionHappened = false;
    
	transient ActionListener actionListener;
	transient ItemListener itemListener;

	/**
	 * On the first paint, and again after delItem or delItems leave the display empty, this
	 * auto-selects the first displayed row if atLeastOneSelected is set and nothing is selected.
	 * That row becomes the shift anchor and a SELECTED event for index 0 is fired. The flag keeps
	 * this from repeating on every repaint.
	 */
	public void paint(Graphics g) {
		if(!automaticSelectionHappened) {
			automaticSelectionHappened = true;
			if(atLeastOneSelected && getSelectedItems().length == 0 && !display.isEmpty()) {
				vselected.addElement(display.elementAt(0));
				lastHit = (ListItem)display.elementAt(0); // multi-select anchor
				selected = (ListItem)display.elementAt(0);
				// FIXME - indicate this is an automatic selection
				fireSelected(0);
			}
		}

		// The offscreen image is created at the size seen on first paint. setBounds replaces it
		// only once it exists and the new size is positive.
		if(offscreen == null) {
			offscreen = this.createImage(getSize().width, getSize().height);
		}

		Graphics goff = offscreen.getGraphics();
		goff.setColor(getBackground());    //fill with background color
		goff.fillRect(0, 0,getSize().width,getSize().height);
		goff.setColor(getForeground());
		goff.setFont(getFont());

		int y = 0;
		ListItem item;
		Enumeration e = display.elements();

		while (e.hasMoreElements()) {
			item = (ListItem) e.nextElement();
			paintRow(goff, item, y);
			y += line_height;
		}
		g.drawImage(offscreen, 0, 0, this);
	}

	public void update(Graphics g) {
		//We must override this update because the default update clears the screen, which leads to flicker.
		paint(g);
	}

	public Dimension getMinimumSize() {
		return getPreferredSize();
	}

	/**
	 * The height fits minVisibleRows lines of text: font height 15 times 5 gives 75. The width is
	 * 100 unless preferredWidth is set, and the size is 100 by 100 before font metrics exist.
	 */
	public Dimension getPreferredSize() {
		if (fm == null) {
			return new Dimension(100, 100);
		} else {
			int pw = 100;
			if (preferredWidth != 0) {
				pw = preferredWidth;
			}
			int ph = (fm.getHeight() * minVisibleRows );
			return new Dimension(pw, ph);
		}
	}

	protected String paramString() {
		String str = " line_height = " + line_height;
		str += " first_visible = " + first_visible;
		return str;
	}

	public void mouseReleased(MouseEvent e) {}
	public void mouseEntered(MouseEvent e) {}
	public void mouseExited(MouseEvent e) {}
	public void mouseClicked(MouseEvent e) {}
	
	public void keyReleased(KeyEvent e) {}
	public void keyTyped(KeyEvent e) {}
	/**
	 * Arrow and page keys act only in single-select mode and only when something is already
	 * selected. SELECTED fires only if the index moved, so pressing past either end fires nothing.
	 */
	public void keyPressed(KeyEvent e) {
		if(isMultipleMode()) return;
		if(e.getID() == KeyEvent.KEY_PRESSED) {
			if( selected == null) return;
			int isel = getSelectedIndex();
			switch( e.getKeyCode() ) {
				case KeyEvent.VK_PAGE_UP :
					keyActionSelect( isel - vscroll.getBlockIncrement() );	
					if(isel != getSelectedIndex())
						fireSelected(getSelectedIndex());
					break;
				case KeyEvent.VK_PAGE_DOWN :
					keyActionSelect( isel + vscroll.getBlockIncrement() );
					if(isel != getSelectedIndex())
						fireSelected(getSelectedIndex());
					break;
				case KeyEvent.VK_UP :
					keyActionSelect( isel - 1 );
					if(isel != getSelectedIndex())
						fireSelected(getSelectedIndex());
					break;
				case KeyEvent.VK_DOWN :
					keyActionSelect( isel + 1 );
					if(isel != getSelectedIndex())
						fireSelected(getSelectedIndex());
					break;
				default:
					break;
			}
		}
	}

	void keyActionSelect(int index) {
		if(isMultipleMode()) {
			repaint();
			return;
		}
		// The target is clamped to 0..count-1: PAGE_UP from 3 with block increment 6 gives -3, so
		// 0.
		if(index <= 0) {
			index = 0;
		} else if (index >= countItems() - 1) {
			index = countItems() - 1;
		}

		// make the view not scroll just by pressing
		// up or down arrow (if possible)
		int prev = getSelectedIndex();

		selected = (ListItem)items.elementAt(index);
		if(!display.contains(selected)) {
			// not visible ?
			if(vscroll.getMaximum() < index) {
				first_visible = vscroll.getMaximum();
			} else if(prev != -1 && prev == index - 1) {
				++first_visible;
			} else {
				first_visible = index;
			}

			vscroll.setValue(first_visible);
			buildDisplay();
		}
		repaint();
	}

	ListItem itemHit(int x, int y) {	
		int i = 0;
		ListItem item;
		Enumeration e = display.elements();
		while (e.hasMoreElements()) {
			item = (ListItem) e.nextElement();
			int x1 = 0,x2 = 0,y1 = 0,y2 = 0;
			x1 = 0;
			x2 = getSize().width;
			y1 = i * line_height;
			y2 = (i + 1) * line_height - 1;
			Rectangle bounds = new Rectangle(x1,y1,x2 - x1,y2 - y1);
			if (bounds.contains(x, y)) {
				return item;
			}
			i++;
		}
		return null;
	}
      
	/**
	 * The icon is drawn only when column 0 is wider than iconw+1, but its space is always
	 * reserved. With icon width 16 and xpad 5, text starts at 22. If column 0 is 80 wide, the text
	 * gets 58 pixels. The offset applies to the first column only, and cells with no width left
	 * are skipped.
	 */
	void paintRow(Graphics g, ListItem row, int y) {
		int i;

		int x = 1;
		Image icon = row.getIcon();
		if (icon != null) {
			// prevent symbol drawing over the next column
			if(header.columnRect[0].width > iconw + 1) {
				g.drawImage(icon, x, y, iconw, iconh, this);
			}
			x += (iconw + xpad);    
		}

		int sy = y + yoff_label;
		String[] s = row.getColumns();
		if (s.length <= 0) {
			return;
		}

		i = 0;
		Color origColor = g.getColor();
		boolean isSelected = false;

		//multiple selection
		if (this.isMultipleMode()) {
			if (vselected.contains(row)) {
				isSelected = true;
			}
		} else { //single selection
			if (row == selected) {
				isSelected = true;
			}
		}

		if (isSelected) {
			g.setColor(highlight);
			// leave the icon area out of the highlight
			if (icon != null) {
				// The highlight starts at iconw so the icon area stays unhighlighted.
				g.fillRect(iconw, y, 
					getSize().width - iconw - 1, line_height - 1);
			} else {
				g.fillRect(0, y, 
					getSize().width - 1, line_height - 1);
			}
			g.setColor(highlightText);
		}
		if(isEnabled()) {
			/* Enabled list */
			Color fgOld = g.getColor();
			for (i = 0; i < s.length; i++) {
				// start of x for current cell
				int sx = header.columnRect[i].x + x;
				// width of current cell
				int cw = header.columnRect[i].width - x;
				if(cw > 0) {
					Color fg = row.getCellColour(i);
					Color bg = row.getCellBackground(i);
					if(bg != null) {
						g.setColor(bg);
						g.fillRect(sx, sy, cw, line_height - 1);
						g.setColor(fgOld);
					}
					if(fg != null) {
						g.setColor(fg);
					}
					ListHeaderCanvas.drawString(s[i], g, fm, sx, sy, cw);
					g.setColor(fgOld);
				}
				x = 0;
			}
		} else {
			/* Disabled list */

			// TODO: Allow colours to be configurable ?
			Color light = getBackground().brighter().brighter().brighter();
			Color dark = getBackground().darker().darker().darker();

			for (i = 0; i < s.length; i++) {
				// start of x for current cell
				int sx = header.columnRect[i].x + x;
				// width of current cell
				int cw = header.columnRect[i].width - x;
				if(cw > 0) {
					g.setColor(light);
					ListHeaderCanvas.drawString(s[i], g, fm, sx + 1, sy + 1, cw);
					g.setColor(dark);
					ListHeaderCanvas.drawString(s[i], g, fm, sx, sy, cw);
				}
				x = 0;
			}
		}
		g.setColor(origColor);
	}

	void measure() {
		Font f = this.getFont();
		if (f == null) {
			return;
		}
		fm = this.getFontMetrics(f);
		if (fm == null) {
			return;
		}

		int fh = fm.getHeight();
		int fa = fm.getAscent();
		// The line height is the larger of the font and icon heights, plus ypad. For example, font
		// height 13, icon 16 and ypad 0 give 16, with the baseline at (16-13)/2 plus the ascent. A
		// taller font enlarges the icon to a square of the font height, and a later smaller font
		// does not shrink it back.
		line_height = (fh < iconh ? iconh : fh) + ypad;
		if(fh > iconh) {
			iconh = fh;
			iconw = fh;
		}

		if (iconh > fh) {
			yoff_label = (iconh - fh) / 2 + fa;
		} else {
			yoff_label = fa;
		}
	}

	void manageScrollbars() {
		if(fm == null || vscroll == null) {
			return;
		}
		if (getSize().height <= 1) {
			return;
		}
		// Only whole lines count as rows. For example, height 100 and line_height 16 give 6 rows,
		// and 10 items then need scrolling. Whenever fm is set, measure has also set line_height,
		// which is at least the positive icon height, so this division is by a positive number.
		int rows = getSize().height / line_height;
		int num = countItems();
		int max;
		if (num < rows) {
			max = 0;
		} else {
			max = num - rows;
		}

		// When all items fit, the scrollbar is hidden and the view returns to the top. The parent
		// is invalidated and the grandparent revalidated so the layout hands over or takes back
		// the scrollbar's space.
		if (num <= rows && vscroll.isVisible()) {
			vscroll.setVisible(false);
			first_visible = 0;
			buildDisplay();
			getParent().invalidate();
			getParent().getParent().validate();
		} else if (num > rows && !vscroll.isVisible()) {
			vscroll.setVisible(true);
			getParent().invalidate();
			getParent().getParent().validate();
		}

		vscroll.setUnitIncrement(1);
		vscroll.setBlockIncrement(rows);
		// The visible amount is rows and the maximum is num, so the thumb spans rows out of num
		// items.
		vscroll.setValues(first_visible, rows, 0, num);
	}

	void buildDisplay() {
		//can't do anything if you don't have a font metric
		if (fm == null) {
			return;
		}
		display.removeAllElements();

		int size = countItems();
		// The display holds items first_visible to first_visible+rows-1, cut off at the item
		// count. For example, first_visible 4, rows 6 and 8 items gives items 4 to 7. Display
		// element i is always screen line i, which paint and itemHit rely on.
		int rows = getSize().height  / line_height;
		for (int i = first_visible; i < size; i++) {
			if (i < (first_visible + rows)) {
				display.addElement(items.elementAt(i));
			} else {
				break;
			}
		}
	}

	private boolean handleShiftSelection(ListItem clicked) {
		if (vselected.isEmpty()) {
			return false;
		}
		selectRange(lastHit, clicked);
		return true;
	}

	/**
	 * With no anchor, the last entry of the current selection is used; handleShiftSelection has
	 * already checked that the selection is not empty. The indices are swapped so the range is
	 * inclusive in either direction: anchor 7, click 3 selects items 3 to 7. Only one SELECTED
	 * event is fired, for the lower index.
	 */
	private void selectRange(ListItem firstItem, ListItem lastItem) {
		if(firstItem == null) {
			ListItem[] selected = getSelectedItems();
			firstItem = selected[selected.length - 1];
		}
		vselected.removeAllElements();
		// keep the anchor item for later shift-clicks
		lastHit = firstItem;

		int first = items.indexOf(firstItem);
		int second = items.indexOf(lastItem);
		if (first > second) {
			int tmpIndex = second;
			second = first;
			first = tmpIndex;
		}
		// TODO - Add a check to see whether contiguity has been broken between
		// first and second 
		for (int i = first; i <= second; i++) {
			vselected.addElement(items.elementAt(i));
		}
		fireSelected(first);
	}

	/**
	 * When we remove the lastHit item, we have to find a good approximation
	 * for the lastHit index: the selected item closest to the removed one.
	 * @param oldLastHit the item to remove
	 * @return the new item to be marked as "last hit"
	 */
    private ListItem findNewLastHit(ListItem oldLastHit) {
        // This runs after the old anchor has left vselected but while it is still in items, so its
        // index is valid. The nearest selected item wins and ties keep the earlier one: old index
        // 5, selected 2 and 7 gives distances 3 and 2, so item 7 is chosen.
        if (vselected.isEmpty()) {
            return null;
        }
        int oldLastHitIndex = items.indexOf(oldLastHit);
        ListItem bestShotItem = (ListItem)vselected.elementAt(0);
        int bestShotIndex = items.indexOf(bestShotItem);
        int itemsDistance = Math.abs(bestShotIndex - oldLastHitIndex);
        for (int i = 1; i < vselected.size(); i++) {
            int tmpDistance = Math.abs(items.indexOf(vselected.elementAt(i)) - oldLastHitIndex);
            if (tmpDistance < itemsDistance) {
                bestShotItem = (ListItem)vselected.elementAt(i);
                bestShotIndex =items.indexOf(bestShotItem);
                itemsDistance = Math.abs(bestShotIndex - oldLastHitIndex);
            }
        }
        return bestShotItem;
    }

	/**
	 * The index is carried as the event item, with the parent list as the source.
	 */
	void fireSelected(int index) {
		Integer i = new Integer(index);
		ItemEvent select = new ItemEvent(parent, ItemEvent.ITEM_STATE_CHANGED, i, ItemEvent.SELECTED);
		processEvent(select);
	}

	void fireDeselected(int index) {
		Integer i = new Integer(index);
		ItemEvent select = new ItemEvent(parent, ItemEvent.ITEM_STATE_CHANGED, i, ItemEvent.DESELECTED);
		processEvent(select);
	}

	public synchronized void addActionListener(ActionListener l) {
		actionListener = AWTEventMulticaster.add(actionListener, l);
	}

	public synchronized void removeActionListener(ActionListener l) {
		actionListener = AWTEventMulticaster.remove(actionListener, l);
	}

	public Object[] getSelectedObjects() {
		return getSelectedItems();
	}
   
	public synchronized void addItemListener(ItemListener l) {
		itemListener = AWTEventMulticaster.add(itemListener, l);
	}

	public synchronized void removeItemListener(ItemListener l) {
		itemListener = AWTEventMulticaster.remove(itemListener, l);
	}

	/**
	 * Events fired by this class call processEvent directly, so listeners run on the calling
	 * thread before fireSelected or fireDeselected returns. Events of other types are not
	 * forwarded.
	 */
	protected void processEvent(AWTEvent e) {
		if(e instanceof ActionEvent) {
			processActionEvent((ActionEvent) e);
			return;
		}
		if(e instanceof MouseEvent) {
			processMouseEvent((MouseEvent)e);
			return;
		}
		if (e instanceof ItemEvent) {
			processItemEvent((ItemEvent)e);
			return;
		}
		if (e instanceof KeyEvent) {
			keyPressed((KeyEvent)e);
			return;
		}
    }

	protected void processItemEvent(ItemEvent e) {
		if(itemListener != null) {
			itemListener.itemStateChanged(e);
		}
	}

	protected void processActionEvent(ActionEvent e) {
		if(actionListener != null) {
			actionListener.actionPerformed(e);
		}
	}

	protected void processMouseEvent(MouseEvent e) {
		switch(e.getID()) {
			case MouseEvent.MOUSE_PRESSED :
				mousePressed(e);
				break;
			default:
		}
		// Every mouse event is consumed, and only presses are acted on.
		e.consume();
	}

	public void mousePressed(MouseEvent e) {
		if(e.isPopupTrigger() && popup != null) {
			popup.show(e.getComponent(), e.getX(), e.getY());
			return;
		}
		ListItem prev;
		ListItem hit;
		// The press is consumed, so the toolkit does not move the keyboard focus here by itself.
		requestFocus();
		if (this.isMultipleMode()) {
			prev = lastSelected;
			lastSelected = null;
			hit = itemHit(e.getX(), e.getY());
			if (hit != null) {
				lastSelected = hit;
				// detect double click or more
				if(e.getClickCount() >= 2 && e.getClickCount() % 2 == 0 && prev == hit) {			
					ActionEvent action = 
						new ActionEvent(parent,
											ActionEvent.ACTION_PERFORMED,
											null);
					processEvent(action);
					return;
				}
				if (vselected.contains(hit)) {

					// shift-selection
					if (e.isShiftDown()) {
						// Shift replaces the selection with the range from the anchor to the
						// clicked item. It only does so when something is already selected;
						// otherwise the press falls through to a plain or control click.
						if( handleShiftSelection(hit) ) {
							repaint();
							return;
						}
					}
					if (e.isControlDown()) {
						// Control-click toggles the item off, except that with atLeastOneSelected
						// it cannot remove the only selected item. If the anchor is removed, it
						// moves to the nearest remaining selected item.
						if (!this.isAtLeastOneSelected()) {
							vselected.removeElement(hit);
							if (hit == lastHit) {
								lastHit = this.findNewLastHit(hit);
							}
							this.fireDeselected(items.indexOf(hit));
						} else {
							if (vselected.size() > 1) {
								vselected.removeElement(hit);
								if (hit == lastHit) {
									lastHit = this.findNewLastHit(hit);
								}
								this.fireDeselected(items.indexOf(hit));
							}
						}
					} else {
						vselected.removeAllElements();
						vselected.addElement(hit);
						lastHit = hit;
						this.fireSelected(items.indexOf(hit));
					}
				} else {
					// shift-selection
					if (e.isShiftDown()) {
						if( handleShiftSelection(hit) ) {
							repaint();
							return;
						}
					}
					if (e.isControlDown()) {
						vselected.addElement(hit);
						lastHit = hit;
						this.fireSelected(items.indexOf(hit));
					} else {
						vselected.removeAllElements();
						vselected.addElement(hit);
						lastHit = hit;
						this.fireSelected(items.indexOf(hit));
					}
				}
				// End of multSel
				repaint();
			}
		} else {
			prev = selected;
			// Selected is cleared before the hit test and restored below if the press hits no row,
			// so a click on empty space keeps the old selection.
			selected = null;
			hit = itemHit(e.getX(), e.getY());
			if (hit != null) {
				selected = hit;

				// detect double click or more
				if(e.getClickCount() >= 2 && (e.getClickCount() % 2) == 0 && prev == hit) {
					Integer index = new Integer(this.getSelectedIndex());
					ActionEvent action = 
						new ActionEvent(parent, ActionEvent.ACTION_PERFORMED, null);

					processEvent(action);
				} else {
					// SELECTED fires only when the selection actually changes.
					if (prev != selected) {
						this.fireSelected(this.getSelectedIndex());
					}
				}
				repaint();
			} else {
				selected = prev;
			}
		}
	}

	/**
	 * Non-positive sizes are ignored, and measure may still enlarge the icon to the font height.
	 */
	protected void setIconSize(Dimension size) {
		if (size.height > 0 && size.width > 0) {
			iconh = size.height;
			iconw = size.width;
		}
	}

	public Dimension getIconSize() {
		return new Dimension(iconw, iconh);
	}

	protected void setIconPadding(int iconpad) {
		if (iconpad >= 0) {
			xpad = iconpad;
        }
	}

	public int getIconPadding() {
		return xpad;
	}

	protected void setLinePadding(int linepad) {
		if (linepad >= 0) {
			ypad = linepad;
        }
	}


	public int getLinePadding() {
		return ypad;
	}

	public void addPop(PopupMenu pop) {
		this.add(pop);
		popup = pop;
	}
}
