/*
 * Builds the dialog utility panels inside a packed frame and checks their sizes and how they pass
 * enabled state down to their children. The first two tests never show the frame. They expect
 * disabling and re-enabling a MyPanel, DEPanel or CheckBoxPanel to restore each child's own state,
 * including children added while the parent was disabled. The MediaPanel tests load an animation
 * by document base or by frame and check its preferred size and first frame change.
 */
package shiva.nm.dialogs.utils;

import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class PanelsTest
{
	private Frame frame;

	@Before
	public void setUp()
	{
		Screen.registerDialogBundle();
		frame = new Frame("panels");
	}

	@After
	public void tearDown()
	{
		frame.dispose();
	}

	@Test
	public void panelsLayOutAndRestoreTheirChildrensStates()
	{
		ButtonPanel buttons = new ButtonPanel();
		buttons.add("A");
		buttons.add("Longer");
		MyPanel mine = new MyPanel();
		Button on = new Button("on"), off = new Button("off");
		mine.add(on);
		mine.add(off);
		off.setEnabled(false);
		CheckBoxPanel checked = new CheckBoxPanel("Options", true);
		Button option = new Button("option");
		checked.add(option);
		frame.add("North", buttons);
		frame.add("Center", mine);
		frame.add("South", checked);
		frame.pack();

		// Child 0 is a separator; the buttons themselves sit in buttonPanel.
		assertTrue(buttons.getComponent(0) instanceof galtatia.Separator);
		Dimension row = buttons.buttonPanel.getMinimumSize();
		// Expected height is the button row plus 2 plus two margins of 10; for example a 23-pixel
		// row gives 45.
		assertEquals(2 + row.height + 2 * 10, buttons.getMinimumSize().height);

		mine.setEnabled(false);
		assertFalse(on.isEnabled());
		mine.setEnabled(true);
		assertTrue(on.isEnabled());
		// off was disabled on its own, so re-enabling the parent must bring it back disabled
		// rather than enabled.
		assertFalse(off.isEnabled());

		// The checkbox state, not setEnabled, greys the panel's children here.
		checked.setState(false);
		assertFalse(option.isEnabled());
		checked.setState(true);
		assertTrue(option.isEnabled());

		assertEquals(new Insets(2, 2, 2, 2), new BorderPanel(true).getInsets());
		MessageLabel message = new MessageLabel("Saved.");
		frame.add("East", message);
		frame.pack();
		assertTrue(message.getMinimumSize().width > 20);
	}

	@Test
	public void childrenAddedWhileDisabledAreGreyedAndRestoredToo()
	{
		MyPanel mine = new MyPanel();
		DEPanel de = new DEPanel();
		CheckBoxPanel checked = new CheckBoxPanel("Options", true);
		Button a = new Button("a"), b = new Button("b"), c = new Button("c");
		mine.add(new Button("first"));
		de.add(new Button("first"));
		checked.add(new Button("first"));
		// All three parents are disabled before a, b and c are added, so the children join a panel
		// that is already greyed.
		mine.setEnabled(false);
		de.setEnabled(false);
		checked.setState(false);
		mine.add(a);
		de.add(b);
		checked.add(c);
		mine.setEnabled(true);
		de.setEnabled(true);
		checked.setState(true);
		mine.setEnabled(false);
		de.setEnabled(false);
		checked.setState(false);
		// After a full enable and disable cycle, the late children follow the parent like the
		// first ones.
		assertFalse(a.isEnabled() || b.isEnabled() || c.isEnabled());
		mine.setEnabled(true);
		de.setEnabled(true);
		checked.setState(true);
		assertTrue(a.isEnabled() && b.isEnabled() && c.isEnabled());
	}

	@Test(timeout = 20000)
	public void mediaPanelWhoseFrameCannotBeFetchedMeasuresAsUnloaded() throws Exception
	{
		java.net.URL base = getClass().getResource("/shiva/nm/dialogs/utils/");
		java.applet.Applet applet = new java.applet.Applet() {
			public java.net.URL getDocumentBase() { return base; }
		};
		// No animation named "none" exists under the base, so the panel reports -1 by -1 as its
		// unloaded size.
		MediaPanel animation = new MediaPanel(applet, "none", 2);
		assertEquals(new Dimension(-1, -1), animation.getPreferredSize());
	}

	@Test(timeout = 20000)
	public void mediaPanelMadeBeforeItsFrameShowsAnimates() throws Exception
	{
		MediaPanel animation = new MediaPanel(frame, "shiva/nm/dialogs/utils/anim", 2);
		// The 16 by 16 size is known before the frame is shown.
		assertEquals(new Dimension(16, 16), animation.getPreferredSize());
		frame.add(animation);
		frame.pack();
		frame.setVisible(true);
		// A 20 ms timeout makes the frame change quickly enough for the 5-second wait.
		animation.setTimeOut(20);
		animation.setVisible(true);
		try {
			Screen.waitFor("second frame", () -> animation.index == 1 && animation.offScrImage != null);
		} finally {
			// Stops the animation even when the wait fails, so it does not keep running into later
			// tests.
			animation.stop();
		}
	}
}
