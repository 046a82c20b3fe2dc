package galtatia;

import java.awt.Color;
import java.awt.Image;

/**
Keeps track of information about a row in a MultiColumnList
**/
public class ListItem {
    Color[] colours;
    Color[] backgrounds;
    String[] columns;
    Image icon;
    Object tagalong;

    /**
    Create a new ListItem
    @param columns the columns for this row
    @param icon The icon for this row - may be null
    @param tagalong any object that you want to associate with this row
    **/
    public ListItem(String[] columns, Image icon, Object tagalong) {
	// Colour entries start as null, one per column.
	colours = new Color[columns.length];
	backgrounds = new Color[columns.length];
	// The array is kept by reference, so setCellValue writes into the caller's array and
	// getColumns returns it.
	this.columns = columns;
	this.icon = icon;
	this.tagalong = tagalong;
    }

    /**
    Version of constructor with no icon parameter
    **/
    public ListItem(String[] columns, Object tagalong) {
	colours = new Color[columns.length];
	backgrounds = new Color[columns.length];
	this.columns = columns;
	this.icon = null;
	this.tagalong = tagalong;
    }

    /**
    Set the value of a cell in this row
    @param s value to set
    @param column column to set in
    **/
    public void setCellValue(String s, int column) {
	// column must be from 0 to columns.length - 1.
	columns[column] = s;
    }

    /**
    Get the value of a cell in this row
    @param column column to retrieve value from
    @return cell value
    **/
    public String getCellValue(int column) {
	return columns[column];
    }

    /**
    Set the foreground colour of a cell in this row
    @param column column to modify
    @param c new colour
    **/
    public void setCellColour(int column, Color c) {
	colours[column] = c;
    }

    /**
    Get the foreground colour of a cell in this row
    @param column column to read
    @return foreground colour
    **/
    public Color getCellColour(int column) {
	return colours[column];
    }

    /**
    Set the background colour of a cell in this row
    @param column column to modify
    @param newColour new background colour
    **/
    public void setCellBackground(int column, Color newColour) {
	backgrounds[column] = newColour;
    }

    /**
    Get the background colour of a cell in this row
    @param column column to read
    @return background colour
    **/
    public Color getCellBackground(int column) {
	return backgrounds[column];
    }

    public String[] getColumns() {
	return columns;
    }

    /**
    Get the icon for this row
    @return icon (may be null)
    **/
    public Image getIcon() {
	return icon;
    }

    /**
    Set the icon for this row. Does not force a redraw.
    **/
    public void setIcon(Image icon) {
	// Callers must repaint the list themselves to show the change.
	this.icon = icon;
    }

    /**
    Get the tagalong object 
    @see ListItem
    @return the tagalong object
    **/
    public Object getTagalong() {
	return tagalong;
    }

    public String toString() {
	String str = "";
	return super.toString() + str;
    }
}
