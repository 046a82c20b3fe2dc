/*
 * Stands in for the widget family's push button: a label in a raised shadow. Pressed, it sinks,
 * shows its arm label and tells its button listeners (arm begin and end); released, it comes up
 * again (disarm begin and end) and, if the mouse is still over it, sends a JCActionEvent to its
 * action listeners. Built with an applet and a name, it reads its arm label through
 * ButtonConverter.
 */
package shiva.jclass.bwt;

import java.applet.Applet;
import java.awt.Event;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.Vector;

public class JCButton extends JCLabel {
	Object arm_label;
	boolean armed;
	Vector actionListeners = new Vector(), buttonListeners = new Vector();

	public JCButton() {
		this(null, null, null);
	}

	public JCButton(Object label) {
		this(label, null, null);
	}

	public JCButton(Object label, Applet applet, String name) {
		super(label, applet, name);
		highlight = 1;
		shadow = 2;
		shadow_type = BWTEnum.SHADOW_OUT;
		insets = new Insets(2, 4, 2, 4);
		if (applet != null) ButtonConverter.getParams(this);
	}

	public Object getArmLabel() {
		return arm_label;
	}

	public void setArmLabel(Object arm_label) {
		this.arm_label = arm_label;
		repaint();
	}

	Object shownLabel() {
		return armed && arm_label != null ? arm_label : label;
	}

	public void addActionListener(JCActionListener l) {
		actionListeners.addElement(l);
	}

	public void removeActionListener(JCActionListener l) {
		actionListeners.removeElement(l);
	}

	public void addButtonListener(JCButtonListener l) {
		buttonListeners.addElement(l);
	}

	public void removeButtonListener(JCButtonListener l) {
		buttonListeners.removeElement(l);
	}

	public boolean mouseDown(Event ev, int x, int y) {
		if (isEnabled()) setArmed(ev, true);
		return true;
	}

	public boolean mouseUp(Event ev, int x, int y) {
		if (armed) {
			setArmed(ev, false);
			if (inside(x, y)) activate(ev);
		}
		return true;
	}

	void setArmed(Event ev, boolean on) {
		JCButtonEvent bev = new JCButtonEvent(ev);
		fireButtonEvent(bev, on ? 0 : 2);
		armed = on;
		shadow_type = on ? BWTEnum.SHADOW_IN : BWTEnum.SHADOW_OUT;
		repaint();
		fireButtonEvent(bev, on ? 1 : 3);
	}

	/** 0 arm begin, 1 arm end, 2 disarm begin, 3 disarm end. */
	void fireButtonEvent(JCButtonEvent ev, int which) {
		for (int i = 0; i < buttonListeners.size(); i++) {
			JCButtonListener l = (JCButtonListener) buttonListeners.elementAt(i);
			if (which == 0) l.buttonArmBegin(ev);
			else if (which == 1) l.buttonArmEnd(ev);
			else if (which == 2) l.buttonDisarmBegin(ev);
			else l.buttonDisarmEnd(ev);
		}
	}

	/** The click: a button sends its action. */
	void activate(Event ev) {
		fireActionEvent(ev);
	}

	void fireActionEvent(Event ev) {
		JCActionEvent aev = new JCActionEvent(this, ActionEvent.ACTION_PERFORMED,
			label == null ? "" : label.toString(), ev == null ? 0 : ev.modifiers);
		for (int i = 0; i < actionListeners.size(); i++)
			((JCActionListener) actionListeners.elementAt(i)).actionPerformed(aev);
	}
}
