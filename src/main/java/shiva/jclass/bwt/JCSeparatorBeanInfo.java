/*
 * Describes the JCSeparator bean for bean tools: the constructor gives GeneralBeanInfo the target
 * class name and an orientation/editor-class pair, and getIcon returns a GIF by icon size.
 */
package shiva.jclass.bwt;

import java.awt.Image;
import java.beans.BeanInfo;

import shiva.jclass.beans.GeneralBeanInfo;

public class JCSeparatorBeanInfo extends GeneralBeanInfo {

    static final String[][] names = {
        { "orientation",  "shiva.jclass.bwt.OrientationEditor" }
    };
    
    public JCSeparatorBeanInfo() {
	super("shiva.jclass.bwt.JCSeparator", names); }

    /*
    ** Returns an image object that can then be painted on the screen.  
    */
    public Image getIcon(int iconKind) {
        if (iconKind == BeanInfo.ICON_COLOR_16x16 ||
            iconKind == BeanInfo.ICON_MONO_16x16) {
            return loadImage("JCSeparator_1616.gif");
        }
        if (iconKind == BeanInfo.ICON_COLOR_32x32 ||
            iconKind == BeanInfo.ICON_MONO_32x32) {
            return loadImage("JCSeparator_3232.gif");
        }
        // Reached for any kind other than the four 16x16 and 32x32 constants, whether colour or
        // mono.
        return null;
    }
}
