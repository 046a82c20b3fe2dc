/*
 * Checks how the labels split, wrap and paint, and what ControlGraphics draws. LFWrappingLabel
 * gives each line its own component. WrappingLabel wraps to the width of its container and keeps
 * large text off the top edge. SunkenEdge draws dark and light edges and then shrinks the
 * rectangle it is given.
 */
package shiva.nm.dialogs.edit;

import static org.junit.Assert.*;

import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class LabelsTest
{
	@Test
	public void labelsSplitAndWrapAndBordersAreDrawn()
	{
		Frame frame = new Frame("labels");
		try {
			// The Java literal holds a backslash followed by n, not a newline, and that sequence
			// also splits into two lines.
			LFWrappingLabel lines = new LFWrappingLabel("first line\\nsecond line");
			assertEquals(2, lines.getComponentCount());
			lines.setText("one\ntwo");
			assertEquals("two", ((WrappingLabel) lines.getComponent(1)).getText());

			WrappingLabel wrapping = new WrappingLabel("alpha beta gamma delta epsilon zeta eta theta iota");
			Panel narrow = new Panel(new BorderLayout());
			narrow.add("Center", wrapping);
			frame.add("West", narrow);
			frame.add("Center", lines);
			frame.setSize(300, 200);
			frame.addNotify();
			frame.validate();
			narrow.setSize(80, 100);
			narrow.validate();
			// One line is taken as the font height plus one pixel.
			int oneLine = wrapping.getFontDetails().getHeight() + 1;
			assertEquals(80, wrapping.getMinimumSize().width);
			// More than two lines' height means the words wrapped onto at least three lines in the
			// 80 px column.
			assertTrue(wrapping.getMinimumSize().height > 2 * oneLine);
		} finally {
			frame.dispose();
		}

		// With a 24 pt font the first line starts below the top edge instead of being cut by it.
		WrappingLabel big = new WrappingLabel("HELLO");
		big.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 24));
		big.setSize(200, 40);
		big.setBackground(Color.gray);
		BufferedImage text = new BufferedImage(200, 40, BufferedImage.TYPE_INT_RGB);
		Graphics tg = text.getGraphics();
		tg.setColor(Color.white);
		big.paint(tg);
		// A new TYPE_INT_RGB image starts black, so an all-black top row means paint drew nothing
		// on it.
		for (int x = 0; x < 200; x++)
			assertEquals(Color.black.getRGB(), text.getRGB(x, 0));

		BufferedImage image = new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB);
		Graphics g = image.getGraphics();
		Canvas c = new Canvas();
		c.setBackground(Color.gray);
		Rectangle r = new Rectangle(0, 0, 20, 20);
		ControlGraphics.SunkenEdge(c, g, r);
		// Left edge: the gray background darkened three times.
		assertEquals(Color.gray.darker().darker().darker().getRGB(), image.getRGB(0, 5));
		// Right edge: the background brightened three times.
		assertEquals(Color.gray.brighter().brighter().brighter().getRGB(), image.getRGB(19, 5));
		// The rectangle loses 2 px on each side: (0, 0, 20, 20) becomes (2, 2, 16, 16).
		assertEquals(new Rectangle(2, 2, 16, 16), r);
		// Just inside the right edge at x = 17 the border is black.
		assertEquals(Color.black.getRGB(), image.getRGB(17, 5));
	}
}
