/*
 * Two tab manager event callbacks, for the begin and end of a change.
 */
package shiva.jclass.bwt;

public abstract interface JCTabManagerListener extends JCEventListener {
	public abstract void tabManagerChangeBegin(JCTabManagerEvent e);
	public abstract void tabManagerChangeEnd(JCTabManagerEvent e);
}
