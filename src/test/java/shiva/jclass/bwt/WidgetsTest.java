/*
 * Puts the bwt widgets in a real Frame and works them either with java.awt.Robot moves and presses
 * or by dispatching key and mouse events straight to a component. Listener calls are recorded as
 * text in seen, and the whole trail is compared through toString. The Robot waits for the event
 * queue to go idle after each action, so a listener's effects can be checked on the next line.
 * show adds, packs and waits until the first part is showing, because Robot coordinates come from
 * getLocationOnScreen. Anonymous Applet subclasses answer getParameter from a Hashtable, to feed
 * the widgets' parameter converters.
 */
package shiva.jclass.bwt;

import static org.junit.Assert.*;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The widgets in a Frame, worked by the mouse as a user works them. */
public class WidgetsTest {
	/**
	 * Opened fresh in open and disposed in close, around each test.
	 */
	Frame frame;
	Robot robot;
	/**
	 * Listener calls in the order they came. List.toString gives the "[a, b]" form that is
	 * asserted.
	 */
	List<String> seen = new ArrayList<String>();

	@Before
	public void open() throws Exception {
		frame = new Frame();
		frame.setLayout(new FlowLayout());
		robot = new Robot();
		// Makes each Robot call wait until the event queue is idle, so a press's listeners have
		// run before the next statement.
		robot.setAutoWaitForIdle(true);
	}

	@After
	public void close() {
		frame.dispose();
	}

	void show(Component... parts) {
		for (Component c : parts)
			frame.add(c);
		// pack sizes the frame to its parts' preferred sizes before it is shown.
		frame.pack();
		frame.setVisible(true);
		// Waits up to 100 times 20 ms, 2 s, for the frame to show, then 200 ms more.
		// getLocationOnScreen throws IllegalComponentStateException on a component that is not
		// showing.
		for (int i = 0; i < 100 && !parts[0].isShowing(); i++)
			robot.delay(20);
		robot.delay(200);
	}

	void press(Component c, int x, int y) {
		Point p = c.getLocationOnScreen();
		robot.mouseMove(p.x + x, p.y + y);
		// Press without release, so that a test can move the pointer before letting go.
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
				// The label shown once the arm ends must be the arm label.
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
		// Moves 20 px past the right edge before release, which disarms without an action.
		robot.mouseMove(b.getLocationOnScreen().x + b.getWidth() + 20, b.getLocationOnScreen().y);
		release();
		assertEquals("[arm, shows Going, disarm]", seen.toString());
	}

	@Test
	public void checkboxStepsThroughItsStatesAndTellsItsItemListeners() {
		JCCheckbox box = new JCCheckbox("Box");
		// Three states: clicks step 0 to 1, 1 to 2, then 2 back to 0.
		box.setNumStates(3);
		box.addItemListener(ev -> seen.add(ev.getItem() + " " + ev.getStateChange()));
		show(box);
		click(box, 5, box.getHeight() / 2);
		assertEquals(1, box.getState());
		// With a nonzero state, the selected objects are the box's label.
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
				// Names that are not in the table give null.
				return params.get(name);
			}
		};
		params.put("ok.label", "Fine");
		params.put("ok.armLabel", "Sure?");
		// Named values are read from text. "BOTTOMLEFT" and a lowercase "horizontal" both resolve.
		params.put("ok.alignment", "BOTTOMLEFT");
		params.put("choice.orientation", "horizontal");
		params.put("choice.RadioBehavior", "true");
		params.put("choice.title", "Pick");
		params.put("choice.ShadowThickness", "4");
		params.put("choice.background", "red");
		// The last inset is not a number, and the assertion below expects the left inset to stay
		// 0.
		params.put("choice.insets", "1,2,3,x");
		// The "ok" prefix makes the button read the "ok." parameters, which override the label
		// passed in.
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
		// Without an applet, no arm label is set.
		assertNull(new JCButton("OK").getArmLabel());
	}

	/** A key as the toolkit hands it to the component that has the focus. */
	static void key(Component c, int code, char ch) {
		// Only KEY_PRESSED, with no modifiers. dispatchEvent delivers it at once on this thread,
		// whatever has the focus.
		c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, 0, 0, code, ch));
	}

	/** A click as the toolkit hands it on, without the time a held arrow button repeats in. */
	static void tap(Component c) {
		// Press and release at (3, 3) one right after the other, so no repeat time passes between
		// them.
		for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED })
			c.dispatchEvent(new MouseEvent(c, id, 0, InputEvent.BUTTON1_DOWN_MASK, 3, 3, 1, false));
	}

	/** A point in the row. */
	static int rowY(JCListComponent list, int row) {
		// Drawing area top, plus the row's top, plus 2 px. For example, an area at y 2 and a row
		// top of 16 give 20.
		return list.getDrawingArea().y + list.rowTop(list.fontMetrics(), row) + 2;
	}

	/**
	 * Each character arrives as a key press with VK_UNDEFINED, so the widget sees only its key
	 * char.
	 */
	static void type(Component c, String s) {
		for (char ch : s.toCharArray())
			key(c, KeyEvent.VK_UNDEFINED, ch);
	}

	@Test
	public void listTellsItsListenersOfEachSelectionAndMayBeRefused() {
		JCList list = new JCList();
		for (String s : new String[] { "red", "green", "blue" })
			list.addItem(s);
		list.addItemListener(new JCListListener() {
			public void listItemSelectBegin(JCListEvent e) {
				// Refusing "blue" vetoes its selection, so the click on row 2 leaves green
				// selected.
				e.setAllowSelection(!"blue".equals(e.getItem()));
			}

			public void listItemSelectEnd(JCListEvent e) {
				seen.add("end " + e.getRow());
			}

			public void itemStateChanged(JCItemEvent e) {
				seen.add(e.getItem() + " " + e.getStateChange() + (e.getSource() == list));
			}
		});
		list.addActionListener(e -> seen.add("action " + e.getActionCommand()));
		show(list);
		click(list.getList(), 5, rowY(list.getList(), 1));
		assertEquals(1, list.getSelectedIndex());
		click(list.getList(), 5, rowY(list.getList(), 2));
		assertEquals("green", list.getSelectedItem());
		// Two up arrows and a space select row 0. Enter then sends an action whose command is that
		// row's text.
		key(list.getList(), KeyEvent.VK_UP, KeyEvent.CHAR_UNDEFINED);
		key(list.getList(), KeyEvent.VK_UP, KeyEvent.CHAR_UNDEFINED);
		key(list.getList(), KeyEvent.VK_SPACE, ' ');
		key(list.getList(), KeyEvent.VK_ENTER, '\n');
		assertEquals(0, list.getSelectedIndex());
		assertEquals("[green 1true, end 1, green 2true, end 1, red 1true, end 0, action red]",
			seen.toString());
	}

	@Test
	public void multiColumnListLinesItsCellsUpUnderTheHeadingsThatStayOnTop() {
		JCMultiColumnList list = new JCMultiColumnList();
		list.setColumnButtons(new String[] { "Name", "Size" });
		for (int i = 0; i < 12; i++)
			list.addItem(new String[] { "a rather long file name " + i, "" + i });
		show(list);
		JCHeader header = list.getHeader();
		assertEquals("Size", ((JCButton) header.getComponent(1)).getLabel());
		int w = list.getList().getFontMetrics(list.getList().getFont())
			.stringWidth("a rather long file name 10");
		// Column 0 must be wider than the longest cell text, and the second heading button starts
		// where it ends.
		assertTrue(header.columnWidth(0) > w);
		assertEquals(header.columnWidth(0), header.getComponent(1).getX());
		assertArrayEquals(new String[] { "Name", "Size" }, list.getColumnLabels());
		list.getList().makeVisible(11);
		assertTrue(list.getVertScrollbar().getValue() > 0);
		assertEquals(0, header.getY());
		// The rows scroll under the heading, so the list's y is the heading height minus the
		// scroll value. For example, a 20 px heading and a value of 30 give -10, while the heading
		// stays at 0.
		assertEquals(header.getHeight() - list.getVertScrollbar().getValue(), list.getList().getY());
	}

	@Test
	public void textFieldTakesTypingThroughInsertCharAsItsPropertiesAllow() {
		JCTextField field = new JCTextField();
		field.addActionListener(e -> seen.add("action " + e.getActionCommand()));
		field.addTextListener(new JCTextAdapter() {
			public void textValueChangeBegin(JCTextEvent e) {
				// Any change whose text would contain '!' is vetoed, so the typed '!' never lands.
				e.setAllowChange(!e.getText().contains("!"));
			}
		});
		show(field);
		type(field, "ab");
		key(field, KeyEvent.VK_LEFT, KeyEvent.CHAR_UNDEFINED);
		type(field, "x!");
		assertEquals("axb", field.getText());
		key(field, KeyEvent.VK_BACK_SPACE, '\b');
		field.setStringCase(BWTEnum.CASE_UPPER);
		type(field, "c");
		assertEquals("ABC", field.getText());
		// The maximum length of 3 refuses "d" and the read-only state refuses "e". Enter still
		// sends one action, carrying "ABC".
		field.setMaximumLength(3);
		type(field, "d");
		field.setEditable(false);
		type(field, "e");
		key(field, KeyEvent.VK_ENTER, '\n');
		assertEquals("[action ABC]", seen.toString());
	}

	@Test
	public void comboPopsItsListUpAndTakesTheChosenItem() throws Exception {
		Hashtable<String, String> params = new Hashtable<String, String>();
		// The style comes from the "fruit." parameter and is then replaced by setStyle.
		params.put("fruit.Style", "COMBOBOX_DROPDOWN_LIST");
		JCComboBox combo = new JCComboBox(new Applet() {
			public String getParameter(String name) {
				return params.get(name);
			}
		}, "fruit");
		assertEquals(BWTEnum.COMBOBOX_DROPDOWN_LIST, combo.getStyle());
		combo.setStyle(BWTEnum.COMBOBOX_DROPDOWN);
		for (String s : new String[] { "apple", "banana", "cherry" })
			combo.addItem(s);
		show(combo);
		click(combo.arrow, 3, 3);
		Dialog popup = combo.dialog;
		assertTrue(popup.isShowing());
		// The popup opens below the combo's bottom edge.
		assertTrue(popup.getLocationOnScreen().y >= combo.getLocationOnScreen().y + combo.getHeight());
		JCListComponent rows = combo.list.getList();
		// Choosing row 1 sets the text and closes the popup. Reopening shows row 1 selected, and
		// Escape closes it.
		click(rows, 5, rowY(rows, 1));
		assertEquals("banana", combo.getText());
		assertFalse(popup.isShowing());
		click(combo.arrow, 3, 3);
		assertTrue(rows.isSelected(1));
		key(rows, KeyEvent.VK_ESCAPE, (char) 27);
		assertFalse(popup.isShowing());
	}

	@Test
	public void spinBoxStepsWithinItsRangeAndRefusesBadKeys() {
		JCSpinBox spin = new JCSpinBox();
		// Maximum 25, step 10, one decimal place, so a position p shows p / 10. The up key and the
		// arrow go to 10 and then 20, "2.0". Of "x-5" only 5 is taken, "2.05". The next step stops
		// at the maximum of 25, "2.5", and disables up. Down gives 15.
		spin.setMaximum(25);
		spin.setIncrement(10);
		spin.setDecimalPlaces(1);
		spin.addSpinBoxListener(new JCSpinBoxAdapter() {
			public void spinBoxChangeEnd(JCSpinBoxEvent e) {
				seen.add(e.getPosition() + "=" + e.getValue());
			}
		});
		Hashtable<String, String> params = new Hashtable<String, String>();
		params.put("day.StringList", "Mon,Tue,Wed");
		// Position 1 in Mon,Tue,Wed starts the box at "Tue".
		params.put("day.Position", "1");
		JCSpinBoxString days = new JCSpinBoxString(new Applet() {
			public String getParameter(String name) {
				return params.get(name);
			}
		}, "day");
		show(spin, days);
		key(spin.text, KeyEvent.VK_UP, KeyEvent.CHAR_UNDEFINED);
		tap(spin.up);
		assertEquals("2.0", spin.getText());
		type(spin.text, "x-5");
		assertEquals("2.05", spin.getText());
		tap(spin.up);
		assertEquals("2.5", spin.getText());
		assertFalse(spin.up.isEnabled());
		key(spin.text, KeyEvent.VK_DOWN, KeyEvent.CHAR_UNDEFINED);
		assertEquals("[10=1.0, 20=2.0, 25=2.5, 15=1.5]", seen.toString());
		assertEquals("Tue", days.getText());
		tap(days.up);
		assertEquals("Wed", days.getText());
		// Typing "7" leaves the position at 2.
		type(days.text, "7");
		assertEquals(2, days.getPosition());
	}

	@Test
	public void outlinerTellsOfAFolderADoubleClickOpensOrClosesAndMayKeepItAsItWas() {
		JCOutlinerFolderNode root = new JCOutlinerFolderNode("root");
		JCOutlinerFolderNode folder = new JCOutlinerFolderNode("folder");
		folder.addNode(new JCOutlinerNode("leaf"));
		root.addNode(folder);
		JCOutliner outliner = new JCOutliner();
		// With the root hidden, folder is the first row, which is hit at y 3.
		outliner.setRootVisible(false);
		outliner.setRootNode(root);
		boolean[] refuse = { false };
		outliner.addItemListener(new JCOutlinerAdapter() {
			public void itemStateChanged(JCItemEvent e) {
				seen.add("select " + e.getItem());
			}

			public void outlinerFolderStateChangeBegin(JCOutlinerEvent e) {
				seen.add("begin " + e.getNewState());
				e.setAllowChange(!refuse[0]);
			}

			public void outlinerFolderStateChangeEnd(JCOutlinerEvent e) {
				seen.add("end " + e.getNewState());
			}
		});
		outliner.addActionListener(e -> seen.add("action " + e.getActionCommand()));
		show(outliner);
		Component rows = outliner.tree.getCanvas();
		// A single press selects the folder. The second press, with a click count of 2, closes it:
		// begin and end with new state 0, then the action.
		for (int clicks = 1; clicks <= 2; clicks++)
			rows.dispatchEvent(new MouseEvent(rows, MouseEvent.MOUSE_PRESSED, 0,
				InputEvent.BUTTON1_DOWN_MASK, 25, 3, clicks, false));
		assertFalse(outliner.tree.isExpanded(folder.tree_node));
		refuse[0] = true;
		// With the change refused, the try at state 1 sends begin but no end, the folder stays
		// closed, and the action is still sent.
		rows.dispatchEvent(new MouseEvent(rows, MouseEvent.MOUSE_PRESSED, 0,
			InputEvent.BUTTON1_DOWN_MASK, 25, 3, 2, false));
		assertFalse(outliner.tree.isExpanded(folder.tree_node));
		assertEquals("[select folder, begin 0, end 0, action folder, begin 1, action folder]",
			seen.toString());
	}

	@Test
	public void smartScrollbarTellsItsListenersWithSmartAdjustmentOff() {
		SmartScrollbar bar = new SmartScrollbar(1);
		bar.addAdjustmentListener(e -> seen.add(e.getAdjustmentType() + "=" + e.getValue()));
		show(bar);
		// A click 4 px above the bottom edge sends one adjustment, with the type and value 1 as
		// asserted.
		click(bar, 8, bar.getHeight() - 4);
		assertEquals("[1=1]", seen.toString());
	}
}
