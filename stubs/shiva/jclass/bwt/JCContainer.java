/*
 * Stands in for the base of the widget family's containers: a Panel with insets, fixed or
 * computed preferred sizes and a paintInterior drawn under its children. Built with an applet
 * and a name, it reads its colours, font, insets and sizes from the applet's parameters
 * ("name.Param") through getParam, conv and ContainerConverter.
 */
package shiva.jclass.bwt;

import java.applet.Applet;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;

import shiva.jclass.util.JCConverter;

public class JCContainer extends Panel {
	public static JCConverter conv = JCComponent.conv;

	protected Applet applet;
	String param_name;
	protected Insets insets = new Insets(0, 0, 0, 0);
	/** 0: the layout's size. */
	protected int pref_width, pref_height;

	public JCContainer() {
		this(null, null);
	}

	public JCContainer(Applet applet, String name) {
		this.applet = applet;
		param_name = name;
		if (name != null) setName(name);
		if (applet != null) ContainerConverter.getParams(this);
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
	}

	public void setPreferredSize(int width, int height) {
		pref_width = width;
		pref_height = height;
		invalidate();
	}

	public Dimension preferredSize() {
		Dimension d = super.preferredSize();
		return new Dimension(pref_width > 0 ? pref_width : d.width,
			pref_height > 0 ? pref_height : d.height);
	}

	public void paint(Graphics gc) {
		paintInterior(gc);
		super.paint(gc);
	}

	public void paintInterior(Graphics gc) {
	}
}
