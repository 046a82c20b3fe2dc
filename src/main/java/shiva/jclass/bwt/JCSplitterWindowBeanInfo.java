/*
 * Describes the JCSplitterWindow bean: two properties, with orientation tied to OrientationEditor,
 * plus its icons.
 */
package shiva.jclass.bwt;

import java.awt.Image;
import java.beans.BeanInfo;

import shiva.jclass.beans.GeneralBeanInfo;

public class JCSplitterWindowBeanInfo extends GeneralBeanInfo {
    static final String[][] names = {
        { "minChildSize", ""},
        { "orientation", "shiva.jclass.bwt.OrientationEditor"},
    };
    static final String omit_properties[] = {
       "layout",
    };

    public JCSplitterWindowBeanInfo () {
        super("shiva.jclass.bwt.JCSplitterWindow", names);
        // The layout property is put on the inherited omit_props list after the super constructor
        // returns.
        omit_props = omit_properties;
    }

    /**
     * Maps 16 and 32 pixel kinds, color or mono alike, to one image each; other kinds get null.
     */
    public Image getIcon(int iconKind) {
        if (iconKind == BeanInfo.ICON_COLOR_16x16 || iconKind == BeanInfo.ICON_MONO_16x16) {
            return loadImage("JCSplitterWindow_1616.gif");
        } 
        if (iconKind == BeanInfo.ICON_COLOR_32x32 || iconKind == BeanInfo.ICON_MONO_32x32) {
            return loadImage("JCSplitterWindow_3232.gif");
        } 
        return null;
    }
}
