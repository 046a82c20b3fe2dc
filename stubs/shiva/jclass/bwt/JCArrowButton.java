/*
 * Stands in for the widget family's arrow button: a button showing a triangle of arrowSize that
 * points up, down, left or right. Pressed, it sends a JCActionEvent at once and, held longer than
 * initialRepeatDelay milliseconds, again every REPEAT_DELAY milliseconds until it is released.
 */
package shiva.jclass.bwt;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Rectangle;

import shiva.jclass.util.JCUtilConverter;

public class JCArrowButton extends JCButton implements Runnable {
	static final int REPEAT_DELAY = 50;

	int orientation = BWTEnum.UP, initial_repeat_delay = 250;
	Dimension arrow_size = new Dimension(8, 8);
	Thread repeater;

	public JCArrowButton() {
		this(BWTEnum.UP);
	}

	public JCArrowButton(int orientation) {
		setOrientation(orientation);
	}

	public int getOrientation() {
		return orientation;
	}

	public void setOrientation(int orientation) {
		JCUtilConverter.checkEnum(orientation, "orientation",
			ArrowButtonConverter.orientation_values);
		this.orientation = orientation;
		repaint();
	}

	public Dimension getArrowSize() {
		return arrow_size;
	}

	public void setArrowSize(Dimension arrow_size) {
		this.arrow_size = arrow_size;
		invalidate();
		repaint();
	}

	public int getInitialRepeatDelay() {
		return initial_repeat_delay;
	}

	public void setInitialRepeatDelay(int delay) {
		initial_repeat_delay = delay;
	}

	protected int preferredWidth() {
		return arrow_size.width;
	}

	protected int preferredHeight() {
		return arrow_size.height;
	}

	public void paintInterior(Graphics gc) {
		Rectangle r = getDrawingArea();
		int w = Math.min(arrow_size.width, r.width), h = Math.min(arrow_size.height, r.height);
		int x = r.x + (r.width - w) / 2, y = r.y + (r.height - h) / 2;
		int[] xs = { x, x + w / 2, x + w }, ys = { y + h, y, y + h };
		if (orientation == BWTEnum.DOWN) {
			ys[0] = ys[2] = y;
			ys[1] = y + h;
		}
		else if (orientation != BWTEnum.UP) {
			boolean left = orientation == BWTEnum.LEFT;
			xs = new int[] { left ? x + w : x, left ? x : x + w, left ? x + w : x };
			ys = new int[] { y, y + h / 2, y + h };
		}
		gc.setColor(isEnabled() ? getForeground() : Color.gray);
		gc.fillPolygon(xs, ys, 3);
	}

	void setArmed(Event ev, boolean on) {
		super.setArmed(ev, on);
		repeater = on ? new Thread(this) : null;
		if (on) {
			fireActionEvent(ev);
			repeater.start();
		}
	}

	/** The press has sent the action already. */
	void activate(Event ev) {
	}

	public void run() {
		try {
			Thread.sleep(initial_repeat_delay);
			while (repeater == Thread.currentThread()) {
				fireActionEvent(null);
				Thread.sleep(REPEAT_DELAY);
			}
		}
		catch (InterruptedException e) {
		}
	}
}
