/*
 * Gives empty bodies for both text value callbacks, so subclasses override only one.
 */
package shiva.jclass.bwt;

public abstract class JCTextAdapter implements shiva.jclass.bwt.JCTextListener {
	public void textValueChangeBegin(JCTextEvent e) {
	}

	public void textValueChangeEnd(JCTextEvent e) {
	}
}
