// Stands in for the widget family's tab manager event: a change of the current tab, which a
// listener may refuse in tabManagerChangeBegin.
package shiva.jclass.bwt;

public class JCTabManagerEvent extends JCAWTEvent {
	int current, next;
	boolean allow_change = true;

	public JCTabManagerEvent(JCTabManager source, int current, int next) {
		super(source, 0);
		this.current = current;
		this.next = next;
	}

	public int getCurrentTab() {
		return current;
	}

	public int getNextTab() {
		return next;
	}

	public void setAllowChange(boolean v) {
		allow_change = v;
	}
}
