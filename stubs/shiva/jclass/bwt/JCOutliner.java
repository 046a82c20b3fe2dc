/*
 * Stands in for the widget family's outliner: a tree of JCOutlinerNodes under a root folder,
 * shown by a galtatia.TreeView with its scrollbar as needed. Selecting a node sends a
 * JCOutlinerEvent to the item listeners; a JCOutlinerListener hears outlinerNodeSelectBegin
 * first, and may refuse the selection there, and outlinerNodeSelectEnd last. A double click
 * (the tree view's action) opens or closes a folder, which its listeners hear of before (they
 * may refuse it) and after, and sends a JCActionEvent. Without rootVisible the root's children
 * are the top rows; while batched, changes are shown only when the batch ends. The tree view has
 * one selection, its own row height and indent: the other bean properties are kept for builders.
 */
package shiva.jclass.bwt;

import galtatia.TreeNode;
import galtatia.TreeView;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

public class JCOutliner extends JCContainer implements JCOutlinerInterface, ItemListener,
	ActionListener {
	public static final int COLLAPSED = 0, EXPANDED = 1;

	TreeView tree = new TreeView();
	JCOutlinerFolderNode root;
	Vector itemListeners = new Vector(), actionListeners = new Vector();
	/** The tree row of the last selection the listeners let through. */
	TreeNode accepted;
	int scrollbar_display = BWTEnum.DISPLAY_AS_NEEDED, visible_rows;
	boolean multiple, auto_select = true, batched, root_visible = true;
	int node_height = BWTEnum.FONT_HEIGHT, node_indent = 16, spacing;

	public JCOutliner() {
		setLayout(new GridLayout(1, 1));
		add(tree);
		tree.addItemListener(this);
		tree.addActionListener(this);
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
		if (batched) return;
		tree.clear();
		accepted = null;
		if (root != null && root_visible) show(root, null);
		for (int i = 0; root != null && !root_visible && i < root.children.size(); i++)
			show((JCOutlinerNode) root.children.elementAt(i), null);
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

	public boolean getAllowMultipleSelections() {
		return multiple;
	}

	public void setAllowMultipleSelections(boolean v) {
		multiple = v;
	}

	public boolean getAutoSelect() {
		return auto_select;
	}

	public void setAutoSelect(boolean v) {
		auto_select = v;
	}

	public boolean getBatched() {
		return batched;
	}

	public void setBatched(boolean v) {
		batched = v;
		if (!v) folderChanged(root);
	}

	public int getNodeHeight() {
		return node_height;
	}

	public void setNodeHeight(int v) {
		node_height = v;
	}

	public int getNodeIndent() {
		return node_indent;
	}

	public void setNodeIndent(int v) {
		node_indent = v;
	}

	public boolean getRootVisible() {
		return root_visible;
	}

	public void setRootVisible(boolean v) {
		root_visible = v;
		folderChanged(root);
	}

	public int getSpacing() {
		return spacing;
	}

	public void setSpacing(int v) {
		spacing = v;
	}

	public void addActionListener(JCActionListener l) {
		actionListeners.addElement(l);
	}

	public void removeActionListener(JCActionListener l) {
		actionListeners.removeElement(l);
	}

	/** The tree view's double click: it has opened or closed the folder clicked. */
	public void actionPerformed(ActionEvent e) {
		JCOutlinerNode node = getSelectedNode();
		if (node != null && node.tree_node.numChildren() > 0) {
			boolean open = tree.isExpanded(node.tree_node);
			JCOutlinerEvent ev = new JCOutlinerEvent(this, node, open ? EXPANDED : COLLAPSED);
			Vector l = (Vector) itemListeners.clone();
			for (int i = 0; i < l.size(); i++)
				if (l.elementAt(i) instanceof JCOutlinerListener)
					((JCOutlinerListener) l.elementAt(i)).outlinerFolderStateChangeBegin(ev);
			if (!ev.getAllowChange() || ev.getNewState() != (open ? EXPANDED : COLLAPSED)) {
				if (open) tree.collapse(node.tree_node);
				else tree.expand(node.tree_node);
			}
			for (int i = 0; ev.getAllowChange() && i < l.size(); i++)
				if (l.elementAt(i) instanceof JCOutlinerListener)
					((JCOutlinerListener) l.elementAt(i)).outlinerFolderStateChangeEnd(ev);
		}
		JCActionEvent aev = new JCActionEvent(this, ActionEvent.ACTION_PERFORMED,
			String.valueOf(node));
		for (int i = 0; i < actionListeners.size(); i++)
			((JCActionListener) actionListeners.elementAt(i)).actionPerformed(aev);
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
