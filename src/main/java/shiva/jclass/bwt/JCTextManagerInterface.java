package shiva.jclass.bwt;

/**
 * This is the interface for an object requiring a JCTextField
 * component.  The JCTextField component will pass editing
 * events to the object implementing this interface.
 *
 */

public interface JCTextManagerInterface 
{
	/*
	 * Method returns the TextField's text component.
	 */
	public JCTextInterface getTextComponent();

}
