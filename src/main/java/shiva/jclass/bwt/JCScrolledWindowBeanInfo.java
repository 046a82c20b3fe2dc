/*
 * Describes the JCScrolledWindow bean for bean tools by giving GeneralBeanInfo the target class
 * name and property/editor-class pairs, marking the layout property for omission, and mapping
 * requested icon sizes to GIF images.
 */
package shiva.jclass.bwt;

import java.awt.Image;
import java.beans.BeanInfo;

import shiva.jclass.beans.GeneralBeanInfo;

public class JCScrolledWindowBeanInfo extends GeneralBeanInfo {

    static final String[][] names = {
        { "scrollbarDisplay", "shiva.jclass.bwt.ScrollbarDisplayEditor" },
        { "scrollbarOffset", "" }
    };
    
    static final String omit_properties[] = { "layout" };

    public JCScrolledWindowBeanInfo() {
    super("shiva.jclass.bwt.JCScrolledWindow", names);
    omit_props = omit_properties;
    }

    /*
    ** Returns an image object that can then be painted on the screen.  
    */
    public Image getIcon(int iconKind) {
        // Colour and monochrome requests of the same size get the same GIF, and any other kind
        // returns null.
        if (iconKind == BeanInfo.ICON_COLOR_16x16 ||
            iconKind == BeanInfo.ICON_MONO_16x16) {
            return loadImage("JCScrolledWindow_1616.gif");
        }
        if (iconKind == BeanInfo.ICON_COLOR_32x32 ||
            iconKind == BeanInfo.ICON_MONO_32x32) {
            return loadImage("JCScrolledWindow_3232.gif");
        }
        return null;
    }
}
