/*
 * Edits a property editor's value as text: repaint reloads the editor's text, and an action event
 * sends the field's text back to the editor.
 */
package shiva.jclass.beans;

import java.awt.Event;
import java.awt.TextField;
import java.beans.PropertyEditor;

class JCPropertyText extends TextField
{
	
	private PropertyEditor editor;

	JCPropertyText(PropertyEditor editor)
	{
		super(editor.getAsText(), 20);
		this.editor = editor;
	}

	public void repaint()
	{
		setText(editor.getAsText());
	}

	public boolean action(Event ev, Object what)
	{
		try { editor.setAsText(getText()); }
		catch (Exception e) {};
		return true;
	}
	
}
