package galtatia;

import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Vector;

import org.junit.Test;

import static org.junit.Assert.*;

/** A user selects rows by mouse and keys, sorts by a header click and double-clicks a row. */
public class MultiColumnListTest {
	MultiColumnList list = new MultiColumnList(new String[] { "Name", "Size" });
	Vector events = new Vector();

	void fill(int n) {
		for (int i = 0; i < n; i++)
			list.addItem(new ListItem(new String[] { "n" + (char) ('a' + i), "" + (i * 7) % n }, null));
		list.addItemListener(e -> events.addElement((e.getStateChange() == ItemEvent.SELECTED ? "+" : "-") + e.getItem()));
		list.addActionListener(e -> events.addElement("action"));
	}

	@Test
	public void selectKeysSortAndDoubleClick() throws Exception {
		fill(20);
		AwtUser user = new AwtUser(list, 300, 200);
		try {
			MultiColumnCanvas box = list.box;
			int line = box.getFontMetrics(box.getFont()).getHeight() > 16 ? box.getFontMetrics(box.getFont()).getHeight() : 16;
			assertTrue(list.vscroll.isVisible());
			user.click(box, 30, line + line / 2);
			assertEquals(1, list.getSelectedIndex());
			assertEquals("+1", events.lastElement());
			user.key(KeyEvent.VK_DOWN);
			assertEquals(2, list.getSelectedIndex());
			assertEquals("+2", events.lastElement());
			user.key(KeyEvent.VK_PAGE_DOWN);
			int rows = box.getSize().height / line;
			assertEquals(2 + rows, list.getSelectedIndex());
			assertTrue(box.first_visible > 0);

			// the separator dragged left narrows the first column
			int sep = list.header.columnRect[0].width;
			user.drag(list.header, sep, 5, sep - 40, 5);
			assertEquals(sep - 40, list.header.columnRect[0].width, 1);

			// a click on the Size header sorts by number, keeping the selected row selected
			ListItem chosen = list.getSelectedItem();
			user.click(list.header, list.header.getSize().width * 3 / 4, 5);
			for (int i = 0; i < 20; i++)
				assertEquals("" + i, list.getCellValue(i, 1));
			assertSame(chosen, list.getSelectedItem());
			// a changed cell makes the next click sort again
			list.setCellValue("99", 0, 1);
			user.click(list.header, list.header.getSize().width * 3 / 4, 5);
			assertEquals("99", list.getCellValue(19, 1));

			list.makeVisible(0);
			user.clicks(box, 30, line / 2, 2);
			assertEquals("action", events.lastElement());
		} finally {
			user.dispose();
		}
	}

	@Test
	public void nullTagsAndDeselectAll() {
		fill(6);
		list.addItem(new ListItem(new String[] { "x", "1" }, "tag"));
		assertTrue(list.addUniqueTaggedItem(new ListItem(new String[] { "y", "2" }, "other")));
		assertFalse(list.addUniqueTaggedItem(new ListItem(new String[] { "z", "3" }, "tag")));
		assertEquals(6, list.getTagIndex("tag"));
		list.setMultipleMode(true);
		list.select(3);
		list.select(5);
		events.removeAllElements();
		list.box.deselectAll();
		assertEquals("[-3, -5]", events.toString());
		// a row added by its tag makes the next sort run again
		new java.awt.Panel().add(list);
		list.sort(0);
		assertTrue(list.addUniqueTaggedItem(new ListItem(new String[] { "a", "9" }, "third")));
		list.sort(0);
		assertEquals("a", list.getCellValue(0, 0));
	}

	/** A press on a row of the shown list, with the given modifier keys down. */
	void press(int row, int modifiers) {
		MultiColumnCanvas box = list.box;
		int line = Math.max(box.getFontMetrics(box.getFont()).getHeight(), 16);
		box.dispatchEvent(new MouseEvent(box, MouseEvent.MOUSE_PRESSED, 0, modifiers, 30, row * line + line / 2, 1, false));
	}

	@Test
	public void shiftClickAfterTheAnchorIsDeleted() throws Exception {
		fill(6);
		list.setMultipleMode(true);
		AwtUser user = new AwtUser(list, 300, 200);
		try {
			press(4, 0);
			press(2, InputEvent.CTRL_DOWN_MASK);
			list.delItem(2);
			// the range runs from the selection left, row 3 now, to the row pressed
			press(0, InputEvent.SHIFT_DOWN_MASK);
			assertArrayEquals(new int[] { 0, 1, 2, 3 }, list.getSelectedIndexes());
		} finally {
			user.dispose();
		}
	}

	@Test
	public void atLeastOneSelectedKeepsTheChosenRow() throws Exception {
		fill(6);
		list.setAtLeastOneSelected(true);
		list.select(3);
		AwtUser user = new AwtUser(list, 300, 200);
		try {
			user.waitFor(() -> list.box.automaticSelectionHappened);
			assertEquals(3, list.getSelectedIndex());
			list.setAtLeastOneSelected(false);
			list.select(4);
			list.setAtLeastOneSelected(true);
			assertEquals(4, list.getSelectedIndex());
			assertTrue(events.isEmpty());
		} finally {
			user.dispose();
		}
	}

	@Test
	public void opensInADialogWithNoFrame() {
		java.awt.Dialog d = new java.awt.Dialog((java.awt.Frame) null);
		try {
			d.add(list);
			d.pack();
			assertTrue(list.isPeerCreated());
		} finally {
			d.dispose();
		}
	}
}
