package shiva.jclass.beans;

import java.beans.PropertyEditorSupport;

import shiva.jclass.util.JCUtilConverter;

/**
 * IntegerListEditor class allows Integer[] (Integer Array) properties to be set 
 * in a design tool like Bean Box.
 *
 * The text form is a comma-separated list, e.g. 1,3,4,66,1212
 */
public class
IntegerListEditor extends PropertyEditorSupport
{
  public void setAsText(String text)
      throws IllegalArgumentException
  {
    // Null text is ignored and the value stays unchanged.
    if (text != null)
      setValue(JCUtilConverter.toIntegerList(text,','));
  }

  public String getAsText() 
  {
    Integer [] v = (Integer []) getValue();
    
    if (v == null)
      return "";

    // Only an initial capacity; the buffer grows as needed.
    StringBuffer s = new StringBuffer(v.length);

    // Elements must be non-null. E.g. {1,3} gives "1,3" with no trailing comma.
    for (int i=0;i<v.length;i++) {
      s.append(v[i].intValue());
      if (i < v.length-1)
        s.append(',');
    }

    return new String(s);
  }

  public String getJavaInitializationString()
  {
      // Produces source that re-parses the list at run time. A null array gives an empty list
      // string.
      return new StringBuffer("shiva.jclass.util.JCUtilConverter.toIntegerList(\"").append(getAsText()).append("\", ',')").toString();
  }
}
