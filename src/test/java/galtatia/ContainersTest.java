/*
 * Drives the container controls through AwtUser's real mouse events, under a window shown for each
 * test and disposed after it. Containers post ACTION_EVENTs upward, and holder wraps a control in
 * a Panel whose action callback appends each argument to actions. The tests then check the last
 * entry, child visibility and sizes after clicks and drags.
 */
package galtatia;

import java.awt.Button;
import java.awt.Canvas;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.util.Vector;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.*;

/** Tabs, wizard, splitter, scroll panel and the bordered panels, driven by a user. */
public class ContainersTest {
	Vector actions = new Vector();
	AwtUser user;

	/** A container that records the ACTION_EVENTs posted up to it. */
	Panel holder(Component c) {
		// Uses the old action(Event, Object) callback. Returning true stops the event from going
		// any higher.
		Panel p = new Panel() {
			public boolean action(Event e, Object arg) {
				actions.addElement(arg);
				return true;
			}
		};
		p.setLayout(new java.awt.BorderLayout());
		p.add("Center", c);
		return p;
	}

	@After
	public void tearDown() throws Exception {
		if (user != null)
			user.dispose();
	}

	@Test
	public void tabsSwitchPages() throws Exception {
		TabPanel tabs = new TabPanel();
		Label one = new Label("one"), two = new Label("two"), three = new Label("three");
		tabs.addPage("One", one);
		tabs.addPage("Two", two);
		tabs.addPage("Three", three);
		user = new AwtUser(holder(tabs), 300, 200);
		assertTrue(one.isVisible());
		// x = 150 in a 300-pixel-wide frame lands on the second of three tabs. The action argument
		// is the page name.
		user.click(tabs.tabs, 150, 12);
		assertTrue(two.isVisible());
		assertFalse(one.isVisible());
		assertEquals("Two", actions.lastElement());
		// A new String checks that the page is found by equality, not identity.
		tabs.selectPage(new String("Three"));
		assertEquals(2, tabs.tabs.activeTab);
		assertTrue(three.isVisible());
	}

	@Test
	public void wizardWalksItsPages() throws Exception {
		WizardPanel wizard = new WizardPanel();
		Label[] pages = { new Label("first"), new Label("second"), new Label("third") };
		for (int i = 0; i < 3; i++)
			wizard.addPage("Page" + i, pages[i]);
		user = new AwtUser(holder(wizard), 400, 200);
		// Showing the wizard posts the first page's name.
		assertEquals("Page0", actions.lastElement());
		assertFalse(wizard.previous.isEnabled());
		push(wizard.next);
		push(wizard.next);
		assertTrue(pages[2].isVisible());
		assertEquals("Page2", actions.lastElement());
		// Next is off on the last page and Previous on the first. Finish is expected to be on only
		// at the last page.
		assertFalse(wizard.next.isEnabled());
		push(wizard.previous);
		assertTrue(pages[1].isVisible());
		assertFalse(wizard.finish.isEnabled());
		push(wizard.next);
		push(wizard.finish);
		assertEquals("Finish", actions.lastElement());
		push(wizard.cancel);
		assertEquals("Cancel", actions.lastElement());
		// taken out of its window and put back, the wizard starts again at page 0 with Next on
		java.awt.Container box = wizard.getParent();
		user.frame.remove(box);
		user.frame.add("Center", box);
		user.frame.validate();
		assertTrue(pages[0].isVisible());
		assertTrue(wizard.next.isEnabled());
		assertFalse(wizard.finish.isEnabled());
	}

	void push(Button b) throws Exception {
		// Clicks the middle of the button.
		user.click(b, b.getSize().width / 2, b.getSize().height / 2);
	}

	@Test
	public void splitterBarDrags() throws Exception {
		SplitterPanel split = new SplitterPanel(true);
		Label west = new Label("west"), east = new Label("east");
		split.setPane("West", west);
		split.setPane("East", east);
		user = new AwtUser(split, 300, 200);
		int w = split.getSize().width;
		// The bar starts in the middle, so the west pane is half the width.
		assertEquals(w / 2, west.getSize().width);
		// Pressing 2 px right of the middle lands on the bar. The drag ends at x = 100, so the
		// west pane becomes 100 wide, and east's width of w - 106 leaves 6 px for the bar.
		user.drag(split, w / 2 + 2, 50, 100, 50);
		assertEquals(100, west.getSize().width);
		assertEquals(w - 106, east.getSize().width);
		assertEquals(west.getSize(), split.getViewportSize(new String("West")));
		// the bar keeps its place when the window is laid out again
		split.invalidate();
		user.frame.validate();
		assertEquals(100, west.getSize().width);
		// in a dialog with no frame above it, a splitter opens and follows the pointer
		java.awt.Dialog d = new java.awt.Dialog((java.awt.Frame) null);
		SplitterPanel inDialog = new SplitterPanel(true);
		d.add(inDialog);
		d.pack();
		// Calls the handler directly with a null event at the bar's position. The test passes if
		// nothing throws.
		inDialog.mouseMove(null, inDialog.splitpos, 5);
		d.dispose();
	}

	@Test
	public void scrollPanelScrollsToBothEnds() throws Exception {
		Canvas big = new Canvas() {
			public Dimension preferredSize() {
				return new Dimension(500, 400);
			}
		};
		ScrollPanel scroll = new ScrollPanel(new Label("first"));
		user = new AwtUser(scroll, 250, 200);
		scroll.setScrollComponent(big);
		user.idle();
		assertSame(big, scroll.getScrollComponent());
		// The scrolled component is placed inside the viewport, not in the panel itself.
		assertSame(scroll.viewport, big.getParent());
		Scrollbar bar = scroll.getVScroll();
		assertTrue(bar.isVisible());
		// the thumb dragged to the bottom shows the component's bottom edge
		user.drag(bar, bar.getSize().width / 2, 20, bar.getSize().width / 2, bar.getSize().height + 30);
		// At the end, the component's 400-pixel bottom edge meets the viewport's bottom.
		assertEquals(scroll.viewport.getSize().height, big.getLocation().y + 400);
	}

	@Test
	public void borderedPanelsInset() throws Exception {
		GroupPanel group = new GroupPanel("Group");
		// Thickness 3 puts the child 3 px in from the border panel's edge.
		BorderPanel border = new BorderPanel(3, false);
		Label inner = new Label("inner");
		border.setLayout(new java.awt.BorderLayout());
		border.add("Center", inner);
		group.setLayout(new java.awt.BorderLayout());
		group.add("Center", border);
		group.add("South", new Separator());
		user = new AwtUser(group, 200, 150);
		assertEquals(3, inner.getLocation().x);
		// The inner panel sits below the group's caption, so it starts lower than one line of
		// text.
		assertTrue(border.getLocation().y > group.getFontMetrics(group.getFont()).getHeight());
		group.setEnabled(false);
		assertFalse(border.isEnabled());
		group.setEnabled(true);
		assertTrue(border.isEnabled());
		// a child added afterwards is disabled and enabled with the others
		Label late = new Label("late");
		group.add("North", late);
		group.setEnabled(false);
		assertFalse(late.isEnabled());
		group.setEnabled(true);
		assertTrue(late.isEnabled());
		// an odd thickness is rounded up to even, so a thickness of 1 still draws its two bands
		Separator thin = new Separator(true, true, 1);
		thin.setBackground(java.awt.Color.gray);
		thin.setSize(20, 10);
		java.awt.image.BufferedImage i = new java.awt.image.BufferedImage(20, 10, java.awt.image.BufferedImage.TYPE_INT_RGB);
		thin.paint(i.getGraphics());
		assertEquals(java.awt.Color.gray.brighter().brighter().brighter().getRGB(), i.getRGB(5, 4));
	}
}
