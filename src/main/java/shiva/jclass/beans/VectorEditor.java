/*
 * Property editor for JCVector values: text is parsed by JCUtilConverter.toVector, the value is
 * shown as comma-joined element strings, and the Java initialization string repeats that same
 * parse call.
 */
package shiva.jclass.beans;

import java.beans.PropertyEditorSupport;

import shiva.jclass.util.JCUtilConverter;
import shiva.jclass.util.JCVector;

public class VectorEditor extends PropertyEditorSupport
{
	
	public void setAsText(String text) throws IllegalArgumentException
	{
		if (text == null)
		{
			setValue(null);
		}
		else
		{
			JCVector obj = JCUtilConverter.toVector(null, text, ',', true);
			// A null result from the parse rejects the text with an IllegalArgumentException.
			if (obj == null)
			{
				throw new IllegalArgumentException("invalid vector: "+text);
			}
			setValue(obj);
		}
	}

	public String getAsText()
	{
		JCVector v = (JCVector)getValue();
		
		if (v == null) return "";

		StringBuffer s = new StringBuffer(v.size());
		for(int i = 0; i < v.size(); i++)
		{
			// A null element stays as an empty slot between commas.
			if(v.elementAt(i) != null) s.append(v.elementAt(i).toString());
			if(i < (v.size()-1)) s.append(',');
		}
		return new String(s);
	}
	
	public String getJavaInitializationString()
	{
		return "shiva.jclass.util.JCUtilConverter.toVector(null, \"" + getAsText() + "\", ',', true)";
	}
	
}
