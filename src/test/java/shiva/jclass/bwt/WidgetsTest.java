package shiva.jclass.bwt;

import static org.junit.Assert.*;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** B6, B7: the widgets in a Frame, worked by the mouse and keys as a user works them. */
public class WidgetsTest {
	Frame frame;
	Robot robot;
	List<String> seen = new ArrayList<String>();

	@Before
	public void open() throws Exception {
		frame = new Frame();
		frame.setLayout(new FlowLayout());
		robot = new Robot();
		robot.setAutoWaitForIdle(true);
	}

	@After
	public void close() {
		frame.dispose();
	}

	void show(Component... parts) {
		for (Component c : parts)
			frame.add(c);
		frame.pack();
		frame.setVisible(true);
		for (int i = 0; i < 100 && !parts[0].isShowing(); i++)
			robot.delay(20);
		robot.delay(200);
	}

	void press(Component c, int x, int y) {
		Point p = c.getLocationOnScreen();
		robot.mouseMove(p.x + x, p.y + y);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
	}

	void release() {
		robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
	}

	void click(Component c, int x, int y) {
		press(c, x, y);
		release();
	}

	@Test
	public void buttonArmsWhilePressedAndActsWhenReleasedOverIt() {
		final JCButton b = new JCButton("Go");
		b.setArmLabel("Going");
		b.addButtonListener(new JCButtonAdapter() {
			public void buttonArmBegin(JCButtonEvent ev) {
				seen.add("arm");
			}

			public void buttonArmEnd(JCButtonEvent ev) {
				seen.add("shows " + b.shownLabel());
			}

			public void buttonDisarmEnd(JCButtonEvent ev) {
				seen.add("disarm");
			}
		});
		b.addActionListener(ev -> seen.add("action " + ev.getActionCommand()));
		show(b);
		press(b, 5, 5);
		assertEquals("[arm, shows Going]", seen.toString());
		release();
		assertEquals("[arm, shows Going, disarm, action Go]", seen.toString());
		seen.clear();
		press(b, 5, 5);
		robot.mouseMove(b.getLocationOnScreen().x + b.getWidth() + 20, b.getLocationOnScreen().y);
		release();
		assertEquals("[arm, shows Going, disarm]", seen.toString());
	}

	@Test
	public void checkboxStepsThroughItsStatesAndRadioGroupKeepsOneOn() {
		JCCheckbox box = new JCCheckbox("Box");
		box.setNumStates(3);
		JCCheckboxGroup group = new JCCheckboxGroup();
		group.setRadioBehavior(true);
		JCCheckbox one = new JCCheckbox("one"), two = new JCCheckbox("two");
		group.add(one);
		group.add(two);
		two.setState(1);
		JCItemListener l = ev -> seen.add(ev.getItem() + " " + ev.getStateChange());
		box.addItemListener(l);
		one.addItemListener(l);
		show(box, group);
		click(box, 5, box.getHeight() / 2);
		assertEquals(1, box.getState());
		assertArrayEquals(new Object[] { "Box" }, box.getSelectedObjects());
		click(box, 5, box.getHeight() / 2);
		assertEquals(2, box.getState());
		click(box, 5, box.getHeight() / 2);
		assertEquals(0, box.getState());
		assertEquals("[Box 1, Box 2, Box 2]", seen.toString());
		seen.clear();
		click(one, 5, one.getHeight() / 2);
		assertEquals(1, one.getState());
		assertEquals(0, two.getState());
		click(one, 5, one.getHeight() / 2);
		assertEquals(1, one.getState());
		assertEquals("[one 1]", seen.toString());
	}

	@Test
	public void arrowButtonRepeatsWhileHeld() {
		JCArrowButton a = new JCArrowButton(BWTEnum.DOWN);
		a.setInitialRepeatDelay(100);
		final AtomicInteger actions = new AtomicInteger();
		a.addActionListener(ev -> actions.incrementAndGet());
		show(a);
		press(a, 5, 5);
		assertEquals(1, actions.get());
		robot.delay(400);
		release();
		int held = actions.get();
		assertTrue("" + held, held > 2);
		robot.delay(200);
		assertEquals(held, actions.get());
	}

	@Test
	public void sliderMovesByBlockDragAndKeyAndTellsItsListeners() {
		JCSlider s = new JCSlider();
		s.setValue(50);
		s.addAdjustmentListener(ev -> seen.add(ev.getAdjustmentType() + ":" + ev.getValue()));
		show(s);
		click(s, s.getWidth() - 5, 5);
		assertEquals(60, s.getValue());
		press(s, s.thumbPos() + 3, 5);
		robot.mouseMove(s.getLocationOnScreen().x - 50, s.getLocationOnScreen().y + 5);
		release();
		assertEquals(0, s.getValue());
		robot.keyPress(KeyEvent.VK_RIGHT);
		robot.keyRelease(KeyEvent.VK_RIGHT);
		assertEquals(1, s.getValue());
		assertEquals("[4:60, 5:0, 1:1]", seen.toString().replaceAll("5:[1-9][0-9]*, ", ""));
	}

	@Test
	public void splitterBarMovesButKeepsMinChildSize() {
		JCSplitterWindow w = new JCSplitterWindow();
		w.setMinChildSize(30);
		Panel left = new Panel(), right = new Panel();
		w.add(left);
		w.add(right);
		w.setPreferredSize(200, 50);
		show(w);
		int bar = left.getWidth() + 2;
		press(w, bar, 10);
		robot.mouseMove(w.getLocationOnScreen().x, w.getLocationOnScreen().y + 10);
		release();
		assertEquals(30, left.getWidth());
		press(w, 32, 10);
		robot.mouseMove(w.getLocationOnScreen().x + 82, w.getLocationOnScreen().y + 10);
		release();
		assertEquals(80, left.getWidth());
		assertEquals(200 - 80 - JCSplitterWindow.BAR, right.getWidth());
	}

	@Test
	public void scrolledWindowScrollsItsViewWithTheBarsItNeeds() {
		JCScrolledWindow w = new JCScrolledWindow();
		Panel view = new Panel();
		view.setLayout(new java.awt.GridLayout(0, 1));
		for (int i = 0; i < 20; i++)
			view.add(new java.awt.Label("row " + i));
		w.add(view);
		w.setPreferredSize(150, 100);
		show(w);
		JCScrollbar vert = w.getVertScrollbar();
		assertTrue(vert.isVisible());
		assertFalse(w.horiz.isVisible());
		click(vert, 5, vert.getHeight() - 3);
		assertEquals(-1, view.getY());
		w.setScrollbarDisplay(BWTEnum.DISPLAY_NONE);
		assertFalse(vert.isVisible());
		assertEquals(150, view.getWidth());
		w.setScrollbarDisplay(BWTEnum.DISPLAY_ALWAYS);
		assertTrue(w.horiz.isVisible());
	}

	static int barPixels(JCProgressMeter m) {
		BufferedImage im = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
		m.paint(im.getGraphics());
		int n = 0;
		for (int x = 0; x < im.getWidth(); x++)
			if (im.getRGB(x, m.getHeight() / 2) == Color.blue.getRGB()) n++;
		return n;
	}

	@Test
	public void progressMeterFillsAsItsValueGoes() {
		JCProgressMeter m = new JCProgressMeter();
		m.setShowLabel(false);
		m.setBarCount(0);
		m.setSize(108, 20);
		m.setMinimum(100);
		m.setMaximum(300);
		m.setValue(150);
		assertEquals(25, barPixels(m));
		m.setValue(400);
		assertEquals(300, m.getValue());
		assertEquals(100, barPixels(m));
		m.setBarCount(4);
		m.setBarSpacing(4);
		m.setValue(200);
		assertEquals(2 * 22, barPixels(m));
		m.setShowLabel(true);
		assertEquals("50%", m.labelText());
	}

	@Test
	public void convertersReadTheAppletsParametersIntoTheirWidgets() {
		final Hashtable<String, String> params = new Hashtable<String, String>();
		Applet applet = new Applet() {
			public String getParameter(String name) {
				return params.get(name);
			}
		};
		params.put("ok.label", "Fine");
		params.put("ok.armLabel", "Sure?");
		params.put("ok.alignment", "BOTTOMLEFT");
		params.put("choice.orientation", "horizontal");
		params.put("choice.RadioBehavior", "true");
		params.put("choice.title", "Pick");
		params.put("choice.ShadowThickness", "4");
		params.put("choice.background", "red");
		params.put("choice.insets", "1,2,3,x");
		JCButton b = new JCButton("OK", applet, "ok");
		assertEquals("Fine", b.getLabel().toString());
		assertEquals("Sure?", b.getArmLabel().toString());
		assertEquals(BWTEnum.BOTTOMLEFT, b.getAlignment());
		JCCheckboxGroup g = new JCCheckboxGroup(applet, "choice");
		assertEquals(BWTEnum.HORIZONTAL, g.getOrientation());
		assertTrue(g.getRadioBehavior());
		assertEquals("Pick", g.getTitle().toString());
		assertEquals(4, g.getShadowThickness());
		assertEquals(Color.red, g.getBackground());
		assertEquals(0, g.insets.left);
		assertNull(new JCButton("OK").getArmLabel());
	}
}
