/*
 * Describes the JCSpinBoxString bean by its property table and icons, giving the base no events or
 * listeners.
 */
package shiva.jclass.bwt;

import java.awt.Image;
import java.beans.BeanInfo;

import shiva.jclass.beans.GeneralBeanInfo;

public class JCSpinBoxStringBeanInfo extends GeneralBeanInfo {
    /**
     * Unlike the JCSpinBox table, this adds position and a stringList row that names
     * StringListEditor as its editor.
     */
    static final String[][] names = {
        { "autoArrowDisable", ""},
        { "decimalPlaces", ""},
        { "increment", ""},
        { "maximum", ""},
        { "minimum", ""},
        { "position", ""},
        { "stringList", "shiva.jclass.beans.StringListEditor" },
    };

    public JCSpinBoxStringBeanInfo () {
        super("shiva.jclass.bwt.JCSpinBoxString", names);
    }

    /**
     * Returns null for any kind other than the 16 and 32 pixel color or mono kinds.
     */
    public Image getIcon(int iconKind) {
        if (iconKind == BeanInfo.ICON_COLOR_16x16 || iconKind == BeanInfo.ICON_MONO_16x16) {
            return loadImage("JCSpinBoxString_1616.gif");
        } 
        if (iconKind == BeanInfo.ICON_COLOR_32x32 || iconKind == BeanInfo.ICON_MONO_32x32) {
            return loadImage("JCSpinBoxString_3232.gif");
        } 
        return null;
    }
}
