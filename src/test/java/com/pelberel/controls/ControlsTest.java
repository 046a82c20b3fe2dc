/*
 * JUnit checks for the rollover controls, splitter, wait panel, auto-fill field, wrapping label
 * and bordered splash. Events are dispatched straight to components through mouse, or handed to
 * their key listeners, without a visible window in most tests, and paintsInk stands in for looking
 * at the screen.
 */
package com.pelberel.controls;

import static org.junit.Assert.*;

import com.pelberel.controls.splashscreen.BorderedSplash;
import com.pelberel.controls.toolbar.ImageButton;

import java.awt.Button;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.awt.image.MemoryImageSource;
import java.util.Vector;

import org.junit.Test;

import shiva.nm.dialogs.utils.Screen;

/** The rollover buttons and menu bar, splitter, wait panel, auto-fill field, wrapping label, splash. */
public class ControlsTest
{
	private static void mouse(Component c, int id, int x)
	{
		// Arguments after the id: time 0, no modifiers, the given x, y 5, click count 1, not a
		// popup trigger; dispatchEvent delivers it at once rather than through the event queue.
		c.dispatchEvent(new MouseEvent(c, id, 0, 0, x, 5, 1, false));
	}

	/** Whether the component paints anything darker than light grey on a white image. */
	static boolean paintsInk(Component c)
	{
		// The component needs a non-zero size first, since BufferedImage rejects a zero width or
		// height.
		BufferedImage img = new BufferedImage(c.getSize().width, c.getSize().height, BufferedImage.TYPE_INT_RGB);
		java.awt.Graphics g = img.getGraphics();
		g.setColor(Color.white);
		g.fillRect(0, 0, img.getWidth(), img.getHeight());
		// Black colour and a fixed font are set so painting that uses the graphics as given leaves
		// dark pixels; the check below reads only the blue byte.
		g.setColor(Color.black);
		c.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		c.paint(g);
		for (int x = 0; x < img.getWidth(); x++)
			for (int y = 0; y < img.getHeight(); y++)
				if ((img.getRGB(x, y) & 0xff) < 128)
					return true;
		return false;
	}

	@Test
	public void buttonsFireAndMenusMoveIntoTheBar()
	{
		final Vector commands = new Vector();
		RolloverButton b = new RolloverArrowDownButton("Go");
		b.setSize(60, 20);
		b.addActionListener(e -> commands.addElement(e.getActionCommand()));
		mouse(b, MouseEvent.MOUSE_PRESSED, 5);
		// Released at x 70, outside the 60-wide button, so this first click is expected to fire
		// nothing; only the second one counts.
		mouse(b, MouseEvent.MOUSE_RELEASED, 70);
		mouse(b, MouseEvent.MOUSE_PRESSED, 5);
		b.setActionCommand("go");
		mouse(b, MouseEvent.MOUSE_RELEASED, 5);
		assertEquals(1, commands.size());
		assertTrue(paintsInk(b));

		Menu file = new Menu("File");
		file.add(new MenuItem("Open"));
		file.add(new MenuItem("Close"));
		RolloverMenuBar bar = new RolloverMenuBar();
		bar.add(file);
		// The bar is expected to turn each added Menu into a RolloverMenuButton and take its items
		// out of the Menu.
		RolloverMenuButton m = (RolloverMenuButton) bar.getComponent(0);
		assertEquals("File", m.getLabel());
		assertEquals(0, file.getItemCount());
		m.addActionListener(e -> commands.addElement(e.getActionCommand()));
		// Takes the button, cast to RolloverMenu, off its own listeners so the press only records
		// the command, which is expected to be the label.
		m.removeActionListener((RolloverMenu) m);
		mouse(m, MouseEvent.MOUSE_PRESSED, 1);
		assertEquals("File", commands.lastElement());
		assertEquals("go", commands.firstElement());
	}

	@Test
	public void buttonsWithoutALabelMeasureAndPaint()
	{
		RolloverMenuButton m = new RolloverMenuButton();
		m.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		// With no label only 6 pixels of padding are left; the 16-pixel image below gives 16 plus
		// 6, or 22.
		assertEquals(6, m.getPreferredSize().width);
		ImageButton b = new ImageButton(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB));
		b.setLabel(null);
		b.setSize(30, 30);
		assertEquals(22, b.getPreferredSize().width);
		assertTrue(paintsInk(b));
	}

	@Test
	public void splitterMovesToTheReleasePoint()
	{
		Canvas left = new Canvas(), right = new Canvas();
		left.setSize(100, 50);
		SplitterPanel p = new SplitterPanel(left, right);
		p.setSize(300, 50);
		p.doLayout();
		assertEquals(100, left.getSize().width);
		Component bar = p.getComponent(1);
		mouse(bar, MouseEvent.MOUSE_PRESSED, 2);
		mouse(bar, MouseEvent.MOUSE_RELEASED, 50);
		// The 300 width is expected to split as 150 for left, 6 for the bar and 144 for right.
		assertEquals(150, left.getSize().width);
		assertEquals(144, right.getSize().width);
		// A drag past the panel's width is expected to stop left at 290, short of the 300 width.
		p.dragged(500);
		assertEquals(290, left.getSize().width);
	}

	@Test(timeout = 10000)
	public void waitPanelAnimatesUntilStopped() throws Exception
	{
		WaitPanel p = new WaitPanel(true);
		p.setWait(true);
		Screen.waitFor("steps", () -> p.waitCount > 2);
		p.setWait(false);
		// The first pause lets a step already under way finish; the count must then stay put for
		// the next 200 milliseconds.
		Thread.sleep(100);
		int steps = p.waitCount;
		Thread.sleep(200);
		assertEquals(steps, p.waitCount);
	}

	@Test
	public void waitPanelReleasesTheGraphicsOfEachStep()
	{
		final int[] disposed = { 0 };
		WaitPanel p = new WaitPanel() {
			public java.awt.Graphics getGraphics()
			{
				// Each call hands out a new DebugGraphics over an off-screen image whose dispose
				// only counts, so two timer steps must dispose two graphics.
				return new javax.swing.DebugGraphics(new BufferedImage(60, 20, BufferedImage.TYPE_INT_RGB).getGraphics()) {
					public void dispose()
					{
						disposed[0]++;
					}
				};
			}
		};
		p.setSize(60, 20);
		// Called directly with null, without a running timer.
		p.processTimerEvent(null);
		p.processTimerEvent(null);
		assertEquals(2, disposed[0]);
	}

	@Test
	public void autoFillCompletesAndKeepsItsSize()
	{
		AutoFillTextField f = new AutoFillTextField();
		f.addString("beta");
		f.addString("alpha");
		f.getKeyListeners()[0].keyTyped(new KeyEvent(f, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, 'a'));
		assertEquals("alpha", f.getText());
		// The added part is left selected, so the next typed key replaces it.
		assertEquals("lpha", f.getSelectedText());

		Frame frame = Screen.frame("fill");
		AutoFillTextField typed = new AutoFillTextField();
		// This second field sits in a validated frame; after b and a the expected completion is
		// banana, not blueberry.
		frame.add(typed);
		frame.validate();
		typed.addString("banana");
		typed.addString("blueberry");
		typed.addString("cherry");
		typed.getKeyListeners()[0].keyTyped(new KeyEvent(typed, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, 'b'));
		typed.getKeyListeners()[0].keyTyped(new KeyEvent(typed, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, 'a'));
		frame.dispose();
		assertEquals("banana", typed.getText());

		f.setListSize(2);
		f.addString("gamma");
		f.addString("delta");
		f.setText("omega");
		// Enter is expected to store the typed text in the list while keeping it to two entries.
		f.getKeyListeners()[0].keyPressed(new KeyEvent(f, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
		assertEquals(2, f.getStrings().size());
		assertTrue(f.getStrings().contains("omega"));
		f.setListSize(1);
		f.addString("zeta");
		assertEquals(2, f.getStrings().size());
	}

	@Test
	public void wrappingLabelDrawsTextAfterTheLastBreak()
	{
		EnhWrappingLabel one = new EnhWrappingLabel("single line");
		one.setSize(200, 60);
		assertTrue(paintsInk(one));
		// A leading break leaves all the text after the last break, which must still be drawn.
		EnhWrappingLabel two = new EnhWrappingLabel("\nsecond");
		two.setSize(200, 60);
		assertTrue(paintsInk(two));
	}

	@Test(timeout = 10000)
	public void borderedSplashShowsTheImageOverItsFrame() throws Exception
	{
		int[] red = new int[40 * 20];
		java.util.Arrays.fill(red, 0xffff0000);
		Frame f = Screen.frame("app");
		Image img = f.createImage(new MemoryImageSource(40, 20, red, 0, 40));
		BorderedSplash splash = new BorderedSplash(f, img);
		try {
			splash.show();
			Screen.waitFor("splash", splash::isShowing);
			// The 40 by 20 image is expected to grow by 6 in each direction, to 46 by 26.
			assertEquals(new java.awt.Dimension(46, 26), splash.getSize());
			// The window system may report the place the window was made at before the one it is moved to.
			Screen.waitFor("splash over its frame", () -> splash.getLocation().x == f.getLocation().x + 177);
			// Three levels down: splash, its first child, that child's first child, then the
			// canvas holding the image.
			Component canvas = ((Container) ((Container) splash.getComponent(0)).getComponent(0)).getComponent(0);
			assertSame(img, ((galtatia.ImageCanvas) canvas).getImage());
		}
		finally {
			// Both windows are disposed even when an assertion fails.
			splash.dispose();
			f.dispose();
		}
	}
}
