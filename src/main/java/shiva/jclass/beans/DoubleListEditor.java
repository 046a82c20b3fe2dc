package shiva.jclass.beans;

import java.beans.PropertyEditorSupport;

import shiva.jclass.util.JCUtilConverter;

/**
 * DoubleListEditor class allows Double[] (Double Array) properties to be set 
 * in a design tool like Bean Box.
 *
 * The text form is a comma-separated list, e.g. 1.0,3.14,4.56
 */
public class
DoubleListEditor extends PropertyEditorSupport
{
  public void setAsText(String text)
      throws IllegalArgumentException
  {
    // Null text is ignored and the value stays unchanged.
    if (text != null)
      setValue(JCUtilConverter.toDoubleList(text,','));
  }

  public String getAsText() 
  {
    Double [] v = (Double []) getValue();
    
    if (v == null)
      return "";

    // Only an initial capacity; the buffer grows as needed.
    StringBuffer s = new StringBuffer(v.length);

    // Commas go between elements with none trailing, e.g. {1.0, 3.14} gives "1.0,3.14". Elements
    // must be non-null.
    for (int i=0;i<v.length;i++) {
      s.append(v[i].doubleValue());
      if (i < v.length-1)
        s.append(',');
    }

    return new String(s);
  }

  public String getJavaInitializationString()
  {
    // The initializer re-parses the text at run time. A null array gives an empty string.
    return new StringBuffer("shiva.jclass.util.JCUtilConverter.toDoubleList(\"").append(getAsText()).append("\", ',')").toString();
  }

}
