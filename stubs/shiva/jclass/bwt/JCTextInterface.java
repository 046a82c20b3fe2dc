/*
 * Stands in for the widget family's text component interface: what a text manager
 * (JCTextManagerInterface) gets from its text component.
 */
package shiva.jclass.bwt;

public interface JCTextInterface {
	public String getText();

	public void setText(String text);
}
