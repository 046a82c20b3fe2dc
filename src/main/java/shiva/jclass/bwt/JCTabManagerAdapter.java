/*
 * Gives empty bodies for both tab manager callbacks, so subclasses override only what they need.
 */
package shiva.jclass.bwt;

public abstract class JCTabManagerAdapter implements shiva.jclass.bwt.JCTabManagerListener {
	public void tabManagerChangeBegin(JCTabManagerEvent e) {
	}

	public void tabManagerChangeEnd(JCTabManagerEvent e) {
	}
}
