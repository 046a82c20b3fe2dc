/*
 * Describes the JCArrowButton bean to bean tools by passing its class name and a property table to
 * GeneralBeanInfo, and it picks an icon by size.
 */
package shiva.jclass.bwt;

import java.awt.Image;
import java.beans.BeanInfo;

import shiva.jclass.beans.GeneralBeanInfo;

public class JCArrowButtonBeanInfo extends GeneralBeanInfo {
    /**
     * Each row pairs a property name with an editor class name, and initialRepeatDelay carries an
     * empty string in the editor slot.
     */
    static final String[][] names = {
        { "arrowSize", "shiva.jclass.beans.DimensionEditor" },
        { "initialRepeatDelay", "" },
        { "orientation", "shiva.jclass.bwt.ArrowButtonOrientationEditor" },
    };
    public JCArrowButtonBeanInfo()
    {
        super("shiva.jclass.bwt.JCArrowButton", names);
    }
    public java.awt.Image getIcon(int iconKind)
    {
        // The colour and mono kinds share one image per size, and any other kind returns null.
        if ((iconKind == BeanInfo.ICON_COLOR_16x16) || (iconKind == BeanInfo.ICON_MONO_16x16))
            return loadImage("JCArrowButton_1616.gif");
        if ((iconKind == BeanInfo.ICON_COLOR_32x32) || (iconKind == BeanInfo.ICON_MONO_32x32))
            return loadImage("JCArrowButton_3232.gif");
        return null;
    }
}
