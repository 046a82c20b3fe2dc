package shiva.nm.dialogs.utils;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Insets;

/**
 * Container drawn with a 3D border on all sides.
 */

public class BorderContainer extends Container {
	boolean _isRaised;

/**
 * Create a lowered 3D BorderContainer
 */
public BorderContainer() {
	this(false);
}

/**
 * Create a raised or lowered 3D BorderContainer
 */
public BorderContainer(boolean isRaised) {
	setLayout(new BorderLayout());
	_isRaised=isRaised;
}

/**
 * Return the border size
 */
public Insets getInsets() {
	// The two-pixel inset on every side keeps laid-out children clear of the 3D box that paint
	// draws at the edges.
	return new Insets(2,2,2,2);
}

public void paint (Graphics g) {
	// The border is drawn over the full current size on every paint.
	util3D.draw3DBox(g,getSize().width,getSize().height,_isRaised);
}
}
