// Stand-in for the widget set's editor of Object-typed label properties (JCButton armLabel,
// JCLabel label): the value is edited as its text and set back as a String.
package shiva.jclass.beans;

import java.beans.PropertyEditorSupport;

public class ObjectEditor extends PropertyEditorSupport
{
	public void setAsText(String text)
	{
		setValue(text);
	}

	/**
	 * A null value gives "".
	 */
	public String getAsText()
	{
		return getValue() == null ? "" : getValue().toString();
	}

	/**
	 * A string literal of the text, e.g. "Line 1\nLine 2" with its quotes; "null" for no value.
	 */
	public String getJavaInitializationString()
	{
		if (getValue() == null) return "null";
		String text = getAsText();
		StringBuffer s = new StringBuffer("\"");
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			if (c == '\n') s.append("\\n");
			else if (c == '\r') s.append("\\r");
			else if (c == '"' || c == '\\') s.append('\\').append(c);
			else s.append(c);
		}
		return s.append('"').toString();
	}
}
