// Stands in for the widget family's outliner type, the source of its JCOutlinerEvents.
package shiva.jclass.bwt;

public interface JCOutlinerInterface extends JCItemSelectable {
	public JCOutlinerFolderNode getRootNode();

	public JCOutlinerNode getSelectedNode();
}
