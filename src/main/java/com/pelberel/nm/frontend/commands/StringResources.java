/*
 * Holds resource keys for a command's texts, not the texts themselves; the caller looks each key
 * up in a bundle.
 */
package com.pelberel.nm.frontend.commands;

/** 
 *  Holds the resource string IDs of a command.
 * 
 */
public class StringResources 
{
    String strMenu;
    String strHelpHint;
    String strDescription;
    /**
     * Stays null when the three-argument constructor is used, so getMenuShortcutID can return
     * null.
     */
    String menuShortcut;

    public StringResources(String strMenu, String strHelpHint, String strDescription)
    {
        this.strMenu = strMenu;
	this.strHelpHint = strHelpHint;
	this.strDescription = strDescription;
    }

    public StringResources(String strMenu, String strHelpHint,
			   String strDescription, String menuShortcut)
    {
        this(strMenu, strHelpHint, strDescription);
	this.menuShortcut = menuShortcut;
    }

    public String getMenuStringID() { return strMenu; }
    public String getHelpHintID() { return strHelpHint; }
    public String getDescriptionID() { return strDescription; }
    public String getMenuShortcutID() { return menuShortcut; }
}
