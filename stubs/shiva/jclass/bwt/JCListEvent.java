/*
 * Stands in for the widget family's list event: a row of a list is about to be selected or
 * deselected (a listener may refuse it) or has been; getStateChange is JCItemEvent.SELECTED or
 * DESELECTED.
 */
package shiva.jclass.bwt;

public class JCListEvent extends JCAWTEvent {
	public static final int LIST_SELECT = 1100;

	int row, state_change;
	Object item;
	boolean doit = true;

	public JCListEvent(Object source, int row, Object item, int state_change) {
		super(source, LIST_SELECT);
		this.row = row;
		this.item = item;
		this.state_change = state_change;
	}

	public int getRow() {
		return row;
	}

	public Object getItem() {
		return item;
	}

	public int getStateChange() {
		return state_change;
	}

	public boolean getAllowSelection() {
		return doit;
	}

	public void setAllowSelection(boolean v) {
		doit = v;
	}
}
