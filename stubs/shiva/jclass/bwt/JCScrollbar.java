package shiva.jclass.bwt;

import java.applet.Applet;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.event.AdjustmentEvent;
import java.util.Vector;

/**
 * Stand-in for the widget set's scrollbar: a self-drawn scrollbar with two arrows, a trough and a
 * draggable thumb. Direction 0 is horizontal, 1 vertical. Values follow the AWT Scrollbar rules:
 * the largest value is maximum - visible amount. A click on an arrow moves one unit, a click in the
 * trough one block, a drag moves the thumb; each change goes through setValue(int, int, boolean)
 * with the scroll event id (601 line up ... 605 absolute) and reaches the JCAdjustmentListeners as
 * a JCAdjustmentEvent.
 */
public class JCScrollbar extends Canvas {
	int dir;
	int value, visible = 10, min = 0, max = 100;
	int unit = 1, block = 10;
	/** Pointer position and value where a thumb drag began; -999 when no drag is on. */
	int dragStart = -999, dragValueStart = -999;
	/** Time of the last drag event, and the least time between drag events that are fired. */
	long last_time;
	long filter_time = 100;
	JCScrolledWindow scrolled_window;
	Vector adjustmentListeners = new Vector();

	public JCScrollbar(int dir) {
		this(dir, 0, 10, 0, 100);
	}

	public JCScrollbar(int dir, Applet secure_obj, String secure_str) {
		this(dir);
	}

	public JCScrollbar(int dir, int value, int viz, int min, int max) {
		this.dir = dir;
		setValues(value, viz, min, max);
	}

	public void addAdjustmentListener(JCAdjustmentListener l) {
		adjustmentListeners.addElement(l);
	}

	public int getMaximum() {
		return max;
	}

	public int getValue() {
		return value;
	}

	public void setUnitIncrement(int unit) {
		this.unit = unit;
	}

	public int getBlockIncrement() {
		return block;
	}

	public void setBlockIncrement(int block) {
		this.block = block;
	}

	public synchronized void setValues(int value, int visible, int min, int max) {
		if (max <= min)
			max = min + 1;
		if (visible > max - min)
			visible = max - min;
		if (visible < 1)
			visible = 1;
		this.visible = visible;
		this.min = min;
		this.max = max;
		this.value = check(value);
		moveThumb();
	}

	/** Sets the value as a program does: no event is sent. */
	public void setValue(int value) {
		setValue(value, Event.SCROLL_ABSOLUTE, false);
	}

	void setValue(int value, boolean notify) {
		setValue(value, Event.SCROLL_ABSOLUTE, notify);
	}

	synchronized void setValue(int value, int type, boolean notify) {
		value = check(value);
		if (value == this.value)
			return;
		this.value = value;
		moveThumb();
		if (!notify)
			return;
		// scroll event ids 601..605 become adjustment types 2, 1, 3, 4, 5
		if (type >= Event.SCROLL_LINE_UP && type <= Event.SCROLL_ABSOLUTE)
			type = new int[] { 2, 1, 3, 4, 5 }[type - Event.SCROLL_LINE_UP];
		JCAdjustmentEvent ev = new JCAdjustmentEvent(this, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, type, value);
		for (int i = 0; i < adjustmentListeners.size(); i++)
			((JCAdjustmentListener) adjustmentListeners.elementAt(i)).adjustmentValueChanged(ev);
	}

	boolean dragging() {
		return dragStart != -999;
	}

	/** Clamps a value to min .. max - visible. */
	int check(int v) {
		return Math.max(min, Math.min(v, max - visible));
	}

	void moveThumb() {
		repaint();
	}

	/** Converts a thumb movement in pixels to a change of value. */
	int toValue(int pixels) {
		int room = length() - 2 * arrow() - thumbLength();
		return room <= 0 ? 0 : pixels * (max - min - visible) / room;
	}

	int length() {
		return dir == BWTEnum.HORIZONTAL ? getSize().width : getSize().height;
	}

	int arrow() {
		return Math.min(dir == BWTEnum.HORIZONTAL ? getSize().height : getSize().width, length() / 2);
	}

	int thumbLength() {
		int track = length() - 2 * arrow();
		return Math.min(track, Math.max(8, track * visible / (max - min)));
	}

	int thumbPos() {
		int range = max - min - visible;
		int room = length() - 2 * arrow() - thumbLength();
		return arrow() + (range <= 0 ? 0 : room * (value - min) / range);
	}

	public boolean mouseDown(Event ev, int x, int y) {
		int spot = (dir == BWTEnum.HORIZONTAL) ? x : y;
		int thumb = thumbPos();
		if (spot < arrow())
			setValue(value - unit, Event.SCROLL_LINE_UP, true);
		else if (spot >= length() - arrow())
			setValue(value + unit, Event.SCROLL_LINE_DOWN, true);
		else if (spot < thumb)
			setValue(value - block, Event.SCROLL_PAGE_UP, true);
		else if (spot >= thumb + thumbLength())
			setValue(value + block, Event.SCROLL_PAGE_DOWN, true);
		else {
			dragStart = spot;
			dragValueStart = value;
			last_time = ev.when;
		}
		return true;
	}

	public boolean mouseDrag(Event ev, int x, int y) {
		if (dragging())
			setValue(dragValueStart + toValue(((dir == BWTEnum.HORIZONTAL) ? x : y) - dragStart), true);
		return true;
	}

	public boolean mouseUp(Event ev, int x, int y) {
		dragValueStart = dragStart = -999;
		return true;
	}

	public Dimension getPreferredSize() {
		return dir == BWTEnum.HORIZONTAL ? new Dimension(100, 16) : new Dimension(16, 100);
	}

	public void paint(Graphics g) {
		int a = arrow(), len = length();
		g.setColor(Color.lightGray);
		g.fillRect(0, 0, getSize().width, getSize().height);
		box(g, 0, a);
		box(g, len - a, a);
		box(g, thumbPos(), thumbLength());
		g.setColor(Color.black);
		arrowHead(g, 0, a, a / 3);
		arrowHead(g, len - a, a, 2 * a / 3);
	}

	void box(Graphics g, int pos, int size) {
		g.setColor(Color.lightGray);
		if (dir == BWTEnum.HORIZONTAL)
			g.fill3DRect(pos, 0, size, getSize().height, true);
		else
			g.fill3DRect(0, pos, getSize().width, size, true);
	}

	/** A triangle in the arrow box at pos, its point at pos + tip along the bar. */
	void arrowHead(Graphics g, int pos, int a, int tip) {
		int[] along = { pos + tip, pos + a - tip, pos + a - tip };
		int[] across = { a / 2, a / 4, 3 * a / 4 };
		if (dir == BWTEnum.HORIZONTAL)
			g.fillPolygon(along, across, 3);
		else
			g.fillPolygon(across, along, 3);
	}
}
