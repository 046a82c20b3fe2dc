// Stands in for the widget family's outliner folder: a node that holds child nodes in order.
package shiva.jclass.bwt;

import java.util.Vector;

public class JCOutlinerFolderNode extends JCOutlinerNode {
	Vector children = new Vector();

	public JCOutlinerFolderNode(Object label) {
		super(label);
	}

	public void addNode(JCOutlinerNode node) {
		node.parent = this;
		children.addElement(node);
	}

	public Vector getChildren() {
		return children;
	}
}
