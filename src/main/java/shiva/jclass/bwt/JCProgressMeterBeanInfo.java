/*
 * Describes the progress meter bean to builder tools: the constructor passes the bean's class name
 * and the property table to the superclass, and getIcon picks an image by size.
 */
package shiva.jclass.bwt;

import java.awt.Image;
import java.beans.BeanInfo;

import shiva.jclass.beans.GeneralBeanInfo;

public class JCProgressMeterBeanInfo extends GeneralBeanInfo {
    /**
     * Each row pairs a property name with an editor class name; only labelPosition names one.
     */
    static final String[][] names = { 
        { "autoLabel"  , "" },
        { "barColor"  , "" },
        { "barCount"  , "" },
        { "barSpacing"  , "" },
        { "label"  , "" },
        { "labelPosition"  , "shiva.jclass.bwt.ProgressMeterLabelPosEditor" },
        { "labelWidth"  , "" },
        { "maximum"  , "" },
        { "minimum"  , "" },
        { "showLabel"  , "" },
        { "value"  , "" },
    };

    public JCProgressMeterBeanInfo() {
        super("shiva.jclass.bwt.JCProgressMeter", names);
    }

    /**
     * Mono and color requests of the same size share one GIF; any other icon type yields null.
     */
    public Image getIcon(int iconType) {
        if (iconType == BeanInfo.ICON_MONO_16x16 || iconType == BeanInfo.ICON_COLOR_16x16)
            return loadImage("JCProgressMeter_1616.gif");
        if (iconType == BeanInfo.ICON_MONO_32x32 || iconType == BeanInfo.ICON_COLOR_32x32)
            return loadImage("JCProgressMeter_3232.gif");
        return null;
    }
}
