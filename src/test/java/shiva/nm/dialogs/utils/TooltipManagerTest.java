/*
 * Shows a TooltipManager tip over a button by dispatching mouse enter and exit events directly,
 * then checks the popup's component, its size and that it hides on exit. It also checks that
 * removing a tip twice and adding an over-long tip both throw.
 */
package shiva.nm.dialogs.utils;

import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.NoSuchElementException;

import org.junit.Test;

public class TooltipManagerTest
{
	/**
	 * Scans every window for a showing TooltipPopup and returns null when none is up.
	 */
	private static TooltipPopup showingTip()
	{
		for (Window w : Window.getWindows())
			if (w instanceof TooltipPopup && w.isShowing())
				return (TooltipPopup) w;
		return null;
	}

	@Test(timeout = 20000)
	public void tipShowsAfterTheDelayAndGoesOnExit() throws Exception
	{
		Frame frame = Screen.frame("tips");
		frame.setLayout(new FlowLayout());
		Button button = new Button("Save");
		frame.add(button);
		frame.validate();
		TooltipManager tm = new TooltipManager();
		try {
			// With a delay of 0 the tip appears right after the enter event, so the wait stays
			// short.
			tm.setDelay(0);
			tm.addTooltip(button, "Saves the file");
			Screen.waitFor("button on screen", button::isShowing);
			button.dispatchEvent(new MouseEvent(button, MouseEvent.MOUSE_ENTERED, System.currentTimeMillis(), 0, 5, 5, 0, false));
			Screen.waitFor("tip", () -> showingTip() != null);
			TooltipPopup tip = showingTip();
			assertSame(button, tip.getComponent());
			Screen.waitFor("tip sized", () -> tip.getSize().width > 6);

			button.dispatchEvent(new MouseEvent(button, MouseEvent.MOUSE_EXITED, System.currentTimeMillis(), 0, 5, 5, 0, false));
			// dispatchEvent runs the exit synchronously, so the tip must already be hidden without
			// a wait.
			assertFalse(tip.isShowing());

			tm.removeTooltip(button);
			try {
				tm.removeTooltip(button);
				fail("removed twice");
			} catch (NoSuchElementException expected) {
			}
			try {
				// One character over MAX_TIPLENGTH is enough to be rejected.
				tm.addTooltip(button, "x".repeat(tm.MAX_TIPLENGTH + 1));
				fail("tip too long");
			} catch (IllegalArgumentException expected) {
			}
		} finally {
			// Called directly so the manager is released in finally whatever the test outcome.
			tm.finalize();
			frame.dispose();
		}
	}
}
