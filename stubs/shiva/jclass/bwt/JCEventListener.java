package shiva.jclass.bwt;

/**
 * Stand-in for the widget set's base listener type: the common parent of its JC*Listener interfaces.
 */
public interface JCEventListener extends java.util.EventListener {
}
