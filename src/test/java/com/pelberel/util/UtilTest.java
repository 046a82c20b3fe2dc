/*
 * Tests SyncQueue blocking, DateUtil's zone handling and the command classes. The DateUtil test
 * changes the JVM default time zone and restores it in a finally block. Rename and Manager are
 * minimal Command and CommandManagerIF implementations, so CommandLoader can build a command by
 * class name with a manager argument.
 */
package com.pelberel.util;

import static org.junit.Assert.*;

import com.pelberel.nm.frontend.commands.CommandLoader;
import com.pelberel.nm.frontend.commands.CommandManagerIF;
import com.pelberel.nm.frontend.commands.StringResources;

import java.awt.Button;
import java.awt.event.ActionEvent;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.Vector;

import org.junit.Test;

/** SyncQueue, DateUtil, and commands run from providers, buttons and the loader. */
public class UtilTest
{
	@Test(timeout = 10000)
	public void syncQueueBlocksUntilPutAndKeepsOrder() throws Exception
	{
		final SyncQueue q = new SyncQueue();
		// The producer sleeps 100 ms first, so get() is reached while the queue is empty and must
		// block.
		new Thread(() -> {
			try {
				Thread.sleep(100);
			}
			catch (InterruptedException e) {
			}
			q.put("a");
			q.put("b");
		}).start();
		assertEquals("a", q.get());
		assertEquals("b", q.get());
	}

	@Test
	public void dateUtilGivesSummerTimeForAGmtMachine()
	{
		TimeZone saved = TimeZone.getDefault();
		// With the machine set to GMT, DateUtil is expected to hand back a BST zone that has
		// summer time.
		TimeZone.setDefault(TimeZone.getTimeZone("GMT"));
		try {
			GregorianCalendar cal = DateUtil.getCalendarInstance();
			assertEquals("BST", cal.getTimeZone().getID());
			cal.set(2020, Calendar.JULY, 1);
			assertTrue(cal.getTimeZone().inDaylightTime(cal.getTime()));
			// October 2023 has five Sundays; summer time runs to the last one, the 29th.
			cal.set(2023, Calendar.OCTOBER, 25);
			assertTrue(cal.getTimeZone().inDaylightTime(cal.getTime()));
			long now = System.currentTimeMillis();
			// getTSDateInstance should be one hour ahead of now while summer time is on, within
			// 1000 ms.
			long shift = cal.getTimeZone().inDaylightTime(new java.util.Date(now)) ? 3600000 : 0;
			assertEquals(now + shift, DateUtil.getTSDateInstance().getTime(), 1000);
		}
		finally {
			TimeZone.setDefault(saved);
		}
	}

	/** A command of the kind a program loads by name for its undo manager. */
	public static class Rename extends com.pelberel.nm.frontend.commands.Command
	{
		int runs;

		public Rename(CommandManagerIF manager)
		{
			super(manager);
		}

		public boolean canExecute()
		{
			return true;
		}

		public StringResources getStringResources()
		{
			return new StringResources("IDS_Rename", "IDS_RenameHint", "IDS_RenameText");
		}

		public boolean executeCommand()
		{
			// Counts the run, then returns true.
			return ++runs > 0;
		}

		public boolean undo()
		{
			return false;
		}
	}

	static class Manager implements CommandManagerIF
	{
		Vector commands = new Vector();

		public void addCommand(com.pelberel.nm.frontend.commands.Command c)
		{
			commands.addElement(c);
		}

		public boolean executeCommand(com.pelberel.nm.frontend.commands.Command c)
		{
			// Runs a command only when it reports that it can run.
			return c.canExecute() && c.executeCommand();
		}

		public boolean canExecute(com.pelberel.nm.frontend.commands.Command c)
		{
			return c.canExecute();
		}
	}

	@Test
	public void commandsRunFromProvidersButtonsAndLoader()
	{
		final int[] runs = new int[1];
		Command count = () -> runs[0]++;
		CommandProvider p = new CommandProviderImpl();
		// setCommand returns the command it replaced, which is null on the first set.
		assertNull(p.setCommand("count", count));
		assertFalse(p.execute("other"));
		Button b = new Button("Count");
		b.addActionListener(new ActionListenerCommandAdapter("count", p));
		// One adapter looks the command up by name in the provider and the other holds it
		// directly, so one ActionEvent runs it twice.
		b.addActionListener(new ActionListenerCommandAdapter(count));
		b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, "Count"));
		assertEquals(2, runs[0]);

		Manager m = new Manager();
		// The manager goes to Rename's constructor. The command must then appear in the manager's
		// list without this test adding it.
		Rename r = (Rename) CommandLoader.loadCommand(Rename.class.getName(), new Object[] { m });
		assertSame(r, m.commands.firstElement());
		assertTrue(r.execute());
		assertEquals(1, r.runs);
		assertFalse(r.canUndo());
		// Object is not a command, so loading it gives null.
		assertNull(CommandLoader.loadCommand("java.lang.Object"));
	}
}
