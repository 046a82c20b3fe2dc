package shiva.jclass.beans;

import java.beans.PropertyEditorSupport;

import shiva.jclass.util.JCUtilConverter;

/**
 * IntListEditor class allows int[] (int Array) properties to be set 
 * in a design tool like Bean Box.
 *
 * The text form is a comma-separated list, e.g. 1,3,4,66,1212
 */
public class
IntListEditor extends PropertyEditorSupport
{
  public void setAsText(String text)
      throws IllegalArgumentException
  {
    // Null text is ignored and the value stays unchanged.
    if (text != null)
      setValue(JCUtilConverter.toIntList(text,','));
  }

  public String getAsText() 
  {
    int [] v = (int []) getValue();
    
    if (v == null)
      return "";

    // Only an initial capacity; the buffer grows as needed.
    StringBuffer s = new StringBuffer(v.length);

    // E.g. {1,3,4} gives "1,3,4". An empty array gives "".
    for (int i=0;i<v.length;i++) {
      s.append(v[i]);
      if (i < v.length-1)
        s.append(',');
    }

    return new String(s);
  }

  public String getJavaInitializationString()
  {
      // Produces source that re-parses the list at run time, e.g. toIntList("1,3,4", ',').
      return new StringBuffer("shiva.jclass.util.JCUtilConverter.toIntList(\"").append(getAsText()).append("\", ',')").toString();
  }
}
