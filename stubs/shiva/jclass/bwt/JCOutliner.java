/*
 * Stands in for the widget family's outliner: a tree of JCOutlinerNodes under a root folder,
 * shown by a galtatia.TreeView with its scrollbar as needed. Selecting a node sends a
 * JCOutlinerEvent to the item listeners; a JCOutlinerListener hears outlinerNodeSelectBegin
 * first, and may refuse the selection there, and outlinerNodeSelectEnd last.
 */
package shiva.jclass.bwt;

import galtatia.TreeNode;
import galtatia.TreeView;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

public class JCOutliner extends JCContainer implements JCOutlinerInterface, ItemListener {
	TreeView tree = new TreeView();
	JCOutlinerFolderNode root;
	Vector itemListeners = new Vector();
	/** The tree row of the last selection the listeners let through. */
	TreeNode accepted;
	int scrollbar_display = BWTEnum.DISPLAY_AS_NEEDED, visible_rows;

	public JCOutliner() {
		setLayout(new GridLayout(1, 1));
		add(tree);
		tree.addItemListener(this);
	}

	public JCOutlinerFolderNode getRootNode() {
		return root;
	}

	public void setRootNode(JCOutlinerFolderNode root) {
		this.root = root;
		folderChanged(root);
	}

	/** Shows the nodes again after a folder's children changed; folders keep their state. */
	public void folderChanged(JCOutlinerNode folder) {
		tree.clear();
		accepted = null;
		if (root != null) show(root, null);
	}

	void show(JCOutlinerNode node, TreeNode parent) {
		boolean open = node.tree_node == null || tree.isExpanded(node.tree_node);
		tree.addNode(node.tree_node = new TreeNode(node.toString(), node), parent);
		if (!(node instanceof JCOutlinerFolderNode)) return;
		Vector c = ((JCOutlinerFolderNode) node).children;
		for (int i = 0; i < c.size(); i++)
			show((JCOutlinerNode) c.elementAt(i), node.tree_node);
		if (open) tree.expand(node.tree_node);
	}

	public JCOutlinerNode getSelectedNode() {
		TreeNode t = tree.getSelectedNode();
		return t == null ? null : (JCOutlinerNode) t.getTagalong();
	}

	public Object[] getSelectedObjects() {
		return getSelectedNode() == null ? new Object[0] : new Object[] { getSelectedNode() };
	}

	public void addItemListener(JCItemListener l) {
		itemListeners.addElement(l);
	}

	public void removeItemListener(JCItemListener l) {
		itemListeners.removeElement(l);
	}

	/** The tree view selected a node. */
	public void itemStateChanged(ItemEvent e) {
		JCOutlinerEvent ev = new JCOutlinerEvent(this, getSelectedNode(), true);
		Vector l = (Vector) itemListeners.clone();
		for (int i = 0; i < l.size(); i++)
			if (l.elementAt(i) instanceof JCOutlinerListener)
				((JCOutlinerListener) l.elementAt(i)).outlinerNodeSelectBegin(ev);
		if (!ev.getAllowChange()) {
			tree.selectNode(accepted);
			return;
		}
		accepted = tree.getSelectedNode();
		for (int i = 0; i < l.size(); i++)
			((JCItemListener) l.elementAt(i)).itemStateChanged(ev);
		for (int i = 0; i < l.size(); i++)
			if (l.elementAt(i) instanceof JCOutlinerListener)
				((JCOutlinerListener) l.elementAt(i)).outlinerNodeSelectEnd(ev);
	}

	/** The tree view shows its scrollbar as needed, as DISPLAY_AS_NEEDED asks. */
	public void setScrollbarDisplay(int v) {
		scrollbar_display = v;
	}

	/** Without a preferred height, the outliner asks for this many rows. */
	public void setVisibleRows(int rows) {
		visible_rows = rows;
		invalidate();
	}

	public Dimension preferredSize() {
		Dimension d = super.preferredSize();
		if (pref_height == 0 && visible_rows > 0) {
			Font f = getFont();
			// a tree view row: the font's height, at least its 16-pixel icons, and 2 pixels
			int row = Math.max(getFontMetrics(f != null ? f : new Font("Dialog", Font.PLAIN, 12))
				.getHeight(), 16) + 2;
			d.height = visible_rows * row + insets.top + insets.bottom;
		}
		return d;
	}
}
