/*
 * Runs MessageBox.DoModal against a real owner frame while actions scheduled with Screen.later
 * find the box by its title and press buttons or post key and closing events. Checks the icon,
 * which buttons exist for a button set, and the result returned for each action.
 */
package shiva.nm.dialogs.utils;

import static org.junit.Assert.*;

import java.applet.Applet;
import java.awt.AWTEvent;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MessageBoxTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private Frame frame;

	@Before
	public void setUp()
	{
		Screen.registerDialogBundle();
		frame = Screen.frame("owner");
	}

	@After
	public void tearDown() throws Exception
	{
		// Closed from the event thread, as a program's handler does; this disposes the boxes again.
		EventQueue.invokeAndWait(frame::dispose);
	}

	private static void post(AWTEvent e)
	{
		Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(e);
	}

	/**
	 * Returns an action that posts a key press to the window with the given title; Runnable cannot
	 * throw checked exceptions, so InterruptedException is wrapped.
	 */
	private static Runnable key(String title, int code)
	{
		return () -> {
			try {
				Window w = Screen.window(title);
				post(new KeyEvent(w, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, code, KeyEvent.CHAR_UNDEFINED));
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		};
	}

	@Test(timeout = 20000)
	public void showsLabelsAndIconAndReturnsThePressedButton() throws Exception
	{
		// The icon path is relative to the program's code base, its working directory here.
		File gifs = tmp.newFolder("gifs");
		ImageIO.write(new BufferedImage(32, 32, BufferedImage.TYPE_BYTE_BINARY), "gif", new File(gifs, "quest32.gif"));
		String userDir = System.getProperty("user.dir");
		// user.dir is restored in finally so later tests see the original directory.
		System.setProperty("user.dir", gifs.getParent());
		// Filled by the action scheduled below and read only after DoModal has returned.
		Object[] seen = new Object[3];
		try {
			// The inspection runs first and then No is pressed, both while DoModal below is
			// blocked.
			Screen.later(() -> {
				try {
					MessageBox mb = (MessageBox) Screen.window("Question");
					seen[0] = mb.icon == null ? null : mb.icon.getMinimumSize();
					seen[1] = Screen.button(mb, "Yes");
					seen[2] = Screen.button(mb, "Cancel");
				} catch (InterruptedException e) {
					throw new RuntimeException(e);
				}
			}, Screen.pressing("Question", "No"));
			assertEquals(ModalBox.MBNO, MessageBox.DoModal(frame, "Go on?", "Question", ModalBox.MBYESNO));
		} finally {
			System.setProperty("user.dir", userDir);
		}
		assertEquals(new Dimension(32, 32), seen[0]);
		assertNotNull(seen[1]);
		// MBYESNO has no Cancel button.
		assertNull(seen[2]);
	}

	@Test(timeout = 20000)
	public void enterEscapeAndClosingGiveTheirResults() throws Exception
	{
		Screen.later(key("Enter", KeyEvent.VK_ENTER));
		// Enter returns the default button passed as the last argument, MBOK.
		assertEquals(ModalBox.MBOK, MessageBox.DoModal(frame, "m", "Enter", ModalBox.MBOKCANCEL, ModalBox.MBOK));

		Label inside = new Label("x");
		frame.add(inside);
		Screen.later(key("Escape", KeyEvent.VK_ESCAPE));
		// The owner here is a component inside the frame rather than the frame itself.
		assertEquals(ModalBox.MBCANCEL, MessageBox.DoModal(inside, "m", "Escape", ModalBox.MBOKCANCEL));

		// Closing picks the first of Cancel, No, Dismiss, OK that the box has.
		Applet applet = new Applet();
		frame.add(applet);
		Screen.later(() -> {
			try {
				post(new WindowEvent(Screen.window("Close"), WindowEvent.WINDOW_CLOSING));
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		});
		// Of OK and No, only No is in the closing order, so closing gives MBNO.
		assertEquals(ModalBox.MBNO, MessageBox.DoModal(applet, "m", "Close", ModalBox.MBOK | ModalBox.MBNO));
	}
}
