/*
 * Shows two WaitAnimation dialogs and one WaitAnim dialog over a real frame. With an applet, the
 * dialog disables it while shown and re-enables it once hidden, and its Stop button reaches the
 * canceller. The WaitAnim dialog's setMessage replaces the label text and lays the label out
 * again.
 */
package shiva.nm.dialogs.animations;

import static org.junit.Assert.*;

import java.applet.Applet;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;

import org.junit.Test;

import shiva.nm.dialogs.utils.MediaPanel;
import shiva.nm.dialogs.utils.Screen;

public class WaitAnimationTest
{
	static class Working extends WaitAnimation
	{
		Working(Applet applet, Panel message, MediaPanel animation, java.awt.event.ActionListener canceller)
		{
			super(applet, message, "Working", animation, false, 20, canceller);
		}

		Working(Frame parent, Panel message, MediaPanel animation)
		{
			super(parent, message, "Working alone", animation, false);
		}

		/**
		 * Both subclasses build the dialog contents with initialize() before making it visible.
		 */
		public void display()
		{
			initialize();
			setVisible(true);
		}
	}

	static class Loading extends WaitAnim
	{
		Loading(Frame parent, MediaPanel animation)
		{
			super(parent, "Loading...", "Loading", animation, false, 20);
		}

		public void display()
		{
			initialize();
			pack();
			setVisible(true);
		}
	}

	@Test(timeout = 20000)
	public void animationsShowStopAndDisposeAfterCleanup() throws Exception
	{
		Screen.registerDialogBundle();
		Frame frame = Screen.frame("app");
		Applet applet = new Applet();
		frame.add(applet);
		// A one-element array so the canceller lambda can record that it ran.
		boolean[] stopped = new boolean[1];
		try {
			Panel message = new Panel();
			message.add(new Label("Copying files"));
			Working working = new Working(applet, message, new MediaPanel(frame, "shiva/nm/dialogs/utils/anim", 2), e -> stopped[0] = true);
			working.display();
			assertFalse(applet.isEnabled());
			Screen.press("Working", "Stop");
			// The canceller may run after press returns, so the flag is polled until it is set.
			Screen.waitFor("canceller", () -> stopped[0]);
			working.setVisible(false);
			// Hiding the dialog gives the applet its enabled state back.
			assertTrue(applet.isEnabled());
			working.cleanup();
			working.dispose();

			// Without an applet there is nothing to disable.
			Working alone = new Working(frame, message, new MediaPanel(frame, "shiva/nm/dialogs/utils/anim", 2));
			alone.display();
			alone.setVisible(false);
			alone.dispose();

			Loading loading = new Loading(frame, new MediaPanel(frame, "shiva/nm/dialogs/utils/anim", 2));
			loading.display();
			assertTrue(Screen.window("Loading").isShowing());
			loading.setMessage("Almost done");
			assertEquals("Almost done", ((Label) loading.msgPanel.getComponent(0)).getText());
			// A nonzero width shows that the new label was laid out, not just stored.
			assertTrue(loading.msgPanel.getComponent(0).getWidth() > 0);
			loading.dispose();
		} finally {
			// Disposing the frame in finally releases its native resources even when an assertion
			// fails.
			frame.dispose();
		}
	}
}
