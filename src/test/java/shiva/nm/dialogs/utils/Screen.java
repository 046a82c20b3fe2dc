package shiva.nm.dialogs.utils;

import com.pelberel.resources.manager.ResUtil;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.function.BooleanSupplier;

/**
 * Test helpers: waits for windows on screen and presses their buttons through the event queue.
 */
public class Screen {
	private static boolean registered;

	/** Registers the bundle that a program using these dialogs registers. */
	public static synchronized void registerDialogBundle() {
		if (!registered)
			ResUtil.registerBundleNow("com.pelberel.resources.DialogBundle");
		registered = true;
	}

	public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 5000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out waiting for " + what);
			Thread.sleep(20);
		}
	}

	/** The showing dialog or frame with this title. */
	public static Window window(String title) throws InterruptedException {
		Window[] found = new Window[1];
		waitFor(title, () -> {
			for (Window w : Window.getWindows()) {
				String t = w instanceof Dialog ? ((Dialog) w).getTitle()
						: w instanceof Frame ? ((Frame) w).getTitle() : null;
				if (w.isShowing() && title.equals(t))
					found[0] = w;
			}
			return found[0] != null;
		});
		return found[0];
	}

	public static Button button(Container c, String label) {
		for (Component child : c.getComponents()) {
			if (child instanceof Button && label.equals(((Button) child).getLabel()))
				return (Button) child;
			if (child instanceof Container) {
				Button b = button((Container) child, label);
				if (b != null)
					return b;
			}
		}
		return null;
	}

	/** Presses the button labelled so in the window titled so, from the event thread. */
	public static void press(String title, String label) throws InterruptedException {
		Button b = button(window(title), label);
		if (b == null)
			throw new AssertionError("no button " + label + " in " + title);
		Toolkit.getDefaultToolkit().getSystemEventQueue()
				.postEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, label));
	}

	private static boolean inModalLoop(Thread caller) {
		for (StackTraceElement frame : caller.getStackTrace())
			if (frame.getClassName().endsWith("WaitDispatchSupport") && frame.getMethodName().equals("enter"))
				return true;
		return false;
	}

	/**
	 * Runs the steps on another thread once the caller waits in a modal dialog's loop: a dialog
	 * hidden before its loop starts would keep the caller waiting.
	 */
	public static Thread later(Runnable... steps) {
		Thread caller = Thread.currentThread();
		Thread t = new Thread(() -> {
			try {
				waitFor("modal loop", () -> inModalLoop(caller));
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
			for (Runnable step : steps)
				step.run();
		});
		t.start();
		return t;
	}

	public static Runnable pressing(String title, String label) {
		return () -> {
			try {
				press(title, label);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		};
	}

	public static Frame frame(String title) {
		Frame f = new Frame(title);
		f.setBounds(100, 100, 400, 300);
		f.setVisible(true);
		return f;
	}
}
