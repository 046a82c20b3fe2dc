/*
 * Adds callbacks for the beginning and end of a list item selection.
 */
package shiva.jclass.bwt;

public interface JCListListener
	extends JCItemListener
{
	public void listItemSelectBegin(JCListEvent e);
	public void listItemSelectEnd(JCListEvent e);
}
