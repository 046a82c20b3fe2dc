/*
 * JUnit checks for three AWT pieces: the progress dialog's texts before and after an update, a
 * tiled background painted into an off-screen image, and the raised edge that BorderFactory draws,
 * which also shrinks the rectangle it is given.
 */
package com.pelberel.awt;

import static org.junit.Assert.*;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.awt.image.MemoryImageSource;

import org.junit.Test;

import shiva.nm.dialogs.utils.Screen;

/** Progress dialog, tiled background and bevel borders. */
public class AwtTest
{
	@Test
	public void progressDialogShowsItsTitlesAndPercent() throws Exception
	{
		// The dialog reads its texts from the registered bundle, so registration comes before it
		// is built.
		Screen.registerDialogBundle();
		Frame f = Screen.frame("copy");
		try {
			ProgressDialog d = new ProgressDialog(f);
			assertEquals("Progress", d.getTitle());
			assertEquals("Transferring file :", d.progPanel.prompt.getText());
			d.setLabel("a.txt");
			d.update(40);
			assertEquals("Transferring data", d.getTitle());
			assertEquals("a.txt", d.progPanel.label.getText());
			assertEquals(40, d.progPanel.meter.getPercent());
		}
		finally {
			// In finally so a failing assertion still closes the frame.
			f.dispose();
		}
	}

	@Test
	public void tiledBackgroundCoversItsArea()
	{
		int[] red = new int[10 * 10];
		java.util.Arrays.fill(red, 0xffff0000);
		TiledBackground t = new TiledBackground();
		t.setImage(t.getToolkit().createImage(new MemoryImageSource(10, 10, red, 0, 10)));
		// 25 is not a multiple of the 10-pixel tile, so pixel 24,24 proves the partial third tile
		// is painted too.
		t.setSize(25, 25);
		BufferedImage img = new BufferedImage(25, 25, BufferedImage.TYPE_INT_RGB);
		t.paint(img.getGraphics());
		assertEquals(0xffff0000, img.getRGB(24, 24));
		assertEquals(0xffff0000, img.getRGB(0, 0));
	}

	@Test
	public void bordersAreLightAboveAndDarkBelow()
	{
		Canvas c = new Canvas();
		c.setBackground(Color.gray);
		BufferedImage img = new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB);
		Rectangle r = new Rectangle(0, 0, 20, 20);
		BorderFactory.getInstance().raisedEdge(c, img.getGraphics(), r);
		assertEquals(Color.gray.brighter().brighter().brighter().getRGB(), img.getRGB(0, 0));
		assertEquals(Color.black.getRGB(), img.getRGB(19, 19));
		// The edge is expected to take two pixels on each side: 0,0 by 20 by 20 becomes 2,2 by 16
		// by 16.
		assertEquals(new Rectangle(2, 2, 16, 16), r);
		// A new TYPE_INT_RGB image starts black, so black here means the inner area is left
		// unpainted.
		assertEquals(Color.black.getRGB(), img.getRGB(3, 3));
	}
}
