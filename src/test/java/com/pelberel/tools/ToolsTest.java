/*
 * Unit tests for the timer, heap, formatting, error queue, class and string helpers and image
 * loader: each test drives the class under test and asserts on its return values or on what a
 * listener records. The timer and error-queue tests work across threads, so they poll with
 * Screen.waitFor under a JUnit timeout instead of asserting at once. Two tests use reflection to
 * swap a private Vector in ErrorQueue or TimerManagerBase for a subclass that starts a second
 * thread at a chosen moment. This forces an interleaving that timing alone would rarely hit.
 */
package com.pelberel.tools;

import static org.junit.Assert.*;

import com.pelberel.resources.manager.ResUtil;

import java.awt.Canvas;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Vector;

import org.junit.Test;

import shiva.nm.dialogs.utils.Screen;

/** Timers, Heap, FormatUtil, the error queue, ClassHelpers, StringHelpers and ImageLoader. */
public class ToolsTest
{
	@Test(timeout = 20000)
	public void timerSendsEventsUntilRemovedAndAfterReadding() throws Exception
	{
		// A Vector has synchronized methods, so the timer thread can add events while the test
		// thread reads the count.
		final Vector events = new Vector();
		TimerListener l = new TimerListenerAdapter() {
			public void processTimerEvent(TimerEvent e)
			{
				events.addElement(e);
			}
		};
		TimerManager.addTimerListener(l, 60);
		// The interval given at registration is read back unchanged.
		assertEquals(60, TimerManager.getInterval(l));
		// Two events, not one, show that delivery repeats.
		Screen.waitFor("two events", () -> events.size() >= 2);
		TimerManager.removeTimerListener(l);
		TimerEvent e = (TimerEvent) events.firstElement();
		assertEquals(60, e.getInterval());
		assertTrue(e.timeDiff() >= 0);
		// The first sleep lets an event already in flight land. The count taken afterwards must
		// then hold still over another 200 ms, which is more than three 60 ms intervals.
		Thread.sleep(200);
		int count = events.size();
		Thread.sleep(200);
		assertEquals(count, events.size());
		// Adding the same listener again after removing it must restart delivery.
		TimerManager.addTimerListener(l, 60);
		Screen.waitFor("events again", () -> events.size() > count);
		TimerManager.removeTimerListener(l);
	}

	@Test
	public void heapIsFirstInFirstOut()
	{
		// The test expects first-in-first-out order: pop gives "a" first, while peekLast gives the
		// element pushed most recently.
		Heap h = new Heap();
		h.push("a");
		h.push("b");
		assertEquals("b", h.peekLast());
		assertEquals("a", h.pop());
		assertEquals("b", h.pop());
		assertTrue(h.empty());
	}

	@Test
	public void formatUtilWritesDurations()
	{
		// 90061000 ms is 86400000 (a day) plus 3600000 (an hour) plus 60000 (a minute) plus 1000
		// (a second). When there is a days part, the expected text ends at minutes.
		assertEquals("1 days, 1 hours, 1 minutes.", FormatUtil.timeToDateString(90061000L));
		// 125999 ms is 2 minutes and 5.999 seconds. Seconds are truncated to 5, and a zero hours
		// field is still written.
		assertEquals("0 hours, 2 minutes, 5 seconds.", FormatUtil.timeToDateString(125999L));
	}

	/**
	 * An error source whose readiness the test can flip. It records the ID of each error handed to
	 * it.
	 */
	static class Source implements ErrorSource
	{
		Vector handled = new Vector();
		boolean ready = true;

		public boolean isReadyToHandleError(ErrorRecord error)
		{
			return ready;
		}

		public void errorOccured(ErrorRecord error)
		{
			handled.addElement(error.getID());
		}
	}

	@Test(timeout = 20000)
	public void errorQueueHandsEveryReadyRecordAtOnce() throws Exception
	{
		// The busy source refuses E0. The test expects E1 and E2, posted after it, to be delivered
		// anyway.
		Source busy = new Source(), ready = new Source();
		busy.ready = false;
		ErrorQueue q = new ErrorQueue("errors");
		q.postError(new ErrorRecord(busy, "E0"));
		q.postError(new ErrorRecord(ready, "E1"));
		q.postError(new ErrorRecord(ready, "E2"));
		Screen.waitFor("E1", () -> ready.handled.size() > 0);
		// The pause gives the queue time to deliver E2, so checking for exactly 2 proves that both
		// ready records arrived, not just the first.
		Thread.sleep(500);
		assertEquals(2, ready.handled.size());
		// Makes busy ready at the end, so E0 is no longer refused.
		busy.ready = true;
	}

	@Test(timeout = 20000)
	public void errorPostedDuringAnotherPostIsDelivered() throws Exception
	{
		final Source ready = new Source();
		final ErrorQueue q = new ErrorQueue("errors");
		final Thread poster = Thread.currentThread();
		// The list is read with get(null), so it is a static field shared by every ErrorQueue. The
		// wait below lets records left by earlier tests drain first.
		Field list = ErrorQueue.class.getDeclaredField("errors");
		list.setAccessible(true);
		final Vector saved = (Vector) list.get(null);
		Screen.waitFor("an empty queue", () -> saved.isEmpty());
		// A second post arrives between the first one's add and its look at the count.
		list.set(null, new Vector() {
			boolean posted;

			// Fires only once, and only on the test thread, just after the first record is added.
			// It posts E2 from another thread. The join is capped at 500 ms, so the test thread
			// carries on even if that post is blocked behind the first.
			public void addElement(Object o)
			{
				super.addElement(o);
				if (!posted && Thread.currentThread() == poster) {
					posted = true;
					Thread other = new Thread(() -> q.postError(new ErrorRecord(ready, "E2")));
					other.start();
					try {
						other.join(500);
					}
					catch (InterruptedException e) {
					}
				}
			}
		});
		try {
			q.postError(new ErrorRecord(ready, "E1"));
			Screen.waitFor("both errors", () -> ready.handled.size() == 2);
		}
		finally {
			// Puts the real static list back even if the wait fails.
			list.set(null, saved);
		}
	}

	@Test
	public void classHelpersBuildObjectsByName()
	{
		// Arguments after the class name go to a matching constructor, here StringBuffer("abc").
		// An unknown class gives null instead of an exception.
		assertEquals("abc", ClassHelpers.createFromName("java.lang.StringBuffer", "abc").toString());
		assertTrue(ClassHelpers.createFromName("java.util.Vector") instanceof Vector);
		assertNull(ClassHelpers.createFromName("no.such.Thing"));
	}

	@Test
	public void stringHelpersSplitLists()
	{
		// The empty token between the two commas is dropped.
		assertArrayEquals(new String[] { "a", "b" }, StringHelpers.parseString("a,,b", ","));
		assertArrayEquals(new int[] { 1, 2 }, StringHelpers.parseInts2("1;2", ";"));
		// Unlike parseInts2, parseInts gives null when any token is not a number.
		assertNull(StringHelpers.parseInts("1;x", ";"));
		// Maps a KeyEvent constant name to its key code.
		assertEquals(KeyEvent.VK_ENTER, StringHelpers.VK("VK_ENTER"));
	}

	@Test
	public void imageLoaderLoadsCachesAndFindsBundleImages()
	{
		Screen.registerDialogBundle();
		String file = new File(ImageLoader.getImageURL("gifs/iconinfo.gif").getPath()).getPath();
		Canvas c = new Canvas();
		Object owner = new Object();
		Image img = ImageLoader.getImage(owner, file, c);
		assertEquals(16, img.getWidth(c));
		// A second owner asking for the same path gets the identical Image, so images are cached
		// by path and not by owner.
		assertSame(img, ImageLoader.getImage(new Object(), file, c));
		ImageLoader.removeMe(owner);
		assertNull(ImageLoader.getImage("no-such.gif", c));
		assertNotNull(ImageLoader.getImageResource("IDR_MBICONQUESTION"));
		assertNotNull(ResUtil.getImage("IDR_MBICONSTOP"));
	}

	@Test(timeout = 20000)
	public void listenerAddedAsTheTimerFindsNoneGetsEvents() throws Exception
	{
		// The timer thread is read from the new instance but not started until the listener list
		// has been swapped, so the timer's first look at the list goes through the subclass.
		final TimerManagerBase tm = new TimerManagerBase();
		final Vector events = new Vector();
		final TimerListener l = new TimerListenerAdapter() {
			public void processTimerEvent(TimerEvent e)
			{
				events.addElement(e);
			}
		};
		Field threadField = TimerManagerBase.class.getDeclaredField("_timerThread");
		Field listeners = TimerManagerBase.class.getDeclaredField("_listeners");
		threadField.setAccessible(true);
		listeners.setAccessible(true);
		final Thread timer = (Thread) threadField.get(tm);
		// The listener arrives between the timer's look at the empty list and its pause.
		listeners.set(tm, new Vector() {
			boolean added;

			// On the timer thread only, and only the first time the list is empty, another thread
			// adds the listener. The timer has already seen zero but must still deliver an event.
			public int size()
			{
				int n = super.size();
				if (n == 0 && !added && Thread.currentThread() == timer) {
					added = true;
					Thread adder = new Thread(() -> tm.addTimerListener(l, 50));
					adder.start();
					try {
						adder.join(500);
					}
					catch (InterruptedException e) {
					}
				}
				return n;
			}
		});
		// Daemon, so this timer cannot keep the JVM running after the test.
		timer.setDaemon(true);
		timer.start();
		Screen.waitFor("an event", () -> events.size() > 0);
		tm.removeTimerListener(l);
	}

	@Test
	public void imageLoaderRetriesAFailedLoadAndClosesTheFilesItChecks() throws Exception
	{
		final File gif = new File(ImageLoader.class.getResource("/iconinfo.gif").toURI());
		// The nanoTime suffix gives a name that does not exist yet, so the first load attempt must
		// fail.
		final File late = new File(System.getProperty("java.io.tmpdir"), "late" + System.nanoTime() + ".gif");
		late.deleteOnExit();
		// After the first wait, this tracker copies the real gif into place. The non-null result
		// at the assertion therefore comes from a retry.
		MediaTracker t = new MediaTracker(new Canvas()) {
			public void waitForAll() throws InterruptedException
			{
				super.waitForAll();
				// The file appears once the first try has failed.
				if (!late.exists())
					try {
						Files.copy(gif.toPath(), late.toPath());
					}
					catch (IOException e) {
						fail(e.toString());
					}
			}
		};
		assertNotNull(ImageLoader.getImage(late.getPath(), t));

		// Set directly: a frame holding an applet, left by another test, would give its code base.
		ImageLoader.mainImageDirectory = new File("gifs").toURI().toString();
		try {
			// Counts open descriptors through /proc/self/fd, which exists on Linux only. Twenty
			// lookups may leave fewer than ten extra open, so each lookup must close what it
			// opens.
			int open = new File("/proc/self/fd").list().length;
			for (int i = 0; i < 20; i++)
				assertNotNull(ImageLoader.getImageURL("iconinfo.gif"));
			assertTrue(new File("/proc/self/fd").list().length < open + 10);
		}
		finally {
			// Clears both static directories so that later tests resolve them again.
			ImageLoader.mainImageDirectory = ImageLoader.mainImageDirectoryUnqualified = null;
		}
	}
}
