/*
 * Describes the JCOutliner bean to builder tools: the constructor passes seven simple property
 * names plus two event sets and their listener methods to the superclass, and getIcon picks a GIF
 * by icon size.
 */
package shiva.jclass.bwt;

import java.awt.Image;
import java.beans.BeanInfo;

import shiva.jclass.beans.GeneralBeanInfo;

/**
Bean information for the JCOutliner.

@see JCOutliner
*/
///////////////////////////////////////////////////////////////////////

public class JCOutlinerBeanInfo extends GeneralBeanInfo
{
	// simple properties
	static final String[][] names = {
		{ "allowMultipleSelections", "" },
		{ "autoSelect", "" },
		{ "batched", "" },
		{ "nodeHeight", "" },
		{ "nodeIndent", "" },
		{ "rootVisible", "" },
		{ "spacing", "" }
	};

	// events & listeners
	static final String[][] events = {
		{ "action", "JCActionListener", "addActionListener", "removeActionListener" },
		{ "item", "JCOutlinerListener", "addItemListener", "removeItemListener" }
	};
	/**
	 * Rows follow the order of events, so the second row lists the five JCOutlinerListener methods
	 * fired for the "item" set.
	 */
	static final String[][] listeners = {
		{ "actionPerformed" },
		{ "itemStateChanged", "outlinerNodeSelectBegin", "outlinerNodeSelectEnd", "outlinerFolderStateChangeBegin", "outlinerFolderStateChangeEnd" }
	};

	public JCOutlinerBeanInfo()
	{
		super("shiva.jclass.bwt.JCOutliner", names, events, listeners);
	}

	public Image getIcon(int iconType)
	{
		// Colour and mono requests share one image per size.
		if (iconType == BeanInfo.ICON_COLOR_16x16 || iconType == BeanInfo.ICON_MONO_16x16)
		{
			return loadImage("JCOutliner_1616.gif");
		}
		if (iconType == BeanInfo.ICON_COLOR_32x32 || iconType == BeanInfo.ICON_MONO_32x32)
		{
			return loadImage("JCOutliner_3232.gif");
		}
		// Any other icon type gets no icon.
		return null;
	}
}
