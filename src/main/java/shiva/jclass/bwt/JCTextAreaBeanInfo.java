/*
 * Supplies bean information for JCTextArea by handing a property table to the GeneralBeanInfo
 * constructor, and picks an icon GIF by requested size.
 */
package shiva.jclass.bwt;

import java.awt.Image;

import shiva.jclass.beans.GeneralBeanInfo;

public class JCTextAreaBeanInfo extends GeneralBeanInfo {
	/**
	 * Each row is a property name then an editor class name; most rows leave the editor empty.
	 */
	static final String[][] names = {
		{"alignment","shiva.jclass.bwt.HorizAlignmentEditor"},
		{"columns",""},
		{"cursorPosition",""},
		{"editable",""},
		{"maximumLength",""},
		{"multiline",""},
		{"overstrike",""},
		{"rows",""},
		{"selectedBackground",""},
		{"selectedForeground",""},
		{"selectionEnd",""},
		{"selectionStart",""},
		{"showCursorPosition",""},
		{"stringCase","shiva.jclass.bwt.StringCaseEditor"},
		{"text","shiva.jclass.beans.StringEditor"},
	};

	public JCTextAreaBeanInfo() {
		super("shiva.jclass.bwt.JCTextArea", names);
	}

	public java.awt.Image getIcon(int iconKind) {
		switch (iconKind) {
		case ICON_COLOR_16x16:
		case ICON_MONO_16x16:
			return loadImage("JCTextArea_1616.gif");

		case ICON_COLOR_32x32:
		case ICON_MONO_32x32:
			return loadImage("JCTextArea_3232.gif");

		// Any other icon kind gets no image.
		default:
			return null;
		}
	}
}
