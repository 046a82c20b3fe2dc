/*
 * Starts the standalone help viewer through main with a temporary page and drives it by events on
 * the AWT thread. It follows a typed location, moves back and forward through history, copies
 * selected text, and reports locations it cannot load. It also checks how HelpViewerUtil completes
 * locations and that history choices share their entries.
 */
package shiva.nm.dialogs.helpviewer;

import static org.junit.Assert.*;

import com.pelberel.controls.RolloverButton;

import java.awt.Choice;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileWriter;
import java.net.URL;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import shiva.nm.dialogs.utils.Screen;

/** The standalone viewer as its command line starts it. */
public class HelpViewTest
{
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	/**
	 * Writes a minimal HTML page whose title the viewer shows in its window title and history
	 * list.
	 */
	static File page(File dir, String name, String title, String body) throws Exception
	{
		File f = new File(dir, name);
		FileWriter w = new FileWriter(f);
		w.write("<html><head><title>" + title + "</title></head><body><p>" + body + "</p></body></html>");
		w.close();
		return f;
	}

	/**
	 * Depth-first search for the first component of the given type; a non-null label is read
	 * through RolloverButton, so labels are only matched for that type. Each matching subtree is
	 * searched twice, once to test and once to return.
	 */
	static Component find(Container c, Class type, String label)
	{
		for (Component child : c.getComponents()) {
			if (type.isInstance(child) && (label == null || label.equals(((RolloverButton) child).getLabel())))
				return child;
			if (child instanceof Container && find((Container) child, type, label) != null)
				return find((Container) child, type, label);
		}
		return null;
	}

	/**
	 * Dispatches on the event thread and waits, so the press and release handlers have run before
	 * the caller asserts.
	 */
	static void click(Component c) throws Exception
	{
		EventQueue.invokeAndWait(() -> {
			c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false));
			c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_RELEASED, 0, 0, 5, 5, 1, false));
		});
	}

	/**
	 * Types a location and sends Enter, as a user would, on the event thread.
	 */
	static void enter(HelpView hv, String location) throws Exception
	{
		EventQueue.invokeAndWait(() -> {
			hv._urlField.setText(location);
			hv._urlField.dispatchEvent(new KeyEvent(hv._urlField, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
		});
	}

	@Test
	public void browsesTwoPagesBackAndForwardAndCopies() throws Exception
	{
		File one = page(dir.getRoot(), "one.html", "First Page", "Welcome &amp; hello");
		File two = page(dir.getRoot(), "two.html", "Second Page", "Copy this text");
		// The arguments are the start page's URL and the window title, which is how the window is
		// then found.
		HelpView.main(new String[] { one.toURI().toString(), "My help" });
		HelpView hv = (HelpView) Screen.window("My help");
		try {
			assertNotNull(hv.getMenuBar());
			// The &amp; entity in the page body is shown as a plain ampersand.
			assertEquals("Welcome & hello", hv.getBrowserBean().getText().trim());

			enter(hv, two.getPath());
			assertEquals("Second Page", hv.getTitle());
			Choice history = (Choice) find(hv, Choice.class, null);
			// Entries are listed newest first.
			assertEquals("Second Page", history.getItem(0));
			assertEquals("First Page", history.getItem(1));

			Component back = find(hv, RolloverButton.class, "Back");
			Component forward = find(hv, RolloverButton.class, "Forward");
			assertFalse(forward.isEnabled());
			click(back);
			assertEquals("First Page", hv.getTitle());
			assertEquals(one.toURI().toURL(), hv.getBrowserBean().getDocumentURL());
			// Back is disabled again on the first page.
			assertFalse(back.isEnabled());
			click(forward);
			assertEquals("Second Page", hv.getTitle());
			assertTrue(back.isEnabled());

			Component copy = hv.getCopyButton();
			assertFalse(copy.isEnabled());
			// Characters 0 to 9 of "Copy this text" are "Copy this".
			EventQueue.invokeAndWait(() -> hv.getBrowserBean().select(0, 9));
			// The copy button is only enabled once the bean has been clicked with text selected.
			click(hv.getBrowserBean());
			assertTrue(copy.isEnabled());
			click(copy);
			assertEquals("Copy this", Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));

			enter(hv, "nowhere://none.html");
			// An unknown scheme puts the same message in both the title and the location field.
			assertEquals("Document nowhere://none.html not found", hv.getTitle());
			assertEquals("Document nowhere://none.html not found", hv._urlField.getText());
			enter(hv, new File(dir.getRoot(), "none.html").getPath());
			assertTrue(hv.getBrowserBean().getErrorMessage().contains("none.html"));
			// For a missing file, the error message becomes the displayed text.
			assertEquals(hv.getBrowserBean().getErrorMessage(), hv.getBrowserBean().getText());
		}
		finally {
			hv.dispose();
		}
	}

	@Test
	public void locationsKeepTheirSchemeAndEveryViewerShowsTheHistory() throws Exception
	{
		HelpViewerUtil util = HelpViewerUtil.getInstance(true);
		assertEquals("file://localhost/filelist.html", util.formCompleteURL("filelist.html").toExternalForm());
		URL web = new URL("http://example.com/help/a.html");
		assertEquals(web.toExternalForm(), util.formCompleteURL(web).toExternalForm());
		String jar = "jar:file:/help/a.jar!/x.html";
		// http, jar and mailto locations keep their scheme and text, whether passed as a String or
		// as a URL.
		assertEquals(jar, util.formCompleteURL(jar).toExternalForm());
		assertEquals(jar, util.formCompleteURL(new URL(jar)).toExternalForm());
		assertEquals("mailto:someone@example.org", util.formCompleteURL("mailto:someone@example.org").toExternalForm());
		assertEquals("file://localhost/C:/help/a.html", util.formCompleteURL("C:\\help\\a.html").toExternalForm());

		HelpViewHistoryChoice one = new HelpViewHistoryChoice(), two = new HelpViewHistoryChoice();
		try {
			two.addItem(web, "Web Page");
			// An entry added through one choice shows up selected in another, so they share their
			// history.
			assertEquals("Web Page", ((Choice) one.getComponent(0)).getSelectedItem());
			assertSame(web, one.getSelectedURL());
		} finally {
			one.dispose();
			two.dispose();
		}
	}
}
