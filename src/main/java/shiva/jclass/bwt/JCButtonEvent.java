package shiva.jclass.bwt;

import java.awt.Event;

/**
 *  JCButtonEvent is a wrapper around a java.awt.Event event.
 */
public class JCButtonEvent extends JCAWTEvent {

    Event event;

    // Getters.
    public Event getSourceEvent(){return event;}

    public JCButtonEvent(Event ev)
    {
        // Source and id come from the wrapped event, so ev must not be null.
        super(ev.target, ev.id);
        event = ev;
    }

}
