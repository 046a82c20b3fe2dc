/*
 * Paints the column headers of a MultiColumnList as a row of one-pixel bevelled cells, whose pixel
 * widths are the fractions in `columnw` times the usable width. A press and release on the same
 * header calls `parent.sortClicked`. A press within 2 pixels of a column's right edge starts a
 * resize instead: an XOR rubber-band line is drawn across both this canvas and `parent.box`, and
 * on release the new edge is turned back into fractions for that column and its right-hand
 * neighbour. `layoutColumns` fills `columnRect`, which painting and hit tests read; it runs from
 * `addNotify`, `setBounds`, `setFont` and `setWidths`. `fm` stays null until `addNotify` or
 * `setFont`.
 */
package galtatia;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

/**
The Canvas that holds the column headers of MultiColumnList
**/
class ListHeaderCanvas extends Canvas
implements MouseListener, MouseMotionListener {
    /**
     * Pixels between a header's left edge and its label.
     */
    final static int leadSpace = 2;

    MultiColumnList parent;
    /**
     * Width fractions of `inside.width`; the second constructor keeps the caller's array itself,
     * so later changes here show up in that array.
     */
    float[] columnw;
    Rectangle[] columnRect;

    Rectangle filler;   // area to the right of last column (if panel
			// is wider than necessary)
    Rectangle inside;   // area we actually have to work with
    String[] columnNames;

    FontMetrics fm;
    int numcol;

    /**
     * Index of the header pressed for sorting, or -1.
     */
    int headerHit;
    boolean down = false;
    boolean hasCapture = false;
    boolean resizing = false;
    /**
     * Separator being dragged; separator i lies between column i and column i+1, and -1 means
     * none.
     */
    int colresize = -1;
    /**
     * X of the XOR line now on screen, or -1 when none is drawn.
     */
    int xdragprev = -1;
    /**
     * XOR-mode graphics for the list body and for this canvas, set up at the start of a resize.
     */
    Graphics gbox, gthis;

    Frame frame;
    boolean showingResize = false;
    /**
     * Cursor type saved before the resize cursor is shown, so it can be put back.
     */
    int origCursor;

    ListHeaderCanvas(MultiColumnList parent, String[] columnStrings) {
	headerHit = -1;
	this.parent = parent;
	columnNames = columnStrings;
	numcol = columnStrings.length;
	columnw = new float[numcol];
	columnRect = new Rectangle[numcol];
	filler = new Rectangle();
	inside = new Rectangle();

	for (int w=0; w<numcol; w++) {
	    // Each column gets the same share, e.g. 0.25 each for four columns.
	    columnw[w] = (float)(1./(float)numcol);   // equal widths
	    columnRect[w] = new Rectangle();
	}
	setBackground(Color.lightGray);
	setForeground(Color.black);

	addMouseListener(this);
	addMouseMotionListener(this);
    }

    ListHeaderCanvas(MultiColumnList parent, String[] columnStrings, 
		     float[] coefs) {

	headerHit = -1;
	this.parent = parent;
	columnNames = columnStrings;
	numcol = columnStrings.length;
	this.columnw = coefs;
	columnRect = new Rectangle[numcol];
	filler = new Rectangle();
	inside = new Rectangle();

	for (int w=0; w<numcol; w++) {
	    columnRect[w] = new Rectangle();
	}
	setBackground(Color.lightGray);
	setForeground(Color.black);

	addMouseListener(this);
	addMouseMotionListener(this);
    }

    public void setFont(Font f) {
	super.setFont(f);
	// Metrics are refreshed because label placement and the minimum size depend on them.
	fm = getFontMetrics(getFont());
	layoutColumns();
    }

    public void setWidths(float[] cw) {
	// Copies `columnw.length` entries, so `cw` needs at least `numcol` values.
	System.arraycopy(cw, 0, columnw, 0, columnw.length);

	layoutColumns();
	repaint();
	// The list body is repainted too, so its rows follow the new column widths.
	parent.box.repaint();
    }

    public void addNotify() {
	super.addNotify();
	fm = getFontMetrics(getFont());
	layoutColumns();

	Container c = getParent();

	// The nearest Frame above the canvas, if any; a window with no Frame above it leaves null.
	while (c != null) {
	    if (c instanceof Frame) {
		frame = (Frame)c;
		break;
	    }
	    c = c.getParent();
	}
    }

    public void paint(Graphics g) {
	int w1 = getSize().width - 1;
	int h1 = getSize().height - 1;
	g.drawLine(0, 0, w1, 0);
	g.drawLine(0, 0, 0, h1);
	g.drawLine(w1, 0, w1, h1);

	Color base = Color.lightGray;
	Color bright = base.brighter().brighter().brighter();
	Color dark = base.darker().darker().darker();

	for (int c=0; c<numcol; c++) {
	    // During a resize every header is drawn raised; otherwise only the pressed header is drawn
	    // sunken.
	    if (resizing == false) {
		paintColumnHeader(g, c, c != headerHit, bright, dark);
	    }
	    else {
		paintColumnHeader(g, c, true, bright, dark);
	    }
	}
    }

    public Dimension getMinimumSize() {
	if (fm == null) {
	    // Before font metrics exist, a fixed 40×20 size is returned.
	    return new Dimension(40, 20);
	}

// horizontal: the width of ten 'a' characters per column
	int w = fm.charWidth('a')*10*numcol;

// vertical: font height plus some fixed allowance for padding
	int h = fm.getHeight() + 5;

	return new Dimension(w, h);
    }

    public Dimension getPreferredSize() {
	return getMinimumSize();
    }

    public synchronized void setBounds(int x, int y, int w, int h) {
	super.setBounds(x, y, w, h);
	// Recomputes the column rectangles so they match the new size.
	layoutColumns();
    }

    protected String paramString() {
	String str = "";
	return super.paramString() + str;
    }

    public void mouseClicked(MouseEvent e) { }

    public void mouseEntered(MouseEvent evt) { }

    public void mousePressed(MouseEvent evt) {
	int whichSep = hitTestSeparator(evt.getX(), evt.getY());

	if (whichSep != -1) {
	    colresize = whichSep;
	    resizing = true;

	    // XOR for rubber band
	    gbox = parent.box.getGraphics();
	    // In XOR mode, drawing the same line twice erases it, which is how the rubber band is
	    // removed later.
	    gbox.setColor(parent.box.getForeground());
	    gbox.setXORMode(parent.box.getBackground());

	    gthis = getGraphics();
	    gthis.setColor(getForeground());
	    gthis.setXORMode(getBackground());

	    int x = evt.getX();
	    gbox.drawLine(x, 0, x, parent.box.getSize().height);
	    gthis.drawLine(x, 0, x, getSize().height);
	    xdragprev = x;
	}

	// A press near a separator can also land inside a column, but on release the resize branch
	// comes first, so no sort follows.
	int hit = hitTest(evt.getX(), evt.getY());
	if (hit != -1) {
	    headerHit = hit;
	    down = true;
	    hasCapture = true;
	}
    }

    public void mouseReleased(MouseEvent evt) {
	int hit = hitTest(evt.getX(), evt.getY());	

	if (resizing) {
	    resizeColumn(colresize, evt.getX());

	    // erase rubberband
	    gbox.drawLine(xdragprev, 0, xdragprev, 
			  parent.box.getSize().height);
	    gthis.drawLine(xdragprev, 0, xdragprev, getSize().height);
	    xdragprev = -1;

	    showingResize = false;
	    // Restores the cursor saved when the resize cursor appeared.
	    setCursor(new Cursor(origCursor));
	}
	else if (hasCapture && hit == headerHit) {
	    parent.sortClicked(hit);
	}

	// Clears all press and resize state, so the next press starts fresh.
	down = false;
	hasCapture = false;
	headerHit = -1;
	colresize = -1;

	resizing = false;

	repaint();
    }

    public void mouseExited(MouseEvent evt) {
	// The resize cursor is dropped on exit only when no drag is in progress.
	if (resizing == false && showingResize == true) {
	    showingResize = false;
	    setCursor(new Cursor(origCursor));
	}
    }

    public void mouseDragged(MouseEvent evt) {
	if (hasCapture) {
	    int hit = hitTest(evt.getX(), evt.getY());
	    if (hit == headerHit) {
		if (!down) {
		    down = true;
		}
	    }
	    else if (down) {
		down = false;
	    }
	}

	if (resizing) {
	    paintRubberband(evt.getX());
	}
    }

    public void mouseMoved(MouseEvent evt) {
	// The east-resize cursor is set once, when the pointer first comes near a separator, and the
	// original type is saved; the early return keeps it showing.
	int whichSep = hitTestSeparator(evt.getX(), evt.getY());

	if (whichSep != -1) {
	    if (showingResize == false) {
		showingResize = true;
		origCursor = getCursor().getType();
		setCursor(new Cursor(Cursor.E_RESIZE_CURSOR));
	    }
	    return;
	}

	if (showingResize == true) {
	    showingResize = false;
	    setCursor(new Cursor(origCursor));
	}
    }

    void setColumnLabel(int whichCol, String newLabel) {
	// `whichCol` must be a valid column index.
	columnNames[whichCol] = new String(newLabel);
	repaint();
    }

    void layoutColumns() {
	// Skipped when there are no columns or no size yet, which leaves the rectangles as they were.
	if (numcol <= 0 || getSize().height <= 0 ||
	    getSize().width <= 0) {
	    return;
	}

	inside.x = 0;
	inside.y = 0;
	inside.width = getSize().width - 1;
	inside.height = getSize().height - 1;

	int x = inside.x;
	for (int c=0; c<numcol; c++) {
	    columnRect[c].x = x;
	    columnRect[c].y = inside.y;
	    // Widths are truncated, e.g. size 401 gives `inside.width` 400, and 0.25 gives 100 pixels;
	    // the extra 1 added to x leaves a one-pixel gap, placing columns at 0, 101, 202 and 303.
	    columnRect[c].width = (int)( inside.width*columnw[c] );
	    columnRect[c].height = inside.height;
	    x += columnRect[c].width + 1;
	}
    }

    void paintColumnHeader(Graphics g, int whichColumn,
			   boolean raised, Color bright, Color dark) {
	int x = columnRect[whichColumn].x;
	int y = columnRect[whichColumn].y;
	int w = columnRect[whichColumn].width;
	int h = columnRect[whichColumn].height;

	Color leave, enter;
	int t = 1;
	if (raised) {
	    enter = bright;
	    leave = dark;
	}
	else {
	    enter = dark;
	    leave = bright;
	}

	g.setColor(enter);
	for (int i=0; i<t; i++) {
	    g.drawLine(x+i, y+i, x+w-i, y+i);
	    g.drawLine(x+i, y+i, x+i, y+h-i);
	}

	g.setColor(leave);
	for (int i=0; i<t; i++) {
	    g.drawLine(x+w-i, y+h-i, x+w-i, y+i);
	    g.drawLine(x+w-i, y+h-i, x+i, y+h-i);
	}	

	String s = columnNames[whichColumn];
	int cw = columnRect[whichColumn].width;
	x += leadSpace;
	int textx = x;
	// The baseline sits at mid-height plus half the ascent, so the text looks vertically centred.
	int texty = y + h/2 + fm.getAscent()/2;

	if (raised == false) {
	    textx++;
	    texty++;
	}

	// When disabled, the label is drawn twice, a bright copy one pixel down-right under a dark
	// copy, for an embossed look.
	if (isEnabled()) {
	    g.setColor( getForeground() );
	    drawString(s, g, fm, textx, texty, cw);
	}
	else {
	    g.setColor( getBackground().brighter().brighter().brighter() );
	    drawString(s, g, fm, textx + 1, texty + 
		       1, cw);
	    g.setColor( getBackground().darker().darker().darker() );
	    drawString(s, g, fm, textx, texty, cw);
	}
    }

    protected static void drawString(String s, Graphics g, FontMetrics fm,
			      int x, int y, int width) {
	int stringWidth = fm.stringWidth(s);

	// Text narrower than the cell is drawn unchanged; otherwise characters are removed from the
	// end until it fits, then its last three are replaced with "..." if more than three remain.
	if (stringWidth < width) {
	    g.drawString(s, x, y);
	    return;
	}

	while (stringWidth > width) {
	    s = s.substring(0, s.length() - 1);
	    stringWidth = fm.stringWidth(s);
	}

	// Put ellipses
	if (s.length() > 3) {
	    s = s.substring(0, s.length() - 3);
	    s += "...";
	}

	g.drawString(s, x, y);
    }

// returns hit column
// -1 if not hit
    public int hitTest(int x, int y) {
	// Outside the canvas, or in the one-pixel gap between columns, the result is -1.
	if (contains(x, y) == false) {
	    return -1;
	}

	int i;
	for (i=0; i<numcol; i++) {
	    if (columnRect[i].contains(x, y)) {
		return i;
	    }
	}
	return -1;
    }

// return the index of the separator that's hit.
// -1 if not hit.
    protected int hitTestSeparator(int x, int y) {
	if (contains(x, y) == false) {
	    return -1;
	}

	// The separator of column i is its right edge, x + width, and a hit means being within 2
	// pixels of it.
	for (int i=0; i<numcol - 1; i++) {   // no "sep" for last column
	    int seploc = columnRect[i].x + columnRect[i].width;
	    if (Math.abs(seploc - x) < 3) {
		return i;
	    }
	}
	return -1;
    }

    protected void resizeColumn(int column, int xend) {
	// The new edge is kept at least one pixel right of the column's start, and pulled back to two
	// pixels short of the neighbour's right edge when it goes past that edge.
	if (xend < columnRect[colresize].x + 1) {
	    xend = columnRect[colresize].x + 1;
	}
	else if (xend > columnRect[colresize + 1].x + 
		 columnRect[colresize + 1].width) {
	    xend = columnRect[colresize + 1].x + 
		columnRect[colresize + 1].width - 2;
	}

	int nw = xend - columnRect[colresize].x;
	columnw[colresize] = (float)nw/(float)inside.width;

	// The neighbour takes what remains up to its right edge, e.g. columns at 0 and 101, each 100
	// wide, with a release at 150 and `inside.width` 400: the column gets 150/400 = 0.375 and the
	// neighbour (101 - 150 + 100)/400 = 0.1275.
	nw = columnRect[colresize + 1].x - xend + 
	    columnRect[colresize + 1].width;
	columnw[colresize + 1] = (float)nw/(float)inside.width;

	layoutColumns();
	repaint();
	parent.box.repaint();
    }

    protected void paintRubberband(int x) {
	// The line can move only between one pixel right of the dragged column's start and one pixel
	// left of the neighbour's right edge.
	int xmin = columnRect[colresize].x + 1;
	int xmax = columnRect[colresize + 1].x + 
	    columnRect[colresize + 1].width - 1;

	// remove old
	if (xdragprev != -1) {
	    gbox.drawLine(xdragprev, 0, xdragprev, parent.box.getSize().height);
	    gthis.drawLine(xdragprev, 0, xdragprev, getSize().height);
	}

	// draw new
	if (x > xmin && x < xmax) {
	    gbox.drawLine(x, 0, x, parent.box.getSize().height);
	    gthis.drawLine(x, 0, x, getSize().height);
	    xdragprev = x;
	}
	else if (x <= xmin) {
	    gbox.drawLine(xmin, 0, xmin, parent.box.getSize().height);
	    gthis.drawLine(xmin, 0, xmin, getSize().height);
	    xdragprev = xmin;
	}
	else if (x >= xmax) {
	    gbox.drawLine(xmax, 0, xmax, parent.box.getSize().height);
	    gthis.drawLine(xmax, 0, xmax, getSize().height);
	    xdragprev = xmax;
	}
    }

}
