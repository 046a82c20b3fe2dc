/*
 * Tests Debug logging, crash logs that include the thread list, the crash dialogs in both debug
 * modes, and Assert in throwing mode. The dialog tests queue Screen actions before calling
 * crashErrorMessage, so they act on the window it opens. They then delete the crash file it wrote
 * and wait until no CrashMessageBox frame is still displayable.
 */
package com.pelberel.util.debug;

import static org.junit.Assert.*;

import com.pelberel.controls.EnhWrappingLabel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import shiva.nm.dialogs.utils.Screen;

/** Logging, crash logs with the thread list, the crash message boxes and assertions. */
public class DebugTest
{
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	private static String read(String file) throws Exception
	{
		// Decodes with the platform default charset.
		return new String(Files.readAllBytes(new File(file).toPath()));
	}

	/**
	 * Depth-first search for the first EnhWrappingLabel under c.
	 */
	static EnhWrappingLabel label(Container c)
	{
		for (Component child : c.getComponents()) {
			if (child instanceof EnhWrappingLabel)
				return (EnhWrappingLabel) child;
			if (child instanceof Container && label((Container) child) != null)
				return label((Container) child);
		}
		return null;
	}

	/**
	 * True once no CrashMessageBox frame is still displayable.
	 */
	static boolean crashFramesDisposed()
	{
		for (java.awt.Frame f : java.awt.Frame.getFrames())
			if (f instanceof CrashMessageBox && f.isDisplayable())
				return false;
		return true;
	}

	@Test
	public void logsAndWritesCrashLogsWithTheThreadList() throws Exception
	{
		Debug debug = Debug.getInstance(true);
		String log = new File(dir.getRoot(), "app.log").getPath();
		debug.setLogFile(log, false);
		Debug.log("started");
		// Each logged line ends with the platform line separator.
		assertTrue(read(log).endsWith("started" + System.lineSeparator()));
		debug.setLogFile(null, false);

		String crash = new File(dir.getRoot(), "crash.RIP").getPath();
		debug.writeCrashLog(new IllegalStateException("boom"), crash);
		String text = read(crash);
		assertTrue(text.contains("Throwable toString :java.lang.IllegalStateException: boom"));
		assertTrue(text.contains("Thread: " + Thread.currentThread().getName()));

		// The flag is static, so it is switched back off in finally for the other tests.
		Assert.setThrowsException(true);
		try {
			Assert.notNull(null);
			fail();
		}
		catch (AssertionFailedException e) {
			assertEquals("AssertionFailed : Assertion Failed : null object", e.getMessage());
		}
		finally {
			Assert.setThrowsException(false);
		}
	}

	@Test(timeout = 20000)
	public void crashMessageShowsTheLogAndCanBeIgnored() throws Exception
	{
		Debug debug = Debug.getInstance(true);
		String[] shown = new String[1];
		// Reads the label text from the crash window, then presses Ignore. Both are queued before
		// the call that shows the window.
		Screen.later(() -> {
			try {
				shown[0] = label(Screen.window("Unexpected exception caught")).getText();
			}
			catch (InterruptedException e) {
			}
		}, Screen.pressing("Unexpected exception caught", "Ignore"));
		debug.crashErrorMessage(new IllegalStateException("boom"), "while saving", true);
		// Removes the crash file that this call wrote.
		new File(debug.getLastCrashFilename()).delete();
		assertTrue(shown[0].contains("IllegalStateException: boom"));
		assertTrue(shown[0].endsWith("Crash Dialog message : while saving"));
		Screen.waitFor("crash frame disposed", DebugTest::crashFramesDisposed);
	}

	@Test(timeout = 20000)
	public void offModeAsksToCloseTheProgramAndCanBeIgnored() throws Exception
	{
		PrintStream out = System.out, err = System.err;
		// With false, a crash is expected to raise the "Fatal error while running" box, and no
		// CrashModalBox is left showing.
		Debug debug = Debug.getInstance(false);
		try {
			Screen.registerDialogBundle();
			Screen.later(Screen.pressing("Fatal error while running", "Ignore"));
			debug.crashErrorMessage(new IllegalStateException("boom"), "while saving", true);
			new File(debug.getLastCrashFilename()).delete();
			for (Window w : Window.getWindows())
				assertFalse(w instanceof CrashModalBox && w.isShowing());
			Screen.waitFor("crash frame disposed", DebugTest::crashFramesDisposed);
		}
		finally {
			// Returns Debug to the mode the other tests use and restores the standard streams.
			Debug.getInstance(true);
			System.setOut(out);
			System.setErr(err);
		}
	}
}
