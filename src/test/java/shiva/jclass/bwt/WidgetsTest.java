package shiva.jclass.bwt;

import static org.junit.Assert.*;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** B6, B7: the widgets in a Frame, worked by the mouse as a user works them. */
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
	public void checkboxStepsThroughItsStatesAndTellsItsItemListeners() {
		JCCheckbox box = new JCCheckbox("Box");
		box.setNumStates(3);
		box.addItemListener(ev -> seen.add(ev.getItem() + " " + ev.getStateChange()));
		show(box);
		click(box, 5, box.getHeight() / 2);
		assertEquals(1, box.getState());
		assertArrayEquals(new Object[] { "Box" }, box.getSelectedObjects());
		click(box, 5, box.getHeight() / 2);
		assertEquals(2, box.getState());
		click(box, 5, box.getHeight() / 2);
		assertEquals(0, box.getState());
		assertEquals("[Box 1, Box 2, Box 2]", seen.toString());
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
