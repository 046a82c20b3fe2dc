/*
 * An AwtUser clicks and types on a ComboBox in a null-layout panel. The first test drops the list
 * down, picks with the mouse and the arrow keys, scrolls the list and searches by typed prefix.
 * Each pick is checked through the selection, the text and the action targets the panel records.
 * The second test checks that typed text is still there after a repaint.
 */
package symantec.itools.awt;

import java.awt.Component;
import java.awt.Event;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.event.KeyEvent;
import java.util.Vector;

import org.junit.After;
import org.junit.Test;

import galtatia.AwtUser;

import static org.junit.Assert.*;

/** A user drops a ComboBox's list down, picks with mouse and keys, and types to search. */
public class ComboBoxTest {
	/**
	 * Collects the target of each action event that reaches the panel, so a pick can be traced to
	 * the combo box.
	 */
	Vector actions = new Vector();
	AwtUser user;

	@After
	public void tearDown() throws Exception {
		user.dispose();
	}

	@Test
	public void dropDownChooseScrollAndSearch() throws Exception {
		Panel panel = new Panel() {
			public boolean action(Event e, Object arg) {
				actions.addElement(e.target);
				return true;
			}
		};
		// A null layout keeps the bounds set below, so click offsets land where expected.
		panel.setLayout(null);
		ComboBox combo = new ComboBox(false, true);
		combo.setCaseSensitive(false);
		String[] names = { "Red", "Green", "Blue", "Cyan", "Gray", "Pink", "Teal", "Navy", "Plum", "Rose", "Sand", "Gold" };
		for (int i = 0; i < names.length; i++)
			combo.addItem(names[i]);
		panel.add(combo);
		combo.setBounds(10, 10, 150, 25);
		user = new AwtUser(panel, 250, 200);
		// Child 2 is the arrow and child 0 the list; child 1 is the edit box used further down.
		Component arrow = combo.getComponent(2), list = combo.getComponent(0);

		user.click(arrow, 7, 10);
		assertTrue(list.isVisible());
		// Dropping the list down grows the combo box itself.
		assertTrue(combo.getSize().height > 100);
		// the second row of the list
		user.click(list, 30, 2 + ((ImageListBox) list).rowHeight() * 3 / 2);
		assertEquals(1, combo.getSelectedIndex());
		assertEquals("Green", combo.getText());
		assertEquals(combo, actions.lastElement());
		assertFalse(list.isVisible());

		// keys on the focused arrow move the choice; the list scrolls and stays open
		user.click(arrow, 7, 10);
		user.key(KeyEvent.VK_DOWN);
		assertEquals("Blue", combo.getSelectedItem());
		Scrollbar bar = (Scrollbar) ((ImageListBox) list).getComponent(0);
		assertTrue(bar.isVisible());
		// A click near the bottom of the scrollbar scrolls by one row, so top becomes 1 while the
		// list stays open.
		user.click(bar, 8, bar.getSize().height - 5);
		assertTrue(list.isVisible());
		assertEquals(1, ((ImageListBox) list).top);

		// typing in the edit box selects the first item that starts with the text
		user.click(combo.getComponent(1), 20, 10);
		assertFalse(list.isVisible());
		user.key(KeyEvent.VK_END);
		for (int i = 0; i < 4; i++)
			user.key(KeyEvent.VK_BACK_SPACE);
		user.key(KeyEvent.VK_P);
		// Matching ignores case, and Pink comes before Plum in the list, so "p" picks Pink; "pl"
		// then moves to Plum.
		assertEquals("Pink", combo.getSelectedItem());
		user.key(KeyEvent.VK_L);
		assertEquals("Plum", combo.getSelectedItem());
	}

	@Test
	public void typedTextOutlivesARepaint() throws Exception {
		Panel panel = new Panel(null);
		ComboBox combo = new ComboBox(true, false);
		combo.addItem("Red");
		combo.select(0);
		panel.add(combo);
		combo.setBounds(10, 10, 150, 25);
		user = new AwtUser(panel, 250, 200);
		user.click(combo.getComponent(1), 20, 10);
		user.key(KeyEvent.VK_END);
		user.key(KeyEvent.VK_S);
		combo.repaint();
		// Lets the queued repaint run before the text is read.
		user.idle();
		assertEquals("Reds", combo.getText());
	}
}
