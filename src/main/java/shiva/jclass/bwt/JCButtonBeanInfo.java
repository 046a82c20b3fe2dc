/*
 * Describes the JCButton bean to bean tools by passing a property table, two event sets and their
 * listener methods to GeneralBeanInfo, and it picks an icon by size.
 */
package shiva.jclass.bwt;

import java.awt.Image;
import java.beans.BeanInfo;

import shiva.jclass.beans.GeneralBeanInfo;

public class JCButtonBeanInfo extends GeneralBeanInfo {
    static final String[][] names = {
        { "armLabel", "shiva.jclass.beans.ObjectEditor" },
    };
    /**
     * Each row gives an event-set name, its listener interface, and its add and remove method
     * names, and row i lines up with row i of listeners.
     */
    static final String[][] events = {
        { "action", "JCActionListener", "addActionListener", "removeActionListener" },
        { "button", "JCButtonListener", "addButtonListener", "removeButtonListener" },
    };
    /**
     * Row i lists the listener methods of the event set in row i of events, so both tables must
     * keep the same order and length.
     */
    static final String[][] listeners = {
        { "actionPerformed" },
        { "buttonArmBegin", "buttonArmEnd", "buttonDisarmBegin", "buttonDisarmEnd" },
    };
    public JCButtonBeanInfo()
    {
        super("shiva.jclass.bwt.JCButton", names, events, listeners);
    }
    public java.awt.Image getIcon(int iconKind)
    {
        // Both 16x16 kinds share one GIF and both 32x32 kinds share another, and any other kind
        // returns null.
        if ((iconKind == BeanInfo.ICON_COLOR_16x16) || (iconKind == BeanInfo.ICON_MONO_16x16))
            return loadImage("JCButton_1616.gif");
        if ((iconKind == BeanInfo.ICON_COLOR_32x32) || (iconKind == BeanInfo.ICON_MONO_32x32))
            return loadImage("JCButton_3232.gif");
        return null;
    }
}
