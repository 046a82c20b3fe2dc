/*
 * Describes the JCSlider component to bean tools by handing property, event and listener tables to
 * GeneralBeanInfo, dropping the layout property, and choosing an icon image by the requested size.
 */
package shiva.jclass.bwt;

import java.awt.Image;
import java.beans.BeanInfo;

import shiva.jclass.beans.GeneralBeanInfo;

public class JCSliderBeanInfo extends GeneralBeanInfo {
  /**
   * Each row pairs a property name with an editor class name; only orientation and thumbSize give
   * one.
   */
  static final String[][] names = { { "autoTick", "" },
    { "blockIncrement", "" }, { "maximum", "" }, { "maximumLabelString", "" },
    { "minimum", "" }, { "minimumLabelString", "" }, { "numTicks", "" },
    { "orientation", "shiva.jclass.bwt.OrientationEditor" },
    { "thumbSize", "shiva.jclass.beans.DimensionEditor" },
    { "unitIncrement", "" }, { "value", "" } };

  static final String[] omit_properties = { "layout" };

  /**
   * Gives the event set name, listener type, and add and remove method names.
   */
  static final String[][] events = { { "adjustment", "JCAdjustmentListener",
    "addAdjustmentListener", "removeAdjustmentListener" } };

  static final String[][] listeners = { { "adjustmentValueChanged" } };

  public JCSliderBeanInfo() {
    super("shiva.jclass.bwt.JCSlider", names, events, listeners);
    omit_props = omit_properties;
  }

  public Image getIcon(int iconKind) {
    if ((iconKind == BeanInfo.ICON_COLOR_16x16)
        || (iconKind == BeanInfo.ICON_MONO_16x16))
      return loadImage("JCSlider_1616.gif");
    if ((iconKind == BeanInfo.ICON_COLOR_32x32)
        || (iconKind == BeanInfo.ICON_MONO_32x32))
      return loadImage("JCSlider_3232.gif");
    // Icon kinds other than 16x16 and 32x32 get no image.
    return null;
  }

}
