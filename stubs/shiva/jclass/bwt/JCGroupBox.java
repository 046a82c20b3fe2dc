/*
 * Stands in for the widget family's group box: a container framed by an etched shadow of
 * ShadowThickness with its title set into the top edge. Built with an applet and a name, it
 * reads title and shadow through GroupBoxConverter.
 */
package shiva.jclass.bwt;

import java.applet.Applet;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;

import shiva.jclass.util.JCString;

public class JCGroupBox extends JCContainer {
	Object title;
	int shadow = 2;

	public JCGroupBox() {
		this(null, null);
	}

	public JCGroupBox(Applet applet, String name) {
		super(applet, name);
		if (applet != null) GroupBoxConverter.getParams(this);
	}

	public Object getTitle() {
		return title;
	}

	public void setTitle(Object title) {
		this.title = title;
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

	JCString titleText() {
		return title == null ? null :
			title instanceof JCString ? (JCString) title : JCString.parse(this, title.toString());
	}

	int titleHeight() {
		return title == null || getFont() == null ? 0 :
			titleText().getHeight(getFontMetrics(getFont()));
	}

	/** The insets set, within the frame and the title. */
	public Insets getInsets() {
		int b = shadow + 2;
		return new Insets(insets.top + Math.max(b, titleHeight()), insets.left + b,
			insets.bottom + b, insets.right + b);
	}

	public void paintInterior(Graphics gc) {
		Dimension d = getSize();
		int th = titleHeight(), top = Math.max(0, th / 2 - shadow / 2);
		Shadow.draw(gc, BWTEnum.SHADOW_ETCHED_IN, shadow, 0, top, d.width, d.height - top,
			getBackground(), null);
		if (th == 0) return;
		FontMetrics fm = gc.getFontMetrics();
		JCString t = titleText();
		gc.setColor(getBackground());
		gc.fillRect(6, 0, t.getWidth(fm) + 4, th);
		gc.setColor(getForeground());
		t.draw(gc, fm, 8, 0, t.getWidth(fm), 0);
	}
}
