/*
 * Lays children out with BorderLayout inside a fixed 2-pixel margin and paints its edge by passing
 * its full size and raised flag to util3D.draw3DBox.
 */
package shiva.nm.dialogs.utils;

import java.awt.BorderLayout;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;

/**
 * Panel drawn with a 3D border on all sides.
 */

public class BorderPanel extends Panel {
	boolean raised=false;

public BorderPanel() {
	this(false);
}

public BorderPanel(boolean isRaised) {
	setLayout(new BorderLayout());
	raised=isRaised;
}

public Insets getInsets() {
	return new Insets(2,2,2,2);
}

public void paint(Graphics g) {
	util3D.draw3DBox(g,getSize().width,getSize().height,raised);
}
}
