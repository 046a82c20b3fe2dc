package shiva.jclass.beans;

import java.beans.PropertyEditorSupport;

import shiva.jclass.util.JCUtilConverter;

/**
 * EnumEditor class allows enumerated int properties to be set in a design
 * tool like Bean Box, using the string name of each value from the given
 * strings and values arrays.
 */
public abstract class
EnumEditor extends PropertyEditorSupport
{
  /**
   * Parallel arrays: strings[i] is the name of values[i].
   */
  String [] strings;
  int    [] values;
  String    prepend;
  
  public EnumEditor(String [] strings, int [] values) {
    this.strings = strings;
    this.values  = values;
    // prepend defaults to empty, so the initializer string is the bare name.
    this.prepend = "";
  }
  
  public EnumEditor(String [] strings, int [] values, String prepend) {
    this(strings,values); this.prepend = prepend;
  }
  
  public void setAsText(String text)
      throws IllegalArgumentException
  {
    // -999 marks "no match", so a value of -999 cannot be set through text.
    int v = JCUtilConverter.toEnum(text,strings,values,-999);

    if (v == -999)
      throw new IllegalArgumentException("invalid enum: "+text);
    
    setValue(new Integer(v));
  }
  
  public String getAsText() 
  {
    if (getValue() == null) return null;

    return JCUtilConverter.fromEnum((((Integer)getValue()).intValue()),strings,values);
  }

  public String[] getTags()
  {  
    // Returning the names as tags lets a design tool offer them as a choice list.
    return strings;
  }
  
  public String getJavaInitializationString()
  {
    if (getValue() == null) return "NULL";

    // prepend is put before the name, e.g. a class qualifier. A null value gives "NULL".
    return new StringBuffer().append(prepend).append(getAsText()).toString();
  }
}
