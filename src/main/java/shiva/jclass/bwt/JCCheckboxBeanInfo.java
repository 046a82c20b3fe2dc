/*
 * Describes the JCCheckbox bean to bean tools by passing five properties, one item event set and
 * its listener method to GeneralBeanInfo, and it picks an icon by size.
 */
package shiva.jclass.bwt;

import java.awt.Image;
import java.beans.BeanInfo;

import shiva.jclass.beans.GeneralBeanInfo;

public class JCCheckboxBeanInfo extends GeneralBeanInfo {
    /**
     * Only indicator names an editor class, and the other rows carry an empty string in the editor
     * slot.
     */
    static final String[][] names = {
        { "indicator", "shiva.jclass.bwt.IndicatorEditor" },
        { "numStates", "" },
        { "selectColor", "" },
        { "state", "" },
        { "unselectColor", "" },
    };
    static final String[][] events = {
        { "item", "JCItemListener", "addItemListener", "removeItemListener" },
    };
    /**
     * Its single row matches the single item row of events, which keeps the two tables aligned by
     * index.
     */
    static final String[][] listeners = {
        { "itemStateChanged" },
    };
    public JCCheckboxBeanInfo()
    {
        super("shiva.jclass.bwt.JCCheckbox", names, events, listeners);
    }
    public java.awt.Image getIcon(int iconKind)
    {
        // Both 16x16 kinds map to one image and both 32x32 kinds to another, and other kinds give
        // null.
        if ((iconKind == BeanInfo.ICON_COLOR_16x16) || (iconKind == BeanInfo.ICON_MONO_16x16))
            return loadImage("JCCheckbox_1616.gif");
        if ((iconKind == BeanInfo.ICON_COLOR_32x32) || (iconKind == BeanInfo.ICON_MONO_32x32))
            return loadImage("JCCheckbox_3232.gif");
        return null;
    }
}
