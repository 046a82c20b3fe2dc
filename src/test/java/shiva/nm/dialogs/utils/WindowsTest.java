/*
 * Shows the dialog and frame classes on a visible owner frame and drives them with posted events.
 * It checks that a YesNoDialog disables its owner while open, reports its answer and comes back as
 * the same instance for the same owner. It checks that closing a CloseableFrame tells its client
 * and disabling it greys its menus, that a DetachBox goes away on Dismiss, and that a modal
 * OurDialog blocks its caller until hidden.
 */
package shiva.nm.dialogs.utils;

import static org.junit.Assert.*;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.Panel;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class WindowsTest
{
	private Frame frame;

	@Before
	public void setUp()
	{
		Screen.registerDialogBundle();
		frame = Screen.frame("owner");
	}

	@After
	public void tearDown()
	{
		frame.dispose();
	}

	@Test(timeout = 20000)
	public void yesNoDialogDisablesItsOwnerAndTellsTheAnswer() throws Exception
	{
		Dialog[] dismissed = new Dialog[1];
		DialogClient client = d -> dismissed[0] = d;
		YesNoDialog dialog = YesNoDialog.getYesNoDialog(frame, client, "Sure?", "Delete it?");
		dialog.setVisible(true);
		// The owner is disabled as soon as the dialog is shown.
		assertFalse(frame.isEnabled());
		Screen.press("Sure?", "Yes");
		Screen.waitFor("dismissal", () -> dismissed[0] == dialog);
		assertTrue(dialog.answeredYes());
		assertTrue(frame.isEnabled());

		// A second request with the same owner returns the same dialog, retitled.
		assertSame(dialog, YesNoDialog.getYesNoDialog(frame, client, "Again?", "Keep it?"));
		// Cleared so the wait below sees the second dismissal rather than the first one.
		dismissed[0] = null;
		dialog.setVisible(true);
		Screen.press("Again?", "No");
		Screen.waitFor("dismissal", () -> dismissed[0] == dialog);
		assertFalse(dialog.answeredYes());
		dialog.dispose();
	}

	@Test(timeout = 20000)
	public void framesAndDialogsShowCloseAndDisable() throws Exception
	{
		// CloseableFrame over BaseFrame: closing tells the client, disabling greys the menus.
		Panel panel = new Panel();
		Panel[] closed = new Panel[1];
		CloseableFrame f = new CloseableFrame("closeable", p -> closed[0] = p, panel);
		MenuBar bar = new MenuBar();
		Menu menu = new Menu("File");
		bar.add(menu);
		f.setMenuBar(bar);
		f.setSize(200, 100);
		f.setVisible(true);
		f.setEnabled(false);
		assertFalse(menu.isEnabled());
		f.setEnabled(true);
		assertTrue(menu.isEnabled());
		// Posted like a close-box click, so the client is told asynchronously.
		Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING));
		Screen.waitFor("panelDismissed", () -> closed[0] == panel);
		f.dispose();

		// DetachBox shows the panel in its own frame until Dismiss.
		Panel detached = new Panel();
		detached.add(new Label("details"));
		DetachBox.DoDetachBox(frame, detached, "Detached");
		Frame box = (Frame) Screen.window("Detached");
		Screen.press("Detached", "Dismiss");
		// Dismiss disposes the detached frame, which makes it no longer displayable.
		Screen.waitFor("dismiss", () -> !box.isDisplayable());

		// A modal, blocking OurDialog holds its caller until it is hidden.
		OurDialog dialog = new OurDialog(frame, "Blocking", true) {};
		dialog.setSize(100, 80);
		// Hiding must wait until the caller is inside the modal loop; a dialog hidden earlier
		// would leave setVisible below blocked forever.
		Screen.later(() -> {
			try {
				Screen.window("Blocking").setVisible(false);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		});
		// Blocks here until the helper thread hides the dialog.
		dialog.setVisible(true);
		assertFalse(dialog.isVisible());
		dialog.dispose();
	}
}
