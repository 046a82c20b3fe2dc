/*
 * Drives OCHDialog and OCHPanel by posting button presses on the event queue, then reads the log
 * each Page writes to check the order in which the dialog calls a page's check, OK, cancel, help
 * and focus hooks. The first test uses a bare page. The second uses a TabDialogPanel of two pages,
 * then a NoTabDialogPanel inside an OCHPanel. Dismissal is seen through the client lambdas, which
 * store the closed dialog or panel where the test polls for it. setUp registers the dialog bundle
 * before any dialog is built.
 */
package shiva.nm.dialogs.utils;

import static org.junit.Assert.*;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.TextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class OCHDialogTest
{
	/** A dialog page that logs what the dialog asks of it. */
	static class Page extends DialogPanel
	{
		/**
		 * One log is shared by every page of a test, so the order of calls across pages shows up
		 * in a single string.
		 */
		StringBuffer log;
		/**
		 * Returned by checkControls, so setting it false makes the next OK press fail its check.
		 */
		boolean valid = true;

		Page(StringBuffer log)
		{
			this.log = log;
		}

		public boolean CreateControls() { add(new TextField("value")); return true; }
		/**
		 * panelName is null for a page that was never added to a tabbed panel (the first test
		 * expects "check null"), and it is the tab name after addPanel (the second expects "check
		 * Advanced").
		 */
		public boolean checkControls() { log.append("check " + panelName + ","); return valid; }
		public boolean OKClicked() { log.append("ok " + panelName + ","); return true; }
		public boolean CancelClicked() { log.append("cancel,"); return true; }
		public void HelpClicked() { log.append("help " + panelName + ","); }
		public void GotFocus() { log.append("focus " + panelName + ","); }
	}

	private Frame frame;
	/**
	 * Holds the last dialog handed to the client; the tests poll it because presses are only
	 * posted, not run at once.
	 */
	private Dialog[] dismissed = new Dialog[1];
	private DialogClient client = d -> dismissed[0] = d;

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
	public void dialogAsksABareDialogPanelBeforeClosing() throws Exception
	{
		StringBuffer log = new StringBuffer();
		Page page = new Page(log);
		page.CreateControls();
		// The first OK press must be refused, so the dialog has to stay open.
		page.valid = false;
		OCHDialog dialog = new OCHDialog(frame, client, page, "Settings", true);
		dialog.setVisible(true);
		Screen.press("Settings", "Help");
		Screen.press("Settings", "OK");
		Screen.waitFor("check", () -> log.toString().equals("help null,check null,"));
		assertTrue(dialog.isShowing());
		page.valid = true;
		Screen.press("Settings", "OK");
		Screen.waitFor("dismissal", () -> dismissed[0] == dialog);
		// A passing OK runs the check again before the ok hook, which gives two checks in all.
		assertEquals("help null,check null,check null,ok null,", log.toString());
		assertFalse(dialog.wasCancelled());

		Page other = new Page(log);
		OCHDialog cancelled = new OCHDialog(frame, client, other, "Other", true);
		cancelled.setVisible(true);
		Screen.press("Other", "Cancel");
		Screen.waitFor("dismissal", () -> dismissed[0] == cancelled);
		assertTrue(log.toString().endsWith("cancel,"));
		assertTrue(cancelled.wasCancelled());
	}

	@Test(timeout = 20000)
	public void tabPagesAreAllCheckedBeforeAnyCommits() throws Exception
	{
		StringBuffer log = new StringBuffer();
		Page general = new Page(log), advanced = new Page(log);
		TabDialogPanel tabs = new TabDialogPanel();
		tabs.addPanel("General", general);
		tabs.addPanel("Advanced", advanced);
		assertTrue(tabs.create());
		OCHDialog dialog = new OCHDialog(frame, client, tabs, "Tabs", true, true, true, true, false);
		dialog.setVisible(true);
		// This constructor's flags leave the dialog without a Cancel button.
		assertNull(Screen.button(dialog, "Cancel"));

		general.showMe();
		// Each showMe selects its own tab, so the last call decides which page is current.
		advanced.showMe();
		assertEquals("Advanced", tabs.whichPanel());
		advanced.valid = false;
		log.setLength(0);
		Screen.press("Tabs", "Help");
		Screen.press("Tabs", "OK");
		Screen.waitFor("refusal", () -> log.indexOf("check Advanced") >= 0);
		// No page logged an ok, so one failing page blocks the commit of every page, including the
		// General page that passed.
		assertEquals(-1, log.indexOf("ok "));
		// Help goes only to the current tab, and it runs before the check.
		assertTrue(log.toString().startsWith("help Advanced,"));
		advanced.valid = true;
		Screen.press("Tabs", "OK");
		Screen.waitFor("dismissal", () -> dismissed[0] == dialog);

		// OCHPanel over a NoTabDialogPanel tells its PanelClient.
		Panel[] closed = new Panel[1];
		NoTabDialogPanel single = new NoTabDialogPanel();
		single.addPanel("Only", new Page(log));
		OCHPanel panel = new OCHPanel(p -> closed[0] = p, single);
		// Once embedded, the panel's OK button belongs to the owner frame, which is why the press
		// targets the "owner" title.
		frame.add(panel);
		frame.validate();
		log.setLength(0);
		Screen.press("owner", "OK");
		Screen.waitFor("panelDismissed", () -> closed[0] == panel);
		assertEquals("check Only,ok Only,", log.toString());
	}
}
