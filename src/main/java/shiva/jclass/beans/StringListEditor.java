/*
 * Property editor for string lists: text is read through JCUtilConverter.toStringList, and the
 * value is written back as comma-joined text.
 */
package shiva.jclass.beans;

import java.beans.PropertyEditorSupport;
import java.util.Vector;

import shiva.jclass.util.JCUtilConverter;

public class StringListEditor extends PropertyEditorSupport
{

	public void setAsText(String text)
	{
		setValue(JCUtilConverter.toStringList(text));
	}

	public String getAsText()
	{
		// Accepts a String array or a Vector; any other value, null included, gives an empty
		// string.
		if(getValue() instanceof String[])
		{
			String v[] = (String[]) getValue();
			StringBuffer s = new StringBuffer(v.length);
			for(int i = 0; i < v.length; i++)
			{
				// A null element leaves an empty slot, so {"a", null, "b"} gives "a,,b".
				if(v[i] != null) s.append(v[i]);
				if(i < (v.length-1)) s.append(',');
			}
			return new String(s);
		}
		if(getValue() instanceof Vector)
		{
			Vector v = (Vector)getValue();
			StringBuffer s = new StringBuffer(v.size());
			for(int i = 0; i < v.size(); i++)
			{
				if(v.elementAt(i) != null) s.append(v.elementAt(i));
				if(i < (v.size()-1)) s.append(',');
			}
			return new String(s);
		}	
		return "";
	}
	
	public String getJavaInitializationString()
	{
		return "shiva.jclass.util.JCUtilConverter.toStringList(\"" + getAsText() + "\")";
	}

}
