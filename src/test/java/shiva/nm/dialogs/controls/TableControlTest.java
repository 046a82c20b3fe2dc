/*
 * Puts a two-column TableControl on screen and clicks its second row with a Robot. Checks the
 * header buttons' labels and 20 px height, the selected index, and the pixel colours: blue behind
 * the selected row with white text, and a white unselected row.
 */
package shiva.nm.dialogs.controls;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;

import org.junit.Test;

import shiva.jclass.bwt.JCButton;
import shiva.jclass.bwt.JCHeader;
import shiva.jclass.bwt.JCListComponent;

public class TableControlTest
{
	@Test(timeout = 20000)
	public void tableShowsItsHeadingsAndTheClickedRowWhiteOnBlue() throws Exception
	{
		Frame frame = new Frame("table");
		try {
			TableControl table = new TableControl(new String[] { "Host", "Status" });
			table.addItem(new String[] { "alpha", "up" });
			table.addItem(new String[] { "beta", "down" });
			frame.add(table);
			frame.pack();
			frame.setVisible(true);
			Robot robot = new Robot();
			robot.setAutoWaitForIdle(true);
			// Waits up to 100 x 20 ms = 2 s for the table to show, then gives painting another 200
			// ms.
			for (int i = 0; i < 100 && !table.isShowing(); i++)
				robot.delay(20);
			robot.delay(200);

			JCHeader header = table.getHeader();
			assertEquals(20, header.getHeight());
			assertEquals("Host", ((JCButton) header.getComponent(0)).getLabel());
			assertEquals("Status", ((JCButton) header.getComponent(1)).getLabel());

			JCListComponent list = table.getList();
			int row = list.getFontMetrics(list.getFont()).getHeight();
			Point p = list.getLocationOnScreen();
			// Takes one row as one font height, so row + row / 2 is the middle of the second row.
			robot.mouseMove(p.x + 2, p.y + row + row / 2);
			robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
			robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
			assertEquals(1, table.getSelectedIndex());
			assertEquals(Color.blue, robot.getPixelColor(p.x + 1, p.y + row + row / 2));
			// The first row, not selected, keeps a white background.
			assertEquals(Color.white, robot.getPixelColor(p.x + 1, p.y + row / 2));
			boolean text = false;
			// Any white pixel across the first column's width on the selected row counts as its
			// text.
			for (int x = 0; x < header.getComponent(0).getWidth(); x++)
				text |= robot.getPixelColor(p.x + x, p.y + row + row / 2).equals(Color.white);
			assertTrue("white text on the selected row", text);
		} finally {
			frame.dispose();
		}
	}
}
