/*
 * Converts Dimension property values to and from text for a design tool, and to Java source for a
 * constructor call. Text is written as width, 'x', height, for example 640x480. Parsing is left to
 * JCUtilConverter.toDimension, and null text or a null parse result raises
 * IllegalArgumentException.
 */
package shiva.jclass.beans;

import java.awt.Dimension;
import java.beans.PropertyEditorSupport;

import shiva.jclass.util.JCUtilConverter;

/**
 * DimensionEditor class allows Dimension properties to be set in a design tool
 * like Bean Box.
 */
public class
DimensionEditor extends PropertyEditorSupport
{
  public void setAsText(String text)
      throws IllegalArgumentException
  {
    if (text == null) {
      throw new IllegalArgumentException("invalid dimension: "+text);
    }

    Dimension obj = JCUtilConverter.toDimension(text,null);

    if (obj == null) {
      throw new IllegalArgumentException("invalid dimension: "+text);
    }

    setValue(obj);
  }
  
  public String getAsText() 
  {
    Dimension d = (Dimension) getValue();

    // An unset value gives empty text instead of failing on d.width.
    if (d==null) return "";
    
    return new StringBuffer().append(d.width).append('x').append(d.height).toString();
  }

  public String getJavaInitializationString()
  {
    Dimension d = (Dimension) getValue();

    if (d==null) return "null";
    
    // For width 640 and height 480 this gives new Dimension(640,480). A null value gives the
    // literal null.
    return new StringBuffer("new Dimension(").append(d.width)
	   .append(",").append(d.height).append(")").toString();
  }
}
