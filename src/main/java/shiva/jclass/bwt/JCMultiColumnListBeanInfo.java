/*
 * Describes the multi-column list class to bean tools: the constructor passes its property table,
 * event-set table and listener-method table to the general bean-info base, and getIcon picks a 16-
 * or 32-pixel image by size, colour or mono alike.
 */
package shiva.jclass.bwt;

import java.awt.Image;
import java.beans.BeanInfo;

import shiva.jclass.beans.GeneralBeanInfo;

public class JCMultiColumnListBeanInfo
	extends GeneralBeanInfo
{
	/**
	 * Each row pairs a property name with an editor class name; an empty string names no custom
	 * editor.
	 */
	static final String[][] names = {
		{"allowMultipleSelections", ""},
		{"autoSelect", ""},
		{"items", "shiva.jclass.beans.VectorEditor"},
		{"rowHeight", "shiva.jclass.bwt.ListRowHeightEditor"},
		{"selectedBackground", ""},
		{"selectedForeground", ""},
		{"spacing", ""},
	};

	static final String[][] events = {
		{"action", "JCActionListener", "addActionListener",
		 "removeActionListener"},
		{"item", "JCListListener", "addItemListener", "removeItemListener"}
	};

	/**
	 * Rows line up with the events table, so row two lists the list listener's methods.
	 */
	static final String[][] listeners = {
		{"actionPerformed"},
		{"itemStateChanged", "listItemSelectBegin", "listItemSelectEnd"}
	};

	public JCMultiColumnListBeanInfo() {
		super("shiva.jclass.bwt.JCMultiColumnList", names, events, listeners);
	}

        public Image getIcon(int iconKind) {
                if (iconKind == BeanInfo.ICON_COLOR_16x16 || 
		    iconKind == BeanInfo.ICON_MONO_16x16) {
                        return loadImage("JCMultiColumnList_1616.gif");
                }
                if (iconKind == BeanInfo.ICON_COLOR_32x32 || 
		    iconKind == BeanInfo.ICON_MONO_32x32) {
                        return loadImage("JCMultiColumnList_3232.gif");
                }
                // Any other icon kind gets no image.
                return null;
        }
}
