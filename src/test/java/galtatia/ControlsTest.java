/*
 * Drives the galtatia controls in a window opened through AwtUser, which moves, clicks and drags
 * the mouse and reads back screen pixels. show puts the components in a panel that keeps every
 * action, absolute-scroll and HotSpotEvent posted up to it in the shared events vector, and last()
 * hands the newest one to the assertions. Each test calls show before it works the mouse, since
 * show creates user and tearDown disposes it after every test. A few checks call paint themselves
 * through look and same, so that other windows on the screen cannot change the result.
 */
package galtatia;

import java.awt.Color;
import java.awt.Component;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Rectangle;
import java.util.Vector;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.*;

/** Buttons, slider, meter, banner, colour picker, hot map and images, driven by a user. */
public class ControlsTest {
	/**
	 * Every event the panel in show captures, oldest first. It is a raw Vector of 1.0-style Event
	 * objects.
	 */
	Vector events = new Vector();
	AwtUser user;

	/** Shows the components side by side in a panel that records the events posted up to it. */
	void show(int w, int h, Component... cs) throws Exception {
		// Under the 1.0 event model an event a child does not handle is passed on to its parent's
		// handleEvent, so the controls' posted events reach this panel.
		Panel p = new Panel(new FlowLayout()) {
			public boolean handleEvent(Event e) {
				// Any other event takes the default path, so mouse and key handling still work.
				// Returning true keeps each captured event from going further up.
				if (e.id != Event.ACTION_EVENT && e.id != Event.SCROLL_ABSOLUTE && !(e instanceof HotSpotEvent))
					return super.handleEvent(e);
				events.addElement(e);
				return true;
			}
		};
		for (Component c : cs)
			p.add(c);
		// The window is sized w by h, and user is the only handle to it until tearDown disposes
		// it.
		user = new AwtUser(p, w, h);
	}

	Event last() {
		// Vector.lastElement throws NoSuchElementException when nothing was captured, so a control
		// that posts nothing fails its test here.
		return (Event) events.lastElement();
	}

	void clickMiddle(Component c) throws Exception {
		// Clicks the centre, for example (30, 12) on a 60 by 24 button.
		user.click(c, c.getSize().width / 2, c.getSize().height / 2);
	}

	@After
	public void tearDown() throws Exception {
		// This expects show to have run. A test that never opened a window would reach this with
		// user still null.
		user.dispose();
	}

	@Test
	public void buttonsPostActions() throws Exception {
		GaltatiaButton plain = new GaltatiaButton("Plain");
		ImageButton image = new ImageButton(AwtUser.solid(16, 16, 0xff0000ff));
		ToggleButton toggle = new ToggleButton("Toggle");
		ImageToggleButton imageToggle = new ImageToggleButton(AwtUser.solid(16, 16, 0xff00ff00));
		show(400, 100, plain, image, toggle, imageToggle);
		// Each click must post an event whose target is the clicked control itself, not the panel.
		Component[] all = { plain, image, toggle, imageToggle };
		for (Component c : all) {
			clickMiddle(c);
			assertSame(c, last().target);
		}
		// One click leaves both toggles not up, and a second click on toggle turns it back.
		assertFalse(toggle.isUp());
		assertFalse(imageToggle.isUp());
		clickMiddle(toggle);
		assertTrue(toggle.isUp());
		// a press dragged off the button and let go there sends nothing
		events.removeAllElements();
		// Presses at (10, 10) and lets go 30 px past the right edge.
		user.drag(plain, 10, 10, plain.getSize().width + 30, 10);
		assertTrue(events.isEmpty());
	}

	@Test
	public void sliderFollowsTheThumbFromItsMinimum() throws Exception {
		Slider slider = new Slider(50, 100, 10);
		show(300, 100, slider);
		// y runs through the thumb below the ticks, using the Slider constants. right is the x of
		// the thumb's left edge at the far end.
		int y = Slider.ticlen + 2 + Slider.hthumbh / 2, right = slider.getSize().width - Slider.hthumbw;
		// at the minimum the thumb sits at the left end
		user.drag(slider, Slider.hthumbw / 2, y, right + 20, y);
		assertEquals(100, slider.getPosition());
		assertSame(slider, last().target);
		// Dragging back to halfway along the thumb's travel must give 75, give or take 1, which
		// puts the low end at 50.
		user.drag(slider, right, y, Slider.hthumbw / 2 + (right - Slider.hthumbw / 2) / 2, y);
		assertEquals(75, slider.getPosition(), 1);
	}

	@Test
	public void meterShowsThePercent() throws Exception {
		ProgressMeter meter = new ProgressMeter(200);
		meter.setBackground(Color.lightGray);
		show(300, 100, meter);
		// The colour the filled part is expected to paint with: three brighter() steps over light
		// grey.
		Color light = meter.getBackground().brighter().brighter().brighter();
		// The column where 40 percent of the width, less one, ends. For example, a width of 101
		// gives 40.
		int edge = (int) ((meter.getSize().width - 1) * 0.4f);
		// Before setPercent the left part must not show the fill colour. After it, the part left
		// of edge must show it and the part 10 px past edge must not.
		assertNotEquals(light, user.pixel(meter, edge / 2, 0));
		meter.setPercent(40);
		assertEquals(light, user.pixel(meter, edge / 2, 0));
		assertNotEquals(light, user.pixel(meter, edge + 10, 0));
	}

	@Test
	public void bannerScrollsUntilStopped() throws Exception {
		Banner banner = new Banner("Moving text", true);
		// FlowLayout gives the banner its preferred size, so setSize after show puts back the 200
		// by 40 that look draws into.
		banner.setBounds(10, 40, 200, 40);
		show(300, 100, banner);
		banner.setSize(200, 40);
		java.awt.image.BufferedImage a = look(banner);
		// waitFor polls until the banner paints something other than snapshot a, which shows that
		// it moves by itself.
		user.waitFor(() -> !same(a, look(banner)));
		banner.stop();
		user.idle();
		java.awt.image.BufferedImage b = look(banner);
		// 300 ms with no change in what it paints shows that the banner stopped.
		Thread.sleep(300);
		assertTrue(same(b, look(banner)));
		// started again, it moves again
		banner.start();
		user.waitFor(() -> !same(b, look(banner)));
		// Stopping again keeps the banner's motion from running past the end of the test.
		banner.stop();
	}

	/** What the banner paints now, whatever covers it on the screen. */
	java.awt.image.BufferedImage look(Component c) {
		// The fixed 200 by 40 matches the banner's size. paint is called straight into this image,
		// so windows covering it have no effect.
		java.awt.image.BufferedImage i = new java.awt.image.BufferedImage(200, 40, java.awt.image.BufferedImage.TYPE_INT_RGB);
		java.awt.Graphics g = i.getGraphics();
		c.paint(g);
		g.dispose();
		return i;
	}

	boolean same(java.awt.image.BufferedImage a, java.awt.image.BufferedImage b) {
		// Compares the two images pixel by pixel. This needs b to be at least as large as a, and
		// look always returns 200 by 40.
		for (int x = 0; x < a.getWidth(); x++)
			for (int y = 0; y < a.getHeight(); y++)
				if (a.getRGB(x, y) != b.getRGB(x, y))
					return false;
		return true;
	}

	@Test
	public void colorPickerPicks() throws Exception {
		ColorPicker picker = new ColorPicker();
		show(200, 200, picker);
		// The assertions expect swatch 10 to be red and swatch 0 to end up not selected.
		clickMiddle(picker.colors[10]);
		assertEquals(Color.red, picker.getSelectedColor());
		// The posted event's arg carries the picked colour.
		assertEquals(Color.red, last().arg);
		assertTrue(picker.colors[10].getSelected());
		assertFalse(picker.colors[0].getSelected());
	}

	@Test
	public void hotMapShowsOverlaysAndReportsClicks() throws Exception {
		// The base image is 100 by 100 of grey 0x808080.
		HotMap map = new HotMap(null, AwtUser.solid(100, 100, 0xff808080));
		HotSpot red = new HotSpot(), lit = new HotSpot();
		red.setArea(new Rectangle(10, 10, 30, 30));
		red.setOverlayImage(AwtUser.solid(30, 30, 0xffff0000));
		lit.setArea(new Rectangle(60, 60, 30, 30));
		lit.enableHighlight(true);
		map.addHotSpot(red);
		map.addHotSpot(lit);
		show(200, 200, map);
		// Hovering over the red spot paints its overlay, so (15, 15) inside it turns red.
		user.move(map, 20, 20);
		assertEquals(Color.red, user.pixel(map, 15, 15));
		user.click(map, 20, 20);
		// A click inside a spot posts a HotSpotEvent whose target is the spot, not the map.
		assertEquals(HotSpotEvent.CLICK, ((HotSpotEvent) last()).getAction());
		assertSame(red, last().target);
		user.move(map, 70, 70);
		// Once the pointer leaves the red spot its overlay goes and grey shows again, while the
		// highlighted spot now paints the lighter c0c0c0.
		assertEquals(new Color(0x808080), user.pixel(map, 15, 15));
		assertEquals(new Color(0xc0c0c0), user.pixel(map, 65, 65));
	}

	@Test
	public void imagesShowAndFade() throws Exception {
		Image blue = AwtUser.solid(40, 40, 0xff0000ff);
		ImageCanvas canvas = new ImageCanvas(blue);
		// A 40 by 40 opaque red image. After fadeOut the white background shows, and after fadeIn
		// the red shows.
		ImageFader fader = new ImageFader(AwtUser.solid(40, 40, 0xffff0000), 4, 10);
		fader.setBackground(Color.white);
		show(200, 100, canvas, fader);
		assertEquals(Color.blue, user.pixel(canvas, 20, 20));
		fader.fadeOut();
		fader.repaint();
		assertEquals(Color.white, user.pixel(fader, 20, 20));
		fader.fadeIn();
		fader.repaint();
		assertEquals(Color.red, user.pixel(fader, 20, 20));
	}

	@Test
	public void fadeInOverAWiderCanvasClearsBehindTheImage() throws Exception {
		// Alpha 0x80 over white leaves green at about 255 - 128 = 127. Anything drawn under it
		// first would change that value, hence the tolerance of 4.
		ImageFader fader = new ImageFader(AwtUser.solid(40, 40, 0x80ff0000), 4, 10);
		fader.setBackground(Color.white);
		show(200, 150, fader);
		// invokeAndWait runs the resize on the event dispatch thread and returns only once it is
		// done.
		java.awt.EventQueue.invokeAndWait(() -> fader.setSize(100, 100));
		user.idle();
		fader.fadeIn();
		// the half-clear red ends over white at (30, 30), not over the frames drawn before it
		assertEquals(127, user.pixel(fader, 50, 50).getGreen(), 4);
	}
}
