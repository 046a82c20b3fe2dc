/*
 * Describes the JCSpinBox bean to the GeneralBeanInfo base: its listed properties, a hidden layout
 * property, one listener event set and its icons.
 */
package shiva.jclass.bwt;

import java.awt.Image;
import java.beans.BeanInfo;

import shiva.jclass.beans.GeneralBeanInfo;

public class JCSpinBoxBeanInfo extends GeneralBeanInfo {
    /**
     * Each row pairs a property name with an editor class name, left empty for every row here.
     */
    static final String[][] names = {
        { "autoArrowDisable", ""},
        { "decimalPlaces", ""},
        { "increment", ""},
        { "maximum", ""},
        { "minimum", ""},
    };
    static final String omit_properties[] = {
       "layout",
    };

    /**
     * Event set name, listener interface, then its add and remove method names; the listeners row
     * lists that interface's callbacks.
     */
    static final String[][] events = {
       { "spinBox", "JCSpinBoxListener", "addSpinBoxListener", "removeSpinBoxListener" },
    };
    static final String[][] listeners = {
       { "spinBoxChangeBegin", "spinBoxChangeEnd" },
    };

    public JCSpinBoxBeanInfo () {
        super("shiva.jclass.bwt.JCSpinBox", names, events, listeners);
        omit_props = omit_properties;
    }

    /**
     * Color and mono kinds share one image per size; any other kind gets null.
     */
    public Image getIcon(int iconKind) {
        if (iconKind == BeanInfo.ICON_COLOR_16x16 || iconKind == BeanInfo.ICON_MONO_16x16) {
            return loadImage("JCSpinBox_1616.gif");
        } 
        if (iconKind == BeanInfo.ICON_COLOR_32x32 || iconKind == BeanInfo.ICON_MONO_32x32) {
            return loadImage("JCSpinBox_3232.gif");
        } 
        return null;
    }
}
