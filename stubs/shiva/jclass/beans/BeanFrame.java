// Stands in for the widget family's bean window: a titled Frame that its close box hides.
package shiva.jclass.beans;

import java.awt.Event;
import java.awt.Frame;

public class BeanFrame extends Frame {
	public BeanFrame(String title) {
		super(title);
	}

	public boolean handleEvent(Event ev) {
		if (ev.id == Event.WINDOW_DESTROY) {
			hide();
			return true;
		}
		return super.handleEvent(ev);
	}
}
