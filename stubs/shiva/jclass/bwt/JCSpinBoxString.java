/*
 * Stands in for the widget family's string spin box: a JCSpinBox that steps through a list of
 * strings (stringList); the position is the index of the one shown, which is not typed. Built
 * with an applet and a name, it reads SpinBoxStringConverter's parameters.
 */
package shiva.jclass.bwt;

import java.applet.Applet;

public class JCSpinBoxString extends JCSpinBox {
	/** Set by the converter during the superclass's constructor, so it has no initializer. */
	String[] list;

	public JCSpinBoxString() {
		this(null, null);
	}

	public JCSpinBoxString(Applet applet, String name) {
		super(applet, name);
		text.setEditable(false);
	}

	void getParams() {
		SpinBoxStringConverter.getParams(this);
	}

	public String[] getStringList() {
		return list;
	}

	public void setStringList(String[] list) {
		this.list = list;
		setPosition(position);
	}

	int check(int pos) {
		return Math.max(0, Math.min(pos, (list == null ? 0 : list.length) - 1));
	}

	String valueText(int pos) {
		return list == null || list.length == 0 ? "" : list[pos];
	}

	int textPosition() {
		return position;
	}
}
