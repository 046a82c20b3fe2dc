/*
 * Stands in for the widget family's slider: a thumb of thumbSize on a track, with the minimum and
 * maximum label strings at its ends and numTicks tick marks beside it (one a block increment with
 * autoTick). Dragging the thumb, clicking the track (a block) or the arrow and page keys (a unit,
 * a block) change the value and send a JCAdjustmentEvent to the adjustment listeners.
 */
package shiva.jclass.bwt;

import java.awt.Dimension;
import java.awt.Event;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.AdjustmentEvent;
import java.util.Vector;

public class JCSlider extends JCContainer implements JCAdjustable {
	static final int TICK = 5;

	int orientation = HORIZONTAL, minimum, maximum = 100, value, unit = 1, block = 10;
	int num_ticks = 11;
	boolean auto_tick;
	Dimension thumb_size = new Dimension(10, 20);
	String min_label = "", max_label = "";
	Vector adjustmentListeners = new Vector();
	/** Where in the thumb it was taken by the mouse; -999 when it isn't dragged. */
	int drag = -999;

	public int getOrientation() {
		return orientation;
	}

	public void setOrientation(int orientation) {
		this.orientation = orientation;
		invalidate();
		repaint();
	}

	public int getMinimum() {
		return minimum;
	}

	public void setMinimum(int minimum) {
		this.minimum = minimum;
		setValue(value);
	}

	public int getMaximum() {
		return maximum;
	}

	public void setMaximum(int maximum) {
		this.maximum = maximum;
		setValue(value);
	}

	public int getUnitIncrement() {
		return unit;
	}

	public void setUnitIncrement(int unit) {
		this.unit = unit;
	}

	public int getBlockIncrement() {
		return block;
	}

	public void setBlockIncrement(int block) {
		this.block = block;
		repaint();
	}

	/** A slider's thumb stands for one value. */
	public int getVisibleAmount() {
		return 0;
	}

	public void setVisibleAmount(int visible) {
	}

	public int getValue() {
		return value;
	}

	/** As a program sets it: no event is sent. */
	public void setValue(int value) {
		this.value = Math.max(minimum, Math.min(maximum, value));
		repaint();
	}

	public int getNumTicks() {
		return num_ticks;
	}

	public void setNumTicks(int num_ticks) {
		this.num_ticks = num_ticks;
		repaint();
	}

	public boolean getAutoTick() {
		return auto_tick;
	}

	public void setAutoTick(boolean auto_tick) {
		this.auto_tick = auto_tick;
		repaint();
	}

	public Dimension getThumbSize() {
		return thumb_size;
	}

	public void setThumbSize(Dimension thumb_size) {
		this.thumb_size = thumb_size;
		invalidate();
		repaint();
	}

	public String getMinimumLabelString() {
		return min_label;
	}

	public void setMinimumLabelString(String s) {
		min_label = s;
		repaint();
	}

	public String getMaximumLabelString() {
		return max_label;
	}

	public void setMaximumLabelString(String s) {
		max_label = s;
		repaint();
	}

	public void addAdjustmentListener(JCAdjustmentListener l) {
		adjustmentListeners.addElement(l);
	}

	public void removeAdjustmentListener(JCAdjustmentListener l) {
		adjustmentListeners.removeElement(l);
	}

	/** type: 1 unit up, 2 unit down, 3 block down, 4 block up, 5 track. */
	void changeValue(int v, int type) {
		int old = value;
		setValue(v);
		if (value == old) return;
		JCAdjustmentEvent ev = new JCAdjustmentEvent(this, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, type, value);
		for (int i = 0; i < adjustmentListeners.size(); i++)
			((JCAdjustmentListener) adjustmentListeners.elementAt(i)).adjustmentValueChanged(ev);
	}

	boolean horizontal() {
		return orientation == HORIZONTAL;
	}

	/** A rectangle given along and across the track. */
	Rectangle rect(int along, int across, int length, int width) {
		return horizontal() ? new Rectangle(along, across, length, width) :
			new Rectangle(across, along, width, length);
	}

	/** Start and length of the track, along it. */
	int trackStart() {
		FontMetrics fm = getFontMetrics(getFont());
		return (horizontal() ? insets.left + fm.stringWidth(min_label) : insets.top + fm.getHeight())
			+ 4;
	}

	int trackLength() {
		FontMetrics fm = getFontMetrics(getFont());
		Dimension d = getSize();
		return (horizontal() ? d.width - insets.right - fm.stringWidth(max_label) :
			d.height - insets.bottom - fm.getHeight()) - 4 - trackStart();
	}

	int thumbLength() {
		return horizontal() ? thumb_size.width : thumb_size.height;
	}

	int thumbPos() {
		int range = maximum - minimum;
		return trackStart() + (range <= 0 ? 0 :
			(trackLength() - thumbLength()) * (value - minimum) / range);
	}

	public Dimension preferredSize() {
		int across = (horizontal() ? thumb_size.height : thumb_size.width) + TICK + 2;
		return horizontal() ? new Dimension(200, across + insets.top + insets.bottom) :
			new Dimension(across + insets.left + insets.right, 200);
	}

	public void paintInterior(Graphics gc) {
		Dimension d = getSize();
		FontMetrics fm = gc.getFontMetrics();
		int start = trackStart(), len = trackLength(), tl = thumbLength();
		int across = horizontal() ? insets.top : insets.left;
		int width = horizontal() ? thumb_size.height : thumb_size.width;
		Rectangle r = rect(start, across + width / 2 - 2, len, 4);
		Shadow.draw(gc, BWTEnum.SHADOW_IN, 2, r.x, r.y, r.width, r.height, getBackground(), null);
		int range = maximum - minimum;
		int n = auto_tick ? (block > 0 ? range / block + 1 : 0) : num_ticks;
		gc.setColor(getForeground());
		for (int i = 0; i < n; i++) {
			int at = start + tl / 2 + (n > 1 ? i * (len - tl) / (n - 1) : 0);
			r = rect(at, across + width + 2, 1, TICK);
			gc.fillRect(r.x, r.y, r.width, r.height);
		}
		int base = across + width / 2 + (fm.getAscent() - fm.getDescent()) / 2;
		if (horizontal()) {
			gc.drawString(min_label, insets.left, base);
			gc.drawString(max_label, d.width - insets.right - fm.stringWidth(max_label), base);
		}
		else {
			gc.drawString(min_label, insets.left, insets.top + fm.getAscent());
			gc.drawString(max_label, insets.left, d.height - insets.bottom - fm.getDescent());
		}
		r = rect(thumbPos(), across, tl, width);
		Shadow.draw(gc, BWTEnum.SHADOW_OUT, 2, r.x, r.y, r.width, r.height, getBackground(),
			getBackground());
	}

	public boolean mouseDown(Event ev, int x, int y) {
		requestFocus();
		int at = horizontal() ? x : y, pos = thumbPos();
		if (at < pos) changeValue(value - block, AdjustmentEvent.BLOCK_DECREMENT);
		else if (at >= pos + thumbLength()) changeValue(value + block, AdjustmentEvent.BLOCK_INCREMENT);
		else drag = at - pos;
		return true;
	}

	public boolean mouseDrag(Event ev, int x, int y) {
		int room = trackLength() - thumbLength();
		if (drag != -999 && room > 0)
			changeValue(minimum + ((horizontal() ? x : y) - drag - trackStart())
				* (maximum - minimum) / room, AdjustmentEvent.TRACK);
		return true;
	}

	public boolean mouseUp(Event ev, int x, int y) {
		drag = -999;
		return true;
	}

	public boolean keyDown(Event ev, int key) {
		if (key == Event.LEFT || key == Event.UP) changeValue(value - unit, AdjustmentEvent.UNIT_DECREMENT);
		else if (key == Event.RIGHT || key == Event.DOWN) changeValue(value + unit, AdjustmentEvent.UNIT_INCREMENT);
		else if (key == Event.PGUP) changeValue(value - block, AdjustmentEvent.BLOCK_DECREMENT);
		else if (key == Event.PGDN) changeValue(value + block, AdjustmentEvent.BLOCK_INCREMENT);
		else return false;
		return true;
	}
}
