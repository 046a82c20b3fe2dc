package shiva.jclass.beans;

import java.beans.PropertyEditorSupport;

import shiva.jclass.util.JCUtilConverter;

/**
 * IntEditor class allows Integer properties to be set in a design tool like
 * Bean Box.
 *
 * The text form is either a number, e.g. 103333, or the string name of an
 * integer constant where values and strings arrays of pairs are provided.
 */
public abstract class
IntEditor extends PropertyEditorSupport
{
  String [] strings;
  int    [] values;
  String    prepend;
  
  public IntEditor(String [] strings, int [] values) {
	this.strings = strings;
	this.values  = values;
	this.prepend = "";
  }
  
  public IntEditor(String [] strings, int [] values, String prepend) {
	this.strings = strings;
	this.values  = values;
	this.prepend = prepend;
  }
  
  public void setAsText(String text)
      throws IllegalArgumentException
  {
    // Names are tried first. MIN_VALUE+1 marks "no match", and the text is then parsed as a
    // decimal. Bad text throws NumberFormatException.
    int v = JCUtilConverter.toEnum(text,strings,values,Integer.MIN_VALUE+1);

    if (v == Integer.MIN_VALUE+1) v = Integer.parseInt(text);

    setValue(new Integer(v));
  }
  
  public String getAsText() 
  {
    if (getValue() == null) return null;

    int value = ((Integer)getValue()).intValue();
 
    // A value with no name shows as plain digits, e.g. 103333.
    String s = JCUtilConverter.fromEnum(value,strings,values);

    if (s == null)
	s = getValue().toString();

    return s;
  }
  
  public String getJavaInitializationString()
  {
      Object v = getValue();

      if (v == null) return "NULL";

      // prepend goes before a name only; a plain number stands alone.
      if (JCUtilConverter.fromEnum(((Integer)v).intValue(),strings,values) == null)
	  return getAsText();

      return new StringBuffer().append(prepend).append(getAsText()).toString();
  }
}
