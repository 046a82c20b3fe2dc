/*
 * Stands in for the widget family's check box: an indicator (a filled box, a check mark, a
 * circle or a diamond) beside its label. A click steps its state through numStates states (0
 * off, 1 on, 2 greyed) and sends a JCItemEvent to its item listeners; in a JCCheckboxGroup with
 * radio behaviour a click doesn't turn an on box off.
 */
package shiva.jclass.bwt;

import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Insets;
import java.util.Vector;

import shiva.jclass.util.JCUtilConverter;

public class JCCheckbox extends JCButton implements JCItemSelectable {
	static final int SIZE = 12;

	int state, num_states = 2, indicator = BWTEnum.INDICATOR_FILL;
	Color select_color = Color.black, unselect_color = Color.white;
	Vector itemListeners = new Vector();
	JCCheckboxGroup group;

	public JCCheckbox() {
		this(null);
	}

	public JCCheckbox(Object label) {
		super(label);
		shadow = 0;
		alignment = BWTEnum.MIDDLELEFT;
		// room for the indicator left of the label
		insets = new Insets(2, SIZE + 6, 2, 2);
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
		repaint();
	}

	public int getNumStates() {
		return num_states;
	}

	public void setNumStates(int num_states) {
		this.num_states = num_states;
		if (state >= num_states) setState(0);
	}

	public int getIndicator() {
		return indicator;
	}

	public void setIndicator(int indicator) {
		JCUtilConverter.checkEnum(indicator, "indicator", CheckboxConverter.indicator_values);
		this.indicator = indicator;
		repaint();
	}

	public Color getSelectColor() {
		return select_color;
	}

	public void setSelectColor(Color c) {
		select_color = c;
		repaint();
	}

	public Color getUnselectColor() {
		return unselect_color;
	}

	public void setUnselectColor(Color c) {
		unselect_color = c;
		repaint();
	}

	public Object[] getSelectedObjects() {
		return state == 1 ? new Object[] { label } : null;
	}

	public void addItemListener(JCItemListener l) {
		itemListeners.addElement(l);
	}

	public void removeItemListener(JCItemListener l) {
		itemListeners.removeElement(l);
	}

	void activate(Event ev) {
		if (group != null && group.radio_behavior && state == 1) return;
		setState((state + 1) % num_states);
		JCItemEvent iev = new JCItemEvent(this, JCItemEvent.ITEM_STATE_CHANGED, label,
			state == 1 ? JCItemEvent.SELECTED : JCItemEvent.DESELECTED);
		for (int i = 0; i < itemListeners.size(); i++)
			((JCItemListener) itemListeners.elementAt(i)).itemStateChanged(iev);
	}

	public void paintInterior(Graphics gc) {
		int x = highlight + 2, y = (getSize().height - SIZE) / 2, s = SIZE;
		Color in = state == 2 ? Color.lightGray : unselect_color;
		boolean on = state == 1;
		if (indicator == BWTEnum.INDICATOR_CIRCLE) {
			gc.setColor(in);
			gc.fillOval(x, y, s, s);
			gc.setColor(Color.gray);
			gc.drawOval(x, y, s - 1, s - 1);
			gc.setColor(select_color);
			if (on) gc.fillOval(x + 3, y + 3, s - 6, s - 6);
		}
		else if (indicator == BWTEnum.INDICATOR_DIAMOND) {
			int[] xs = { x + s / 2, x + s - 1, x + s / 2, x }, ys = { y, y + s / 2, y + s - 1, y + s / 2 };
			gc.setColor(on ? select_color : in);
			gc.fillPolygon(xs, ys, 4);
			gc.setColor(Color.gray);
			gc.drawPolygon(xs, ys, 4);
		}
		else {
			boolean fill = on && indicator == BWTEnum.INDICATOR_FILL;
			Shadow.draw(gc, BWTEnum.SHADOW_IN, 2, x, y, s, s, getBackground(), fill ? select_color : in);
			gc.setColor(select_color);
			for (int i = 0; on && !fill && i < 2; i++) {
				gc.drawLine(x + 3, y + 5 + i, x + 5, y + 7 + i);
				gc.drawLine(x + 5, y + 7 + i, x + 9, y + 3 + i);
			}
		}
		gc.setColor(getForeground());
		super.paintInterior(gc);
	}
}
