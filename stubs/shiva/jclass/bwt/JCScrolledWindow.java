package shiva.jclass.bwt;

import java.awt.Component;
import java.awt.Panel;

/**
 * Stand-in for the widget set's scrolled window, only as far as a scrollbar needs it: the panel
 * that holds the viewport component which the scrollbar hands keyboard focus back to.
 */
public class JCScrolledWindow extends Panel {
	Component viewport;

	public Component getViewport() {
		return viewport;
	}
}
