/*
 * Draws a rectangular button with a bevelled border and a centred text label, using the old AWT
 * mouseDown/mouseDrag/mouseUp callbacks. Pressing sets `down` and `hasCapture`. Dragging flips
 * `down` as the pointer leaves or re-enters. Releasing inside after a press delivers an
 * ACTION_EVENT. Each state change repaints, and `paint` swaps the bevel colours and shifts the
 * label whenever `down` is true. Size is computed from the font metrics, the label, `inset` and
 * `thickness`.
 */
package galtatia;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
GaltatiaButton is a simple beveled button.
**/
public class GaltatiaButton extends Canvas {
    int thickness = 2;
    boolean down = false;
    boolean hasCapture = false;
    String text;
    int inset = 6;

    public GaltatiaButton() {
	this.text = "";
    }

    public GaltatiaButton(String text) {
	this.text = text;
    }

    public synchronized void setBackground(Color c) {
	super.setBackground(c);
	repaint();
    }

    public synchronized void setForeground(Color c) {
	super.setForeground(c);
	repaint();
    }

    public synchronized void setFont(Font f) {
	super.setFont(f);
	invalidate();
	repaint();
    }

    public String getText() {
	return text;
    }

    public void setText(String newText) {
	text = newText;
	invalidate();
	repaint();
    }

    public void setThickness(int newThickness) {
	thickness = newThickness;
	// After this call the label padding is the bevel width plus 5, e.g. 7 for thickness 2.
	inset = thickness + 5;
	invalidate();
	repaint();
    }

    public int getThickness() {
	return thickness;
    }

    public void addNotify() {
	super.addNotify();
    }

    public void paint(Graphics g) {
	Color bright = getBackground().brighter().brighter().brighter();
	Color dark = getBackground().darker().darker().darker();
	int w1 = size().width - 1;
	int h1 = size().height - 1;
	int x;   // loop index

	int n = thickness;

	// The top and left edges use `enter`, and the bottom and right edges use `leave`, so swapping
	// them while pressed makes the button look sunken.
	Color enter = down ? dark : bright;
	Color leave = down ? bright : dark;

	g.setColor(enter);
	// Pass x draws one ring x pixels in from the edge, so the bevel is `thickness` lines wide.
	for (x=0; x<n; x++) {
	    g.drawLine(x, x, w1-x, x);
	    g.drawLine(x, x, x, h1-x);
	}

	g.setColor(leave);
	for (x=0; x<n; x++) {
	    g.drawLine(w1-x, h1-x, w1-x, x);
	    g.drawLine(w1-x, h1-x, x, h1-x);
	}		

	paintLabel(g);
    }

    public Dimension minimumSize() {
	FontMetrics fm = getFontMetrics(getFont());
	int textwid = fm.stringWidth(text);

	// Padding and bevel count on both sides, e.g. text width 50, inset 6, thickness 2 gives 50 +
	// 12 + 4 = 66.
	int w = textwid + inset*2 + 2*thickness;
	int h = fm.getHeight() + inset*2 + 2*thickness;
	return new Dimension(w, h);
    }

    public Dimension preferredSize() {
	return minimumSize();
    }

    public boolean mouseDown(Event event, int x, int y) {
	down = true;
	hasCapture = true;
	repaint();
	return true;
    }

    public boolean mouseUp(Event event, int x, int y) {
	// The action fires only if the press began on this button and the release lands inside it; any
	// other release just resets the state.
	if (hasCapture && inside(x, y)) {
	    Event e = new Event(this, Event.ACTION_EVENT, null);
	    deliverEvent(e);
	}
	down = false;
	hasCapture = false;
	repaint();
	return true;
    }

    public boolean mouseDrag(Event event, int x, int y) {
	// Drags matter only after a press on this button, and the button repaints only when `down`
	// actually changes.
	if (hasCapture) {
	    if (inside(x, y)) {
		if (!down) {
		    down = true;
		    repaint();
		}
	    }
	    else {
		if (down) {
		    down = false;
		    repaint();
		}
	    }
	}
	return true;
    }

    private void paintLabel(Graphics g) {
	FontMetrics fm = g.getFontMetrics();
	int x = inset;
	int y = inset;
	int w = size().width - 2*inset;
	int h = size().height - 2*inset;
	int textwid = fm.stringWidth(text);

	// Centres the label in the inner area, e.g. width 100, inset 6, text width 40 gives x = 6 + 44
	// - 20 = 30, and the baseline is lowered by half the ascent.
	x = x + w/2 - textwid/2;
	g.setColor(getForeground());
	y = y + h/2 + fm.getAscent()/2;

	// While pressed, the label moves one pixel right and down to go with the sunken bevel.
	if (down) {
	    x++;
	    y++;
	}

	g.drawString(text, x, y);
    }

}
