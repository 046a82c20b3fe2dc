/*
 * Turns comma-separated resource strings into AWT objects. createObject takes the first token as a
 * class name and passes the remaining tokens to a builder for grid layouts, images, strings,
 * GridBagConstraints, menus or containers. Every builder reads from the shared StringTokenizer in
 * a fixed order, so the tokenizer must sit just after the class-name token when a builder starts.
 * layoutComponent uses the same token stream to add a component to a container under
 * GridBagLayout, GridLayout or BorderLayout rules. These methods throw ResManagerException without
 * declaring it, so it is unchecked.
 */
package com.pelberel.resources.manager;

import com.pelberel.tools.ClassHelpers;
import com.pelberel.tools.StringHelpers;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.MenuShortcut;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * ResHelpers : provides helpers methods for parsing et al.
 */

final class ResHelpers {
    
    // Menu text
    //
    public static final String MENU_SEPARATOR = "SEPARATOR";
    /**
     * Items are matched against these markers by prefix, except the separator, which is matched as
     * a whole token.
     */
    public static final String MENU_SUBMENU   = "&VK_";
    public static final String MENU_SHORTCUT  = "&";

    protected ResHelpers() {    
    }

    // Resource file utils
    //
    public static Object createObject(String resource) {
	// Example: "GridLayout,2,3" takes "GridLayout" as the class name and leaves "2" and "3" for
	// createGridLayout.
	StringTokenizer tk = new StringTokenizer(resource,",");
	String classname = tk.nextToken();

	// Create "specific" objects
	//
	if ( classname.indexOf("GridLayout")!=-1 )
	    return createGridLayout(tk);
	// The checks test substrings of the class name, so a fully qualified name and a short name can
	// route the same way.
	if ( classname.indexOf("java.awt.Image")!=-1 )
	    return createImage(tk.nextToken());
	if ( classname.indexOf("String")!=-1 )
	    return new String(tk.nextToken());
	if ( classname.indexOf("GridBagConstraints")!=-1 )
	    return createGridBagConstraints(tk);
	if ( classname.indexOf("java.awt.MenuItem")!=-1 || classname.indexOf("java.awt.Menu")!=-1 )
	    return createMenu(tk,null);
	    
	// Generic objects
	//
	Object obj = ClassHelpers.createFromName(classname);
	// Any other class is instantiated by ClassHelpers.createFromName; only containers are
	// configured and returned, and every other result gives null.
	if ( obj==null )
	    return null;
	if ( obj instanceof Container )
	    return createContainer((Container)obj,tk);
	if ( obj instanceof Component )
	    System.out.println("COMPONENT NOT HANDLED YET IN CREATE OBJECT");
	return null;
    }
    
    /**
     * The string is tried as a URL first. If it is malformed, it is passed to the Toolkit as a
     * file name instead.
     */
    public static Image createImage(String imageRes) throws ResManagerException {
        URL imageURL;
        Image image = null;
	try {
	    imageURL = new URL(imageRes);
	} catch (MalformedURLException e) {
	    image = Toolkit.getDefaultToolkit().getImage(imageRes);
	    if ( image==null )
		throw new ResManagerException("ResHelpers : Could not load image : "+imageRes);
	    return image;
	}
	image = Toolkit.getDefaultToolkit().getImage(imageURL);
	if ( image==null )
		throw new ResManagerException("ResHelpers : Could not load image + "+imageURL);
        return image;
    }

    /**
     * The first token is the menu title. Each later token adds an item or a separator, and a token
     * starting with "&" sets a shortcut on the most recent item, or on the menu itself before any
     * item exists. Example: "File,Open,&O,SEPARATOR,Quit" gives File with Open (shortcut from
     * "O"), a separator and Quit.
     */
    public static Menu createMenu(StringTokenizer tk, ActionListener al) {
	String strItem = tk.nextToken();
	// The title is compared case-sensitively here, while separators in the item list are matched
	// ignoring case.
	if ( strItem.equals(ResHelpers.MENU_SEPARATOR) )
	    throw new ResManagerException("Ill-formed menu resource "+strItem);
	Menu menu = new Menu(strItem);
	MenuItem menuItem = menu;
	if ( al!=null )
	    menu.addActionListener(al);
	while( tk.hasMoreTokens() ) {
	    strItem = tk.nextToken();
	    if ( strItem.startsWith(ResHelpers.MENU_SHORTCUT) )
		menuItem.setShortcut(new MenuShortcut(StringHelpers.VK(strItem.substring(1))));
	    else {
		if ( strItem.equalsIgnoreCase(ResHelpers.MENU_SEPARATOR) )
		    menu.addSeparator();
		else {
		    if ( strItem.startsWith(ResHelpers.MENU_SUBMENU) ) {
			menuItem = createMenu(tk,al);
		    } else 
			menuItem = new MenuItem(strItem);
		    menu.add(menuItem);
		    if ( al!=null )
			menuItem.addActionListener(al);
		}
	    }
	}
	return menu;
    }

    public static GridBagConstraints createGridBagConstraints(StringTokenizer tk) throws ResManagerException {
	// countTokens counts only the tokens still unread, so the class-name token must already be
	// consumed. Example: "0,0,REMAINDER,1,BOTH,CENTER" has 6 tokens and goes to parseConstraints6.
	switch ( tk.countTokens() ) {
        case 4 : return parseConstraints4(tk);
	case 6 : return parseConstraints6(tk);
	case 8 : return parseConstraints8(tk);
	case 12: return parseConstraints12(tk);
	default: throw new ResManagerException("ResHelpers : Invalid GridBagConstraints !");
	}
    }
    
    /**
     * Each larger form first calls the next smaller one, so tokens are read in the order gridx,
     * gridy, gridwidth, gridheight, fill, anchor, weightx, weighty, then insets top, left, bottom,
     * right.
     */
    private static GridBagConstraints parseConstraints12(StringTokenizer tk) throws ResManagerException {
	GridBagConstraints gbc = parseConstraints8(tk);
	try {
	    gbc.insets = new Insets(	Integer.parseInt(tk.nextToken().trim()),
					Integer.parseInt(tk.nextToken().trim()),
					Integer.parseInt(tk.nextToken().trim()),
					Integer.parseInt(tk.nextToken().trim())	);
	} catch (NumberFormatException e) {
	    throw new ResManagerException(e + " : ResHelpers : Invalid GridBagConstraints parameter.");
	}
	return gbc;
    }
    
    private static GridBagConstraints parseConstraints8(StringTokenizer tk) throws ResManagerException {
	GridBagConstraints gbc = parseConstraints6(tk);
	try {
	    gbc.weightx = Double.valueOf(tk.nextToken().trim());
	    gbc.weighty = Double.valueOf(tk.nextToken().trim());
	} catch (NumberFormatException e) {
	    throw new ResManagerException(e + "ResHelpers : Invalid GridBagConstraints (weightx/weighty)");
	}
	return gbc;
    }

    private static GridBagConstraints parseConstraints6(StringTokenizer tk) throws ResManagerException {
	GridBagConstraints gbc = parseConstraints4(tk);
	// Each field accepts an integer or a constant name, with or without the "GridBagConstraints."
	// prefix. Names are checked ignoring case only after integer parsing fails.
	String strFill   = removeGBC(tk.nextToken().trim());
	String strAnchor = removeGBC(tk.nextToken().trim());

	try {
	    gbc.fill = Integer.parseInt(strFill);
	} catch (NumberFormatException e) {
	    if ( strFill.equalsIgnoreCase("NONE") )
		gbc.fill = GridBagConstraints.NONE;
	    else if ( strFill.equalsIgnoreCase("HORIZONTAL") )
		gbc.fill = GridBagConstraints.HORIZONTAL;
	    else if ( strFill.equalsIgnoreCase("VERTICAL") )
		gbc.fill = GridBagConstraints.VERTICAL;
	    else if ( strFill.equalsIgnoreCase("BOTH") )
		gbc.fill = GridBagConstraints.BOTH;
	    else throw new ResManagerException("ResHelpers : Invalid FILL value in GridBagConstraints.");
	}

	try {
	    gbc.anchor = Integer.parseInt(strAnchor);
	} catch (NumberFormatException e) {
	    if ( strAnchor.equalsIgnoreCase("CENTER") )
		gbc.anchor = GridBagConstraints.CENTER;
	    else if ( strAnchor.equalsIgnoreCase("NORTH") )
		gbc.anchor = GridBagConstraints.NORTH;
	    else if ( strAnchor.equalsIgnoreCase("SOUTH") )
		gbc.anchor = GridBagConstraints.SOUTH;
	    else if ( strAnchor.equalsIgnoreCase("EAST") )
		gbc.anchor = GridBagConstraints.EAST;
	    else if ( strAnchor.equalsIgnoreCase("WEST") )
		gbc.anchor = GridBagConstraints.WEST;
	    else if ( strAnchor.equalsIgnoreCase("NORTHEAST") )
		gbc.anchor = GridBagConstraints.NORTHEAST;
	    else if ( strAnchor.equalsIgnoreCase("NORTHWEST") )
		gbc.anchor = GridBagConstraints.NORTHWEST;
	    else if ( strAnchor.equalsIgnoreCase("SOUTHEAST") )
		gbc.anchor = GridBagConstraints.SOUTHEAST;
	    else if ( strAnchor.equalsIgnoreCase("SOUTHWEST") )
		gbc.anchor = GridBagConstraints.SOUTHWEST;	    
	    else
		throw new ResManagerException("ResHelpers : Invalid ANCHOR value in GridBagConstraints.");
	}
	return gbc;
    }

    private static GridBagConstraints parseConstraints4(StringTokenizer tk) throws ResManagerException {
	GridBagConstraints gbc = new GridBagConstraints();
	String strGridX = removeGBC(tk.nextToken().trim());
	String strGridY = removeGBC(tk.nextToken().trim());
	String strGridW = removeGBC(tk.nextToken().trim());
	String strGridH = removeGBC(tk.nextToken().trim());
	try {
	    gbc.gridx = Integer.parseInt(strGridX);
	} catch (NumberFormatException e) {
	    if ( strGridX.equalsIgnoreCase("RELATIVE") )
		gbc.gridx = GridBagConstraints.RELATIVE;
	    else
		throw new ResManagerException(e + " : ResHelpers : Invalid GRIDX in GridBagConstraints.");
	}
	try {
	    gbc.gridy = Integer.parseInt(strGridY);
	} catch (NumberFormatException e) {
	    if ( strGridY.equalsIgnoreCase("RELATIVE") )
		gbc.gridy = GridBagConstraints.RELATIVE;
	    else
		throw new ResManagerException(e + " : ResHelpers : Invalid GRIDY in GridBagConstraints.");
	}
	try {
	    gbc.gridwidth = Integer.parseInt(strGridW);
	} catch (NumberFormatException e) {
	    if ( strGridW.equalsIgnoreCase("RELATIVE") )
		gbc.gridwidth = GridBagConstraints.RELATIVE;
	    else if ( strGridW.equalsIgnoreCase("REMAINDER") )
		gbc.gridwidth = GridBagConstraints.REMAINDER;
	    else
		throw new ResManagerException(e + " : ResHelpers : Invalid GRIDWIDTH in GridBagConstraints.");
	}
	try {
	    gbc.gridheight = Integer.parseInt(strGridH);
	} catch (NumberFormatException e) {
	    if ( strGridH.equalsIgnoreCase("RELATIVE") )
		gbc.gridheight = GridBagConstraints.RELATIVE;
	    else if ( strGridH.equalsIgnoreCase("REMAINDER") )
		gbc.gridheight = GridBagConstraints.REMAINDER;
	    else
		throw new ResManagerException(e + " : ResHelpers : Invalid GRIDHEIGHT in GridBagConstraints.");
	}
	return gbc;	
    }

    /**
     * This prefix is stripped so that "GridBagConstraints.BOTH" and "BOTH" parse the same way.
     */
    private static String GBC = "GridBagConstraints.";
    private static final String removeGBC(String s) {
	return (s.startsWith(GBC) ? s.substring(GBC.length()) : s);
    }

    /**
     * Requires exactly two remaining tokens and returns them as a space-separated string rather
     * than a layout. Example: "2", "3" gives "2 3".
     */
    public static String createGridLayout(StringTokenizer tk) throws ResManagerException {
	if (tk.countTokens()!=2 )
	    throw new ResManagerException("ResHelpers : Invalid GridLayout.");
	int x;
	int y;
	try {
	    x = Integer.parseInt(tk.nextToken().trim());
	    y = Integer.parseInt(tk.nextToken().trim());
	} catch(NumberFormatException e) {
	    throw new ResManagerException(e + " : ResHelpers : Invalid layout.");
	}
	return new String(x+" "+y);
    }

    /**
     * The next token is a layout class name, or "null" in any case to leave the container's layout
     * as it is. A missing token raises ResManagerException.
     */
    public static Container createContainer(Container obj, StringTokenizer tk) {
	String str;
	try {
	    str = tk.nextToken();
	} catch (NoSuchElementException e) { throw new ResManagerException(e + " : ResHelpers : Error Parsing container.");}
	if ( !str.equalsIgnoreCase("null") ) {
	    LayoutManager lm = (LayoutManager) ClassHelpers.createFromName(str);
	    obj.setLayout(lm);
	}
	return obj;
    }

    /**
     * The next token names the container's layout kind. For "null" or an unrecognised name, the
     * component is not added.
     */
    public static void layoutComponent(Component component, Container container, StringTokenizer tk) {
	String str;
	try {
	    str = tk.nextToken();
	} catch (NoSuchElementException e) { throw new ResManagerException(e + " : ResHelpers : Error parsing component.");}
	if ( str.equalsIgnoreCase("null") )
	    return;
	if ( str.indexOf("GridBagLayout")!=-1 ) {
	    ((GridBagLayout)container.getLayout()).setConstraints(component,createGridBagConstraints(tk));
	    container.add(component);
	    return;
	}
	if ( str.indexOf("GridLayout")!=-1 ) {
	    // The "x y" string from createGridLayout becomes the name argument of add.
	    container.add(createGridLayout(tk),component);
	    return;
	}
	if ( str.indexOf("BorderLayout")!=-1 ) {
	    // The next token is passed as the constraint string, such as a border region name.
	    container.add(component,tk.nextToken());
	    return;
	}
    }
}
