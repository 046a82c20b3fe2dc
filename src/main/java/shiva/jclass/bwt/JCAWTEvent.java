/*
 * Concrete AWTEvent, since AWTEvent itself is abstract, built from a source and an id.
 */
package shiva.jclass.bwt;

import java.awt.AWTEvent;

public class JCAWTEvent extends AWTEvent {
	public JCAWTEvent(Object source, int id) {
		super(source, id);
	}
}
