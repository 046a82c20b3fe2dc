/*
 * Supplies JavaBeans property metadata for JCMultiColumnWindow by passing its class name and an
 * editor table to GeneralBeanInfo, and overrides descriptor creation so that one property gets its
 * own accessor pair.
 */
package shiva.jclass.bwt;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;

import shiva.jclass.beans.GeneralBeanInfo;

public class JCMultiColumnWindowBeanInfo extends GeneralBeanInfo {
  /**
   * Each row pairs a property name with an editor class name.
   */
  static final String[][] names = {
    { "columnButtons",          "shiva.jclass.beans.StringListEditor" },
    { "columnLabels",           "shiva.jclass.beans.StringListEditor" },
    { "columnWidths",           "shiva.jclass.beans.IntListEditor" },
  };
  
  public JCMultiColumnWindowBeanInfo() {
    super("shiva.jclass.bwt.JCMultiColumnWindow", names);
  }
  
  // The columnButtons property is read through getColumnLabels
  protected PropertyDescriptor createDescriptor(String name, Class cl)
  throws IntrospectionException {
    // Naming the accessors explicitly makes PropertyDescriptor throw IntrospectionException if
    // either method is missing on cl.
    if (name.equals("columnButtons")) {
      return new PropertyDescriptor(name, cl,
                                    "getColumnLabels", "setColumnButtons");
    }
    else {
      return super.createDescriptor(name, cl);
    }
  }
}
