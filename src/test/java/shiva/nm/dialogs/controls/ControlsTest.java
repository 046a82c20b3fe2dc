/*
 * Exercises the dialog controls. A DoubleListPanel shows the values of the key picked in its left
 * list, by key or mouse, and has a draggable splitter. A SplitterPanel keeps its bar inside the
 * panel. PicturePanel rejects unknown caption positions and adds by index, GrayLabel sizes itself
 * from its lines, and TableCell measures text plus a fixed image slot.
 */
package shiva.nm.dialogs.controls;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Label;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Hashtable;
import java.util.Vector;

import org.junit.Test;

import galtatia.MultiColumnList;

public class ControlsTest
{
	/**
	 * Depth-first search by simple class name, returning the first match in child order or null
	 * when nothing in the tree matches.
	 */
	private static Component find(Container c, String simpleName)
	{
		for (Component child : c.getComponents()) {
			if (child.getClass().getSimpleName().equals(simpleName))
				return child;
			if (child instanceof Container) {
				Component found = find((Container) child, simpleName);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	@Test(timeout = 20000)
	public void doubleListInADialogShowsTheClickedKeysValues() throws Exception
	{
		Hashtable table = new Hashtable();
		Vector fruit = new Vector();
		fruit.addElement("apple");
		fruit.addElement("pear");
		table.put("fruit", fruit);
		table.put("veg", new Vector());
		Frame frame = new Frame("owner");
		Dialog dialog = new Dialog(frame, "lists");
		try {
			DoubleListPanel lists = new DoubleListPanel(table, "Kinds", "Items", "Chosen:");
			dialog.add(lists);
			dialog.pack();
			dialog.setSize(400, 300);
			dialog.validate();
			dialog.setVisible(true);
			MultiColumnList left = lists.getLeftList();
			// The first paint selects the first key on the event thread and shows its values.
			shiva.nm.dialogs.utils.Screen.waitFor("first paint", () -> lists.label.getText().equals("Chosen: fruit"));
			assertEquals("fruit", left.getCellValue(0, 0));
			assertEquals("pear", lists.getRightList().getCellValue(1, 0));

			Component rows = find(left, "MultiColumnCanvas");
			((java.awt.event.KeyListener) rows).keyPressed(new java.awt.event.KeyEvent(rows, java.awt.event.KeyEvent.KEY_PRESSED, 0, 0, java.awt.event.KeyEvent.VK_DOWN, java.awt.event.KeyEvent.CHAR_UNDEFINED));
			assertEquals("Chosen: veg", lists.label.getText());
			assertEquals(0, lists.getRightList().countItems());
			// A press at y = 3 lands in the first row, selecting "fruit" again.
			rows.dispatchEvent(new MouseEvent(rows, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, 5, 3, 1, false));
			assertEquals("fruit", lists.leftSelection());
			assertEquals("pear", lists.getRightList().getCellValue(1, 0));
			assertEquals("Chosen: fruit", lists.label.getText());

			// Dragging the splitter 40 px to the right widens the left list.
			Component bar = find(lists, "Splitter");
			int x = bar.getX();
			bar.dispatchEvent(new MouseEvent(bar, MouseEvent.MOUSE_PRESSED, 0, 0, 3, 5, 1, false));
			bar.dispatchEvent(new MouseEvent(bar, MouseEvent.MOUSE_DRAGGED, 0, 0, 40, 5, 1, false));
			bar.dispatchEvent(new MouseEvent(bar, MouseEvent.MOUSE_RELEASED, 0, 0, 0, 5, 1, false));
			// The bar and the left list's width both move by the 40 px drag distance.
			assertEquals(x + 40, bar.getX());
			assertEquals(x + 40, left.getBounds().width);
		} finally {
			dialog.dispose();
			frame.dispose();
		}
	}

	@Test
	public void splitterPanelInAnOwnerlessDialogLaysOutEachSideAndKeepsTheBarInside()
	{
		// No owner frame; addNotify creates the peers without showing the dialog.
		Dialog dialog = new Dialog((Frame) null, "split");
		try {
			SplitterPanel split = new SplitterPanel();
			dialog.add(split);
			dialog.addNotify();
			split.setBounds(0, 0, 300, 100);
			// Laying out after each add covers a panel with no side, with one side and with both
			// sides.
			split.doLayout();
			Label left = new Label("left"), right = new Label("right");
			split.add(left);
			split.doLayout();
			split.add(right);
			split.doLayout();

			// Released far past the right edge, the bar stays 20 px inside it.
			Component bar = split.getComponent(0);
			bar.dispatchEvent(new MouseEvent(bar, MouseEvent.MOUSE_PRESSED, 0, 0, 3, 5, 1, false));
			bar.dispatchEvent(new MouseEvent(bar, MouseEvent.MOUSE_DRAGGED, 0, 0, 40, 5, 1, false));
			bar.dispatchEvent(new MouseEvent(bar, MouseEvent.MOUSE_RELEASED, 0, 0, 400, 5, 1, false));
			// A release at x = 400 on a 300 px panel leaves the right label 21 px wide.
			assertEquals(21, right.getWidth());
		} finally {
			dialog.dispose();
		}
	}

	@Test
	public void picturesGrayLabelsAndCellsMeasureThemselves()
	{
		BufferedImage image = new BufferedImage(10, 12, BufferedImage.TYPE_INT_RGB);
		PicturePanel picture = new PicturePanel(image, "caption", "south");
		// The canvas prefers exactly the 10 x 12 image size.
		assertEquals(new Dimension(10, 12), picture.m_pictureCanvas.getPreferredSize());
		// The picture canvas and its caption.
		assertEquals(2, picture.getComponentCount());
		try {
			// "middle" is not an accepted caption position and throws PicturePanelException.
			new PicturePanel(image, "caption", "middle");
			fail("bad position");
		} catch (PicturePanelException expected) {
		}
		try {
			// Adding by index is refused with the same exception.
			picture.add(new Label(), 0);
			fail("add by index");
		} catch (PicturePanelException expected) {
		}

		Frame frame = new Frame();
		try {
			GrayLabel gray = new GrayLabel("one\ntwo", GrayLabel.CENTER);
			frame.add(gray);
			frame.addNotify();
			// Two lines separated by a newline make the minimum height two font heights.
			assertEquals(2 * gray.getFontMetrics(gray.getFont()).getHeight(), gray.getMinimumSize().height);
			try {
				// An alignment outside the GrayLabel constants is rejected.
				gray.setAlignment(7);
				fail("bad alignment");
			} catch (IllegalArgumentException expected) {
			}
			TableCell cell = new TableCell("text", image, TableCell.ALIGN_RIGHT);
			cell.setUnderlined(true);
			java.awt.FontMetrics fm = gray.getFontMetrics(gray.getFont());
			// The width adds 16 and 5 to the text width, whatever the 10 px image width.
			assertEquals(fm.stringWidth("text") + 16 + 5, cell.calcWidth(fm));
			// For a font 13 px high this is max(13, 16) + 6 = 22.
			assertEquals(Math.max(fm.getHeight(), 16) + 6, cell.calcHeight(fm));
		} finally {
			frame.dispose();
		}
	}
}
