package shiva.jclass.bwt;

/**
 * This interface can be implemented to provide an event handler for
 * the {@link JCText JCText} class. It will receive a notification
 * when the text value begins to change, and another notification when
 * the value ends changing.
 *
 */

public interface JCTextListener extends JCEventListener
{
	/**
	 * Text value is about to change. This is a chance to disable 
	 * editing control, change cursor, and do any of the other necessary
	 * initialization for changing the text value.
	 *
	 * @param e JCTextEvent being passed to this handler.
	 */
	public void textValueChangeBegin(JCTextEvent e);

	/**
	 * Text value has changed. This is a chance to enable editing controls,
	 * or perform any other action that needs to be taken AFTER the text
	 * value has changed.
	 *
	 * @param e JCTextEvent being passed to this handler.
	 */
	public void textValueChangeEnd(JCTextEvent e);
}
