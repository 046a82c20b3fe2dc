/*
 * Stands in for the widget family's label: shows a label (a String, a JCString of several lines
 * or an Image) at one of nine alignments, inside a shadow of a chosen type. Built with an applet
 * and a name, it reads its label and alignment through LabelConverter.
 */
package shiva.jclass.bwt;

import java.applet.Applet;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;

import shiva.jclass.util.JCString;
import shiva.jclass.util.JCUtilConverter;

public class JCLabel extends JCComponent {
	Object label;
	int alignment = BWTEnum.MIDDLECENTER;

	public JCLabel() {
		this(null, null, null);
	}

	public JCLabel(Object label) {
		this(label, null, null);
	}

	public JCLabel(Object label, Applet applet, String name) {
		super(applet, name);
		this.label = label;
		if (applet != null) LabelConverter.getParams(this);
	}

	public Object getLabel() {
		return label;
	}

	public void setLabel(Object label) {
		this.label = label;
		invalidate();
		repaint();
	}

	public int getAlignment() {
		return alignment;
	}

	public void setAlignment(int alignment) {
		JCUtilConverter.checkEnum(alignment, "alignment", LabelConverter.alignment_values);
		this.alignment = alignment;
		repaint();
	}

	public int getShadowType() {
		return shadow_type;
	}

	public void setShadowType(int type) {
		shadow_type = type;
		repaint();
	}

	/** What is shown now: the label, or a button's arm label while it is armed. */
	Object shownLabel() {
		return label;
	}

	JCString text() {
		Object l = shownLabel();
		return l == null || l instanceof Image ? null :
			l instanceof JCString ? (JCString) l : JCString.parse(this, l.toString());
	}

	protected int preferredWidth() {
		Object l = shownLabel();
		return l instanceof Image ? ((Image) l).getWidth(this) :
			l == null ? 0 : text().getWidth(fontMetrics());
	}

	protected int preferredHeight() {
		Object l = shownLabel();
		return l instanceof Image ? ((Image) l).getHeight(this) :
			l == null ? 0 : text().getHeight(fontMetrics());
	}

	public void paintInterior(Graphics gc) {
		Rectangle r = getDrawingArea();
		int w = preferredWidth(), h = preferredHeight();
		// a BWTEnum position: column (left, centre, right) alignment % 3, row alignment / 3
		int x = r.x + (r.width - w) * (alignment % 3) / 2;
		int y = r.y + (r.height - h) * (alignment / 3) / 2;
		if (shownLabel() instanceof Image)
			gc.drawImage((Image) shownLabel(), x, y, this);
		else if (shownLabel() != null) {
			text().draw(gc, gc.getFontMetrics(), x, y, w, alignment % 3);
		}
	}
}
