package symantec.itools.awt;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;

/**
 * Stand-in for the tool kit's direction button: a raised button drawing a triangle that points
 * left (0), right (1), up (2) or down (3). A click takes the keyboard focus and posts an
 * ACTION_EVENT to the containers above.
 */
public class DirectionButton extends Canvas {
	int direction;
	int left, right, top, bottom;
	boolean showFocus = true, focus, pressed;

	public DirectionButton(int direction) {
		this.direction = direction;
	}

	public void setDirection(int direction) {
		this.direction = direction;
		repaint();
	}

	public void setShowFocus(boolean showFocus) {
		this.showFocus = showFocus;
		repaint();
	}

	/** Insets of the triangle from the button's edges. */
	public void shrinkTriangle(int left, int right, int top, int bottom) {
		this.left = left;
		this.right = right;
		this.top = top;
		this.bottom = bottom;
		repaint();
	}

	public void paint(Graphics g) {
		int w = size().width, h = size().height;
		g.setColor(Color.lightGray);
		g.fill3DRect(0, 0, w, h, !pressed);
		int x0 = 2 + left, x1 = w - 3 - right, y0 = 2 + top, y1 = h - 3 - bottom;
		int xm = (x0 + x1) / 2, ym = (y0 + y1) / 2;
		int[][] xs = { { x0, x1, x1 }, { x1, x0, x0 }, { xm, x0, x1 }, { xm, x0, x1 } };
		int[][] ys = { { ym, y0, y1 }, { ym, y0, y1 }, { y0, y1, y1 }, { y1, y0, y0 } };
		g.setColor(isEnabled() ? Color.black : Color.gray);
		g.fillPolygon(xs[direction], ys[direction], 3);
		if (showFocus && focus)
			g.drawRect(1, 1, w - 3, h - 3);
	}

	public boolean mouseDown(Event e, int x, int y) {
		if (isEnabled()) {
			pressed = true;
			requestFocus();
			repaint();
		}
		return true;
	}

	public boolean mouseUp(Event e, int x, int y) {
		if (pressed) {
			pressed = false;
			repaint();
			if (inside(x, y))
				postEvent(new Event(this, Event.ACTION_EVENT, null));
		}
		return true;
	}

	// focus changes go on up to the containers
	public boolean gotFocus(Event e, Object arg) {
		focus = true;
		repaint();
		return false;
	}

	public boolean lostFocus(Event e, Object arg) {
		focus = false;
		repaint();
		return false;
	}
}
