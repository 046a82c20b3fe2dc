// Stands in for the widget family's outliner node: a labelled row of a JCOutliner, in a folder.
package shiva.jclass.bwt;

import galtatia.TreeNode;

public class JCOutlinerNode {
	Object label;
	JCOutlinerFolderNode parent;
	/** The row that shows this node in the outliner's tree view; null until shown. */
	TreeNode tree_node;

	public JCOutlinerNode(Object label) {
		this.label = label;
	}

	public Object getLabel() {
		return label;
	}

	public JCOutlinerFolderNode getParent() {
		return parent;
	}

	/** The label's text. */
	public String toString() {
		return String.valueOf(label);
	}
}
