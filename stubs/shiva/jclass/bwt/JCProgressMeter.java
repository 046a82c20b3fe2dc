/*
 * Stands in for the widget family's progress meter: a sunken bar that fills with barColor as
 * value goes from minimum to maximum, continuously or in barCount bars barSpacing apart, and a
 * label (its own text, or the percentage with autoLabel) left of, over or right of the bar.
 */
package shiva.jclass.bwt;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;

public class JCProgressMeter extends JCComponent {
	boolean auto_label = true, show_label = true;
	Color bar_color = Color.blue;
	int bar_count = 10, bar_spacing = 2, label_position = BWTEnum.RIGHT, label_width;
	int minimum, maximum = 100, value;
	String label = "";

	public JCProgressMeter() {
		shadow = 2;
		insets = new Insets(2, 2, 2, 2);
	}

	public boolean getAutoLabel() {
		return auto_label;
	}

	public void setAutoLabel(boolean v) {
		auto_label = v;
		repaint();
	}

	public boolean getShowLabel() {
		return show_label;
	}

	public void setShowLabel(boolean v) {
		show_label = v;
		repaint();
	}

	public Color getBarColor() {
		return bar_color;
	}

	public void setBarColor(Color v) {
		bar_color = v;
		repaint();
	}

	public int getBarCount() {
		return bar_count;
	}

	/** 0: one continuous bar. */
	public void setBarCount(int v) {
		bar_count = v;
		repaint();
	}

	public int getBarSpacing() {
		return bar_spacing;
	}

	public void setBarSpacing(int v) {
		bar_spacing = v;
		repaint();
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String v) {
		label = v;
		repaint();
	}

	public int getLabelPosition() {
		return label_position;
	}

	public void setLabelPosition(int v) {
		label_position = v;
		repaint();
	}

	public int getLabelWidth() {
		return label_width;
	}

	/** 0: as wide as the label's text. */
	public void setLabelWidth(int v) {
		label_width = v;
		invalidate();
		repaint();
	}

	public int getMinimum() {
		return minimum;
	}

	public void setMinimum(int v) {
		minimum = v;
		setValue(value);
	}

	public int getMaximum() {
		return maximum;
	}

	public void setMaximum(int v) {
		maximum = v;
		setValue(value);
	}

	public int getValue() {
		return value;
	}

	public void setValue(int v) {
		value = Math.max(minimum, Math.min(maximum, v));
		repaint();
	}

	String labelText() {
		int range = maximum - minimum;
		return auto_label ? (range <= 0 ? 0 : 100 * (value - minimum) / range) + "%" : label;
	}

	/** Width the label takes beside the bar. */
	int labelRoom(FontMetrics fm) {
		if (!show_label || label_position == BWTEnum.CENTER) return 0;
		return label_width > 0 ? label_width :
			fm.stringWidth(auto_label ? "100%" : label) + 4;
	}

	protected int preferredWidth() {
		return 150 + labelRoom(fontMetrics());
	}

	protected int preferredHeight() {
		return fontMetrics().getHeight();
	}

	public void paintInterior(Graphics gc) {
		Rectangle r = getDrawingArea();
		FontMetrics fm = gc.getFontMetrics();
		int lw = labelRoom(fm);
		int bx = r.x + (label_position == BWTEnum.LEFT ? lw : 0), bw = r.width - lw;
		int range = maximum - minimum, done = range <= 0 ? 0 : value - minimum;
		gc.setColor(bar_color);
		if (bar_count <= 0)
			gc.fillRect(bx, r.y, bw * done / Math.max(range, 1), r.height);
		for (int i = 0; bar_count > 0 && i < bar_count * done / Math.max(range, 1); i++) {
			int x1 = bx + i * (bw + bar_spacing) / bar_count;
			int x2 = bx + (i + 1) * (bw + bar_spacing) / bar_count - bar_spacing;
			gc.fillRect(x1, r.y, x2 - x1, r.height);
		}
		if (!show_label) return;
		String s = labelText();
		int sw = fm.stringWidth(s);
		int x = label_position == BWTEnum.LEFT ? r.x + (lw - sw) / 2 :
			label_position == BWTEnum.RIGHT ? bx + bw + (lw - sw) / 2 : bx + (bw - sw) / 2;
		gc.setColor(getForeground());
		gc.drawString(s, x, r.y + (r.height + fm.getAscent() - fm.getDescent()) / 2);
	}
}
