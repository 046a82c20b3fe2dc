/*
 * Drives JCPropertyEditor sheets over small beans in AwtUser windows, then checks what the sheet
 * shows and what its edits write back. find walks the component tree depth first. labels and texts
 * read, in that order, the Label captions and the JCPropertyText contents, and the list assertions
 * depend on that order. Bean, Item and Holder are the edited objects. Registering an editor with
 * PropertyEditorManager before setObject chooses how Dimension and Item[] values appear. Each test
 * opens its own window, which tearDown disposes.
 */
package shiva.jclass.beans;

import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Canvas;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.beans.PropertyEditorManager;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

import galtatia.AwtUser;
import shiva.jclass.bwt.JCOutliner;
import shiva.jclass.bwt.JCScrollbar;
import shiva.jclass.bwt.JCScrolledWindow;
import shiva.jclass.bwt.JCTabManager;

/** A user edits a bean through the property sheet and an array through its page. */
public class PropertySheetTest {
	AwtUser user;

	/**
	 * public static with public getters and setters, so that bean introspection finds its
	 * properties.
	 */
	public static class Bean {
		String name = "abc";
		int count = 3;
		boolean flag = true;
		Dimension size = new Dimension(10, 20);
		public String getName() { return name; }
		/**
		 * Counts setName calls, so a test can tell whether merely showing the bean wrote to it.
		 */
		int writes;
		public void setName(String v) { name = v; writes++; }
		public int getCount() { return count; }
		public void setCount(int v) { count = v; }
		public boolean isFlag() { return flag; }
		public void setFlag(boolean v) { flag = v; }
		public Dimension getSize() { return size; }
		public void setSize(Dimension v) { size = v; }
		/** Write-only: no row, and the refresh after an edit must pass it by. */
		public void setSecret(String v) { }
	}

	/**
	 * The default label "new" is what the array page's Add button puts in the new element.
	 */
	public static class Item {
		String label = "new";
		public Item() { }
		Item(String label) { this.label = label; }
		public String getLabel() { return label; }
		public void setLabel(String v) { label = v; }
		public String toString() { return label; }
	}

	/**
	 * Has one array property. Its Item[] editor is given its own tab on the sheet.
	 */
	public static class Holder {
		Item[] items = { new Item("x"), new Item("y") };
		public Item[] getItems() { return items; }
		public void setItems(Item[] v) { items = v; }
	}

	@After
	public void tearDown() throws Exception {
		// user is still null if a test failed before it opened a window.
		if (user != null) user.dispose();
	}

	/**
	 * Depth first, each child before its own children. c itself is not included.
	 */
	static <T> List<T> find(Container c, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component x : c.getComponents()) {
			if (type.isInstance(x)) found.add(type.cast(x));
			// A matching container is both collected and searched further.
			if (x instanceof Container) found.addAll(find((Container) x, type));
		}
		return found;
	}

	static List<String> labels(Container c) {
		List<String> l = new ArrayList<String>();
		for (Label x : find(c, Label.class)) l.add(x.getText());
		return l;
	}

	static List<String> texts(Container c) {
		List<String> l = new ArrayList<String>();
		for (JCPropertyText x : find(c, JCPropertyText.class)) l.add(x.getText());
		return l;
	}

	@Test
	public void sheetShowsEachPropertyAndWritesEditsBack() throws Exception {
		// The registration is JVM-wide, so it stays in place for the tests that run after this
		// one.
		PropertyEditorManager.registerEditor(Dimension.class, DimensionEditor.class);
		Bean bean = new Bean();
		JCPropertyEditor sheet = new JCPropertyEditor();
		sheet.setObject(bean);
		user = new AwtUser(sheet, 400, 260);
		// The viewport of the first scrolled window holds the rows of the general page.
		Container general = (Container) find(sheet, JCScrolledWindow.class).get(0).getViewport();
		// a row for String, int, boolean and Dimension, sorted; the write-only one has none
		assertEquals(List.of("count", "flag", "name", "size"), labels(general));
		// Three texts for four labels: the boolean is shown by a selector, not a text field.
		assertEquals(List.of("3", "abc", "10x20"), texts(general));

		// typed text and Enter
		JCPropertyText count = find(general, JCPropertyText.class).get(0);
		// setText alone writes nothing back. The ActionEvent that Enter would send makes the sheet
		// write 42 into the bean.
		count.setText("42");
		count.dispatchEvent(new ActionEvent(count, ActionEvent.ACTION_PERFORMED, "42"));
		assertEquals(42, bean.count);

		// The boolean shows as a choice between "True" and "False".
		JCPropertySelector flag = find(general, JCPropertySelector.class).get(0);
		assertEquals("True", flag.getSelectedItem());
		flag.select("False");
		// Choice.select posts no ItemEvent, so the test dispatches the one a user's pick would
		// bring.
		flag.dispatchEvent(new ItemEvent(flag, ItemEvent.ITEM_STATE_CHANGED, "False", ItemEvent.SELECTED));
		assertFalse(bean.flag);
		// the refresh after each edit skipped the getter-less property without an error window
		assertTrue(BeanError.dialog == null || !BeanError.dialog.isShowing());
	}

	@Test
	public void aSecondBeanIsShownWithoutWritingToIt() throws Exception {
		JCPropertyEditor sheet = new JCPropertyEditor();
		// The second setObject must show other's values without calling its setters, so writes
		// stays 0.
		sheet.setObject(new Bean());
		user = new AwtUser(sheet, 400, 260);
		Bean other = new Bean();
		other.name = "def";
		sheet.setObject(other);
		assertTrue(texts(sheet).contains("def"));
		assertEquals(0, other.writes);
	}

	@Test
	public void arrayPageAddsRemovesAndEditsItsElements() throws Exception {
		PropertyEditorManager.registerEditor(Item[].class, IndexedPropertyEditor.class);
		Holder holder = new Holder();
		Item x = holder.items[0];
		JCPropertyEditor sheet = new JCPropertyEditor();
		sheet.setObject(holder);
		user = new AwtUser(sheet, 600, 260);
		JCTabManager tabs = find(sheet, JCTabManager.class).get(0);
		// Tab 1 is the second tab, and the click at (10, 8) lands inside it.
		user.click(tabs.getTab(1), 10, 8);
		IndexedPropertyEditor array = find(sheet, IndexedPropertyEditor.class).get(0);
		assertTrue(array.isShowing());
		JCOutliner outliner = array.outliner;
		assertEquals(2, outliner.getRootNode().getChildren().size());

		// a click on each element's row: the nested sheet shows that element
		Component rows = null;
		// The outliner's row canvas is the last Canvas found that is not a scrollbar.
		for (Canvas c : find(outliner, Canvas.class))
			if (!(c instanceof JCScrollbar)) rows = c;
		// Row height: the font height but at least 16, plus 2. The first element row is centred at
		// h + h / 2, for example 27 when h is 18.
		int h = Math.max(rows.getFontMetrics(rows.getFont()).getHeight(), 16) + 2;
		user.click(rows, 40, h + h / 2);
		assertEquals("x", outliner.getSelectedNode().toString());
		JCPropertyEditor nested = find(array, JCPropertyEditor.class).get(0);
		assertEquals(List.of("x"), texts(nested));
		user.click(rows, 40, 2 * h + h / 2);
		assertEquals(List.of("y"), texts(nested));

		// In tree order, the first button adds and the second removes, as the assertions show.
		Button[] buttons = find(array, Button.class).toArray(new Button[0]);
		// With y selected, Add puts a new Item at y's index and pushes y back. x stays the same
		// object.
		user.click(buttons[0], 5, 5);
		assertEquals("[x, new, y]", java.util.Arrays.toString(holder.items));
		assertSame(x, holder.items[0]);
		assertEquals(3, outliner.getRootNode().getChildren().size());
		// nothing is selected after the rebuild, so Remove takes the first
		user.click(buttons[1], 5, 5);
		assertEquals("[new, y]", java.util.Arrays.toString(holder.items));
	}

	@Test
	public void anElementAfterAnEmptySlotOpensItsSheet() throws Exception {
		IndexedPropertyEditor array = new IndexedPropertyEditor();
		// A null slot comes first, then y.
		array.setValue(new Item[] { null, new Item("y") });
		user = new AwtUser(array, 600, 260);
		Component rows = null;
		for (Canvas c : find(array.outliner, Canvas.class))
			if (!(c instanceof JCScrollbar)) rows = c;
		int h = Math.max(rows.getFontMetrics(rows.getFont()).getHeight(), 16) + 2;
		// The first element row belongs to y, so the null slot has no row of its own.
		user.click(rows, 40, h + h / 2);
		assertEquals("y", array.outliner.getSelectedNode().toString());
		assertEquals(List.of("y"), texts(array));
	}
}
