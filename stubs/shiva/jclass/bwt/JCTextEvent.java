/*
 * Stands in for the widget family's text event: the text of a text field is about to change
 * (a listener may refuse the change) or has changed; getText gives the new text.
 */
package shiva.jclass.bwt;

public class JCTextEvent extends JCAWTEvent {
	public static final int TEXT_VALUE_CHANGED = 900;

	String text;
	boolean doit = true;

	public JCTextEvent(Object source, String text) {
		super(source, TEXT_VALUE_CHANGED);
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public boolean getAllowChange() {
		return doit;
	}

	public void setAllowChange(boolean v) {
		doit = v;
	}
}
