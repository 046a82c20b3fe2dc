package galtatia;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.*;

/** A user expands, selects, moves with keys and scrolls a TreeView in a window. */
public class TreeViewTest {
	TreeView tree = new TreeView();
	TreeNode a = new TreeNode("A", null), a1 = new TreeNode("A1", null);
	TreeNode a1a = new TreeNode("A1a", null), a1b = new TreeNode("A1b", null);
	Vector items = new Vector();
	AwtUser user;

	@Before
	public void setUp() throws Exception {
		tree.addNode(a, null);
		tree.addNode(a1, a);
		tree.addNode(a1a, a1);
		tree.addNode(a1b, a1);
		for (int i = 0; i < 30; i++)
			tree.addNode(new TreeNode("Leaf" + i, null), null);
		tree.addItemListener(e -> items.addElement(e.getItem()));
	}

	@After
	public void tearDown() throws Exception {
		if (user != null)
			user.dispose();
	}

	int row(int i) {
		return i * tree.getCanvas().line_height + tree.getCanvas().line_height / 2;
	}

	@Test
	public void expandSelectKeysAndScroll() throws Exception {
		user = new AwtUser(tree, 200, 220);
		TreeViewCanvas c = tree.getCanvas();
		Component bar = c.vscroll;
		assertTrue(bar.isVisible());
		// the +/- box of A (level 0), then of A1 (level 1)
		user.click(c, 9, row(0));
		assertTrue(tree.isExpanded(a));
		user.click(c, 8 + 5 + c.iconw / 2 + 4, row(1));
		assertTrue(tree.isExpanded(a1));
		// the label of A1a, level 2
		user.click(c, 2 * c.iconw + 8 + 10 + 4, row(2));
		assertSame(a1a, tree.getSelectedNode());
		assertEquals(a1a, items.lastElement());
		user.key(KeyEvent.VK_DOWN);
		assertSame(a1b, tree.getSelectedNode());
		assertEquals(a1b, items.lastElement());
		// one click on the scrollbar's down arrow scrolls one row
		user.click(bar, 8, bar.getSize().height - 4);
		assertEquals(1, c.first_visible);
		assertSame(a1, c.display.elementAt(0));
		// the thumb dragged to the bottom shows the last rows
		int thumb = ((shiva.jclass.bwt.JCScrollbar) bar).getValue();
		user.drag(bar, 8, 50, 8, bar.getSize().height + 40);
		assertTrue(c.first_visible > thumb);
		assertEquals("Leaf29", ((TreeNode) c.display.lastElement()).getName());
	}

	@Test
	public void removedSelectionIsForgotten() throws Exception {
		tree.expand(a);
		tree.expand(a1);
		tree.selectNode(a1a);
		tree.deleteNode(a);
		assertNull(tree.getSelectedNode());
		tree.selectNode((TreeNode) tree.getCanvas().root_nodes.elementAt(0));
		tree.clear();
		assertNull(tree.getSelectedNode());
	}
}
