/*
 * Stands in for the widget family's spin box: a number in a SpinField with an up and a down
 * JCArrowButton. The arrows, the Up/Down keys and Enter (setTextAction) read the typed text and
 * step the position by increment within minimum .. maximum; the field takes only the keys
 * validateKey allows. The position is a whole number shown with decimalPlaces decimals (1234
 * with 2 is 12.34). Spin box listeners hear of each change before (they may refuse it or change
 * the value shown) and after. Built with an applet and a name, it reads SpinBoxConverter's
 * parameters.
 */
package shiva.jclass.bwt;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Panel;
import java.math.BigDecimal;
import java.util.Vector;

public class JCSpinBox extends JCContainer implements JCActionListener {
	SpinField text = new SpinField(this);
	JCArrowButton up = new JCArrowButton(BWTEnum.UP), down = new JCArrowButton(BWTEnum.DOWN);
	boolean auto_arrow_disable = true;
	int min, max = 100, incr = 1, decimals, position;
	Vector spinBoxListeners = new Vector();

	public JCSpinBox() {
		this(null, null);
	}

	public JCSpinBox(Applet applet, String name) {
		super(applet, name);
		setLayout(new BorderLayout());
		add("Center", text);
		Panel arrows = new Panel(new GridLayout(2, 1));
		arrows.add(up);
		arrows.add(down);
		add("East", arrows);
		text.addActionListener(this);
		up.addActionListener(this);
		down.addActionListener(this);
		if (applet != null) getParams();
		setPosition(position);
	}

	void getParams() {
		SpinBoxConverter.getParams(this);
	}

	public boolean getAutoArrowDisable() {
		return auto_arrow_disable;
	}

	public void setAutoArrowDisable(boolean v) {
		auto_arrow_disable = v;
		setPosition(position);
	}

	public int getDecimalPlaces() {
		return decimals;
	}

	public void setDecimalPlaces(int decimals) {
		this.decimals = decimals;
		setPosition(position);
	}

	public int getIncrement() {
		return incr;
	}

	public void setIncrement(int incr) {
		this.incr = incr;
	}

	public int getMaximum() {
		return max;
	}

	public void setMaximum(int max) {
		this.max = max;
		setPosition(position);
	}

	public int getMinimum() {
		return min;
	}

	public void setMinimum(int min) {
		this.min = min;
		setPosition(position);
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int pos) {
		show(check(pos), valueText(check(pos)));
	}

	public String getText() {
		return text.getText();
	}

	public void addSpinBoxListener(JCSpinBoxListener l) {
		spinBoxListeners.addElement(l);
	}

	public void removeSpinBoxListener(JCSpinBoxListener l) {
		spinBoxListeners.removeElement(l);
	}

	int check(int pos) {
		return Math.max(min, Math.min(pos, max));
	}

	String valueText(int pos) {
		return decimals > 0 ? BigDecimal.valueOf(pos, decimals).toPlainString() : String.valueOf(pos);
	}

	/** The position the typed text gives; the current one if it is no number. */
	int textPosition() {
		try {
			return new BigDecimal(text.getText().trim()).movePointRight(decimals).intValue();
		}
		catch (NumberFormatException e) {
			return position;
		}
	}

	void show(int pos, String value) {
		position = pos;
		text.setText(value);
		up.setEnabled(!auto_arrow_disable || check(pos + 1) != pos);
		down.setEnabled(!auto_arrow_disable || check(pos - 1) != pos);
	}

	/** Takes the typed text, then steps dir increments (up 1, down -1, 0 for Enter). */
	void setTextAction(int dir) {
		int pos = check(textPosition() + dir * incr);
		JCSpinBoxEvent ev = new JCSpinBoxEvent(this, pos, valueText(pos));
		for (int i = 0; i < spinBoxListeners.size(); i++)
			((JCSpinBoxListener) spinBoxListeners.elementAt(i)).spinBoxChangeBegin(ev);
		if (!ev.doit) {
			show(position, valueText(position));
			return;
		}
		show(pos, String.valueOf(ev.value));
		for (int i = 0; i < spinBoxListeners.size(); i++)
			((JCSpinBoxListener) spinBoxListeners.elementAt(i)).spinBoxChangeEnd(ev);
	}

	/** Digits; a minus sign when the minimum is below 0; a point when there are decimals. */
	boolean validateKey(char c) {
		return Character.isDigit(c) || (c == '-' && min < 0) || (c == '.' && decimals > 0);
	}

	public void actionPerformed(JCActionEvent ev) {
		setTextAction(ev.getSource() == up ? 1 : ev.getSource() == down ? -1 : 0);
	}
}
