/*
 * Stands in for the base of the widget family's self-drawn components: a Canvas with a focus
 * highlight, a shadow border, insets and fixed or computed preferred sizes; a widget paints its
 * inside in paintInterior. Built with an applet and a name, it reads the applet's parameters
 * ("name.Param") through getParam and the shared converter conv.
 */
package shiva.jclass.bwt;

import java.applet.Applet;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;

import shiva.jclass.util.JCConverter;

public class JCComponent extends Canvas {
	public static JCConverter conv = new JCConverter();

	protected Applet applet;
	String param_name;
	protected int highlight, shadow, shadow_type = Shadow.SHADOW_IN;
	protected Color highlight_color = Color.black;
	protected Insets insets = new Insets(0, 0, 0, 0);
	/** 0: computed from what the component shows. */
	protected int pref_width, pref_height;

	public JCComponent() {
		this(null, null);
	}

	public JCComponent(Applet applet, String name) {
		this.applet = applet;
		param_name = name;
		if (name != null) setName(name);
	}

	/** The applet's parameter "name.attr" ("attr" without a name); null without an applet. */
	public String getParam(String attr) {
		return applet == null ? null :
			applet.getParameter(param_name == null ? attr : param_name + "." + attr);
	}

	public void setCursor(int type) {
		setCursor(Cursor.getPredefinedCursor(type));
	}

	public Insets getInsets() {
		return insets;
	}

	public void setInsets(Insets insets) {
		this.insets = insets;
		invalidate();
		repaint();
	}

	public int getShadowThickness() {
		return shadow;
	}

	public void setShadowThickness(int shadow) {
		this.shadow = shadow;
		invalidate();
		repaint();
	}

	public void setPreferredSize(int width, int height) {
		pref_width = width;
		pref_height = height;
		invalidate();
	}

	/** Size of the inside; subclasses give what they show. */
	protected int preferredWidth() {
		return 0;
	}

	protected int preferredHeight() {
		return 0;
	}

	/** Of the font, or of the default font before the component is in a window. */
	FontMetrics fontMetrics() {
		return getFontMetrics(getFont() != null ? getFont() : new Font("Dialog", Font.PLAIN, 12));
	}

	public Dimension preferredSize() {
		int b = 2 * (highlight + shadow);
		return new Dimension(pref_width > 0 ? pref_width :
				preferredWidth() + insets.left + insets.right + b,
			pref_height > 0 ? pref_height :
				preferredHeight() + insets.top + insets.bottom + b);
	}

	/** The inside, within highlight, shadow and insets. */
	protected Rectangle getDrawingArea() {
		int b = highlight + shadow;
		Dimension d = getSize();
		return new Rectangle(b + insets.left, b + insets.top,
			d.width - 2 * b - insets.left - insets.right,
			d.height - 2 * b - insets.top - insets.bottom);
	}

	public void paint(Graphics gc) {
		Dimension d = getSize();
		Shadow.draw(gc, shadow_type, shadow, highlight, highlight,
			d.width - 2 * highlight, d.height - 2 * highlight, getBackground(), null);
		drawHighlight(gc, hasFocus());
		gc.setColor(getForeground());
		gc.setFont(getFont());
		paintInterior(gc);
	}

	public void paintInterior(Graphics gc) {
	}

	protected void drawHighlight(Graphics gc, boolean doit) {
		Dimension d = getSize();
		gc.setColor(doit ? highlight_color : getBackground());
		for (int i = 0; i < highlight; i++)
			gc.drawRect(i, i, d.width - 1 - 2 * i, d.height - 1 - 2 * i);
	}

	public boolean gotFocus(Event ev, Object what) {
		repaint();
		return false;
	}

	public boolean lostFocus(Event ev, Object what) {
		repaint();
		return false;
	}
}
