package shiva.jclass.bwt;

/**
 *  Provides object selection state notification to the application through
 *  the <code>itemStateChanged()</code> event.
 *
 *  @see		 JCItemSelectable
 */
public interface JCItemListener
extends JCEventListener
{
   /**
     *  Indicates the state of a selection object changes from the given event.
     *
     *  @see         shiva.jclass.bwt.JCItemEvent
     *  @param       e 	a given event
     */
    public abstract void itemStateChanged(JCItemEvent e);
}
