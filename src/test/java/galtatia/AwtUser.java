package galtatia;

import java.awt.AWTException;
import java.awt.Color;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.image.MemoryImageSource;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;

/**
 * Drives real windows as a user does, through java.awt.Robot, for the control tests (run under
 * Xvfb).
 */
public class AwtUser {
	public final Frame frame;
	final Robot robot;

	/** Shows c alone in a frame of the given size. */
	public AwtUser(Component c, int w, int h) throws Exception {
		this(new Frame("test"), w, h);
		frame.add("Center", c);
		show();
	}

	/** Takes a frame that the caller fills and then shows with show(). */
	public AwtUser(Frame f, int w, int h) throws AWTException {
		frame = f;
		frame.setBounds(40, 40, w, h);
		robot = new Robot();
	}

	public void show() throws Exception {
		frame.setVisible(true);
		waitFor(() -> frame.isShowing() && frame.isFocused());
		idle();
	}

	public void idle() throws Exception {
		robot.delay(20);
		robot.waitForIdle();
	}

	public void waitFor(BooleanSupplier ok) throws Exception {
		for (int i = 0; i < 200 && !ok.getAsBoolean(); i++)
			Thread.sleep(10);
		assertTrue("condition not met in time", ok.getAsBoolean());
	}

	public void move(Component c, int x, int y) throws Exception {
		Point p = c.getLocationOnScreen();
		robot.mouseMove(p.x + x, p.y + y);
		idle();
	}

	public void press(Component c, int x, int y) throws Exception {
		move(c, x, y);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		idle();
	}

	public void release() throws Exception {
		robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		idle();
	}

	public void click(Component c, int x, int y) throws Exception {
		clicks(c, x, y, 1);
	}

	public void clicks(Component c, int x, int y, int n) throws Exception {
		move(c, x, y);
		for (int i = 0; i < n; i++) {
			robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
			robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		}
		idle();
	}

	/** Presses at (x1, y1) of c, drags in steps to (x2, y2), pauses and lets go. */
	public void drag(Component c, int x1, int y1, int x2, int y2) throws Exception {
		press(c, x1, y1);
		for (int i = 1; i <= 4; i++)
			move(c, x1 + (x2 - x1) * i / 4, y1 + (y2 - y1) * i / 4);
		robot.delay(150);
		release();
	}

	public Color pixel(Component c, int x, int y) throws Exception {
		idle();
		Point p = c.getLocationOnScreen();
		return robot.getPixelColor(p.x + x, p.y + y);
	}

	/** An image of one colour, made in memory. */
	public static Image solid(int w, int h, int rgb) {
		int[] pixels = new int[w * h];
		java.util.Arrays.fill(pixels, rgb);
		return Toolkit.getDefaultToolkit().createImage(new MemoryImageSource(w, h, pixels, 0, w));
	}

	public void key(int code) throws Exception {
		robot.keyPress(code);
		robot.keyRelease(code);
		idle();
	}

	public void dispose() throws Exception {
		EventQueue.invokeAndWait(frame::dispose);
	}
}
