/*
 * Stands in for the widget family's multi-column list window: a JCList whose rows are split into
 * columns (a row given as a Vector or an array has a cell each) under a JCHeader (getHeader) of
 * column labels or buttons. The header stays at the top while the rows scroll under it, and
 * scrolls sideways with them.
 */
package shiva.jclass.bwt;

import java.awt.Container;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Vector;

import shiva.jclass.util.JCString;
import shiva.jclass.util.JCVector;

public class JCMultiColumnWindow extends JCList {
	JCHeader header = new JCHeader();

	public JCMultiColumnWindow() {
		header.window = this;
		port.add(header, 0);
	}

	JCListComponent createList() {
		return new JCListComponent() {
			void drawItem(Graphics gc, FontMetrics fm, int row, int x, int y, int w) {
				Object[] cells = cells(items.elementAt(row));
				for (int c = 0; c < cells.length; x += header.columnWidth(c++))
					drawObject(gc, fm, cells[c], x, y, header.columnWidth(c) - 4);
			}

			protected int preferredWidth() {
				return header.getPreferredSize().width;
			}
		};
	}

	public JCHeader getHeader() {
		return header;
	}

	public String[] getColumnLabels() {
		String[] s = new String[header.labels.size()];
		for (int i = 0; i < s.length; i++) s[i] = String.valueOf(header.labels.elementAt(i));
		return s;
	}

	public void setColumnLabels(String[] labels) {
		header.setLabels(toVector(labels));
	}

	public void setColumnButtons(String[] labels) {
		header.setButtons(toVector(labels));
	}

	public int[] getColumnWidths() {
		return header.getColumnWidths();
	}

	public void setColumnWidths(int[] widths) {
		header.setColumnWidths(widths);
	}

	static JCVector toVector(String[] s) {
		JCVector v = new JCVector();
		for (int i = 0; s != null && i < s.length; i++) v.addElement(s[i]);
		return v;
	}

	static Object[] cells(Object item) {
		if (item instanceof Vector) {
			Object[] cells = new Object[((Vector) item).size()];
			((Vector) item).copyInto(cells);
			return cells;
		}
		return item instanceof Object[] ? (Object[]) item : new Object[] { item };
	}

	int columns() {
		int n = 0;
		for (int i = 0; i < list.items.size(); i++)
			n = Math.max(n, cells(list.items.elementAt(i)).length);
		return n;
	}

	/** The widest cell of the column, with room around it. */
	int cellWidth(int col) {
		FontMetrics fm = list.fontMetrics();
		int w = 0;
		for (int i = 0; i < list.items.size(); i++) {
			Object[] cells = cells(list.items.elementAt(i));
			Object o = col < cells.length ? cells[col] : null;
			if (o != null) w = Math.max(w, o instanceof JCString ? ((JCString) o).getWidth(fm) :
				fm.stringWidth(o.toString()));
		}
		return w + 8;
	}

	/** The rows' part of the port is laid out as in a scrolled window, the header above it. */
	public void layoutContainer(Container parent) {
		int hh = header.getPreferredSize().height;
		insets.bottom += hh;
		super.layoutContainer(parent);
		insets.bottom -= hh;
		Rectangle r = port.getBounds();
		port.setSize(r.width, r.height + hh);
		vert.setLocation(vert.getLocation().x, vert.getLocation().y + hh);
		horiz.setLocation(horiz.getLocation().x, horiz.getLocation().y + hh);
		header.setSize(list.getSize().width, hh);
		header.validate();
		adjustmentValueChanged(null);
	}

	public void adjustmentValueChanged(JCAdjustmentEvent ev) {
		header.setLocation(-horiz.getValue(), 0);
		list.setLocation(-horiz.getValue(), header.getSize().height - vert.getValue());
	}

	/** The header covers the top of the port. */
	void makeVisible(int top, int h) {
		super.makeVisible(top, h + header.getSize().height);
	}
}
