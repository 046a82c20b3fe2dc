/*
 * Stands in for the widget family's check box group: a group box that lays out the JCCheckboxes
 * added to it in a column (VERTICAL) or a row and, with radio behaviour, turns the others off
 * when one is turned on. Built with an applet and a name, it reads these through
 * CheckboxGroupConverter.
 */
package shiva.jclass.bwt;

import java.applet.Applet;
import java.awt.Component;
import java.awt.GridLayout;

public class JCCheckboxGroup extends JCGroupBox implements JCItemListener {
	int orientation = BWTEnum.VERTICAL;
	boolean radio_behavior;

	public JCCheckboxGroup() {
		this(null, null);
	}

	public JCCheckboxGroup(Applet applet, String name) {
		super(applet, name);
		setOrientation(orientation);
		if (applet != null) CheckboxGroupConverter.getParams(this);
	}

	public int getOrientation() {
		return orientation;
	}

	public void setOrientation(int orientation) {
		this.orientation = orientation;
		setLayout(orientation == BWTEnum.VERTICAL ? new GridLayout(0, 1) : new GridLayout(1, 0));
		validate();
	}

	public boolean getRadioBehavior() {
		return radio_behavior;
	}

	public void setRadioBehavior(boolean radio_behavior) {
		this.radio_behavior = radio_behavior;
	}

	protected void addImpl(Component comp, Object constraints, int index) {
		super.addImpl(comp, constraints, index);
		if (comp instanceof JCCheckbox) {
			((JCCheckbox) comp).group = this;
			((JCCheckbox) comp).addItemListener(this);
		}
	}

	public void itemStateChanged(JCItemEvent ev) {
		Component[] c = getComponents();
		for (int i = 0; radio_behavior && ev.getStateChange() == JCItemEvent.SELECTED
			     && i < c.length; i++)
			if (c[i] instanceof JCCheckbox && c[i] != ev.getSource())
				((JCCheckbox) c[i]).setState(0);
	}
}
