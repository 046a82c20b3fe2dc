/*
 * Holds the look-and-feel colors as public static fields that any code can read or reassign. Only
 * comboBackground depends on the running system; every other field starts from a fixed color.
 */
package com.pelberel.tools;

import java.awt.Color;

/**
 * Systemcolors for the look&feel
 */
public class ShivaColor
{
    public static Color control          = Color.lightGray;
    public static Color window           = Color.lightGray;

    public static Color text             = Color.white;
    public static Color textText         = Color.black;
    public static Color textHighlightText= Color.white;
    public static Color textHighlight    = Color.blue;
    public static Color textInactiveText = Color.gray;

    /**
     * A near-white tone with a slightly reduced blue component, paired with black infoText.
     */
    public static Color info             = new Color(255,255, 225);
    public static Color infoText         = Color.black;

    public static Color tristate         = Color.yellow;

    public static Color comboBackground;

    static
    {
	// Systems whose name starts with 's' get a lightGray combo background, others white
	try
	{  
	  System.getProperty("os.name");
	  // If reading os.name throws SecurityException, the catch falls back to a white combo
	  // background.
	  comboBackground = 
	      System.getProperty("os.name").toLowerCase().startsWith("s") ? Color.lightGray : Color.white;
	}
	catch(SecurityException e)
	{ comboBackground = Color.white; }
    }
}
