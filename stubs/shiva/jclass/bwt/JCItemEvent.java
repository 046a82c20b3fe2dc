/*
 * Stands in for the widget family's item event: an item of a JCItemSelectable (a checkbox, a
 * list row, an outliner node) changed state, SELECTED or DESELECTED.
 */
package shiva.jclass.bwt;

public class JCItemEvent extends JCAWTEvent {
	public static final int ITEM_STATE_CHANGED = 701, SELECTED = 1, DESELECTED = 2;

	Object item;
	int stateChange;

	public JCItemEvent(Object source, int id, Object item, int stateChange) {
		super(source, id);
		this.item = item;
		this.stateChange = stateChange;
	}

	public Object getItem() {
		return item;
	}

	public int getStateChange() {
		return stateChange;
	}
}
