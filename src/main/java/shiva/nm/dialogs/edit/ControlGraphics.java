/*
 * Draws two-pixel bevelled frames inside a rectangle of a component, shading them from the
 * component's background colour. Raised and sunken borders each draw one bevel. Edges draw one
 * bevel and then the opposite bevel two pixels further in, so the frame is four pixels deep. The
 * one-argument forms frame the whole component using the graphics it returns.
 */
package shiva.nm.dialogs.edit;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * Draws beveled borders about a component.
 */

public class ControlGraphics extends Canvas
{

private static final int SUNKEN = 0;
private static final int RAISED = 1;
/**
 * Border always draws two one-pixel lines per side; this value is only reported by BorderWidth.
 */
private static int borderWidth = 2;

public static void RaisedBorder(Component c, Graphics g, Rectangle r)
{
	Border(c, g, r, RAISED);
}


public static void RaisedBorder(Component c)
{
	RaisedBorder(c, c.getGraphics(), new Rectangle(0, 0, c.getSize().width, c.getSize().height));
}


public static void SunkenBorder(Component c, Graphics g, Rectangle r)
{
	Border(c, g, r, SUNKEN);
}


public static void SunkenBorder(Component c)
{
	SunkenBorder(c, c.getGraphics(), new Rectangle(0, 0, c.getSize().width, c.getSize().height));
}


public static void RaisedEdge(Component c, Graphics g, Rectangle r)
{
	Border(c, g, r, RAISED);
	// Moves r in place by the first bevel's two pixels so the second bevel sits just inside it;
	// the caller's rectangle is left changed.
	r.setBounds(r.x + 2, r.y + 2, r.width - 4, r.height - 4);
	Border(c, g, r, SUNKEN);
}


public static void RaisedEdge(Component c)
{
	RaisedEdge(c, c.getGraphics(), new Rectangle(0, 0, c.getSize().width, c.getSize().height));
}


public static void SunkenEdge(Component c, Graphics g, Rectangle r)
{
	Border(c, g, r, SUNKEN);
	r.setBounds(r.x + 2, r.y + 2, r.width - 4, r.height - 4);
	Border(c, g, r, RAISED);
}


public static void SunkenEdge(Component c)
{
	SunkenEdge(c, c.getGraphics(), new Rectangle(0, 0, c.getSize().width, c.getSize().height));
}


public static int BorderWidth()
{
	return borderWidth;
}


protected static void Border(Component c, Graphics g, Rectangle r, int type)
{
	int w = r.width;
	int h = r.height;
	Color outNW;
	Color inNW;
	Color inSE;
	Color outSE;

	switch (type)
	{
	case RAISED:
		outNW = c.getBackground().brighter().brighter().brighter();
		inNW = c.getBackground();
		inSE = c.getBackground().darker().darker().darker();
		outSE = Color.black;
		break;
	default:	//Make default SUNKEN so no compiler complaints
	case SUNKEN:
		outNW = c.getBackground().darker().darker().darker();
		inNW = Color.black;
		inSE = c.getBackground();
		outSE = c.getBackground().brighter().brighter().brighter();
		break;
	}
	// Turns w and h into offsets to the last pixel inside r, e.g. a width of 10 at x=0 puts the
	// outer right line at x=9 and the inner one at x=8.
	w--;
	h--;
	// Saves the current colour so it can be restored once all eight lines are drawn.
	Color prevColor = g.getColor();
	g.setColor(outNW);
	g.drawLine(r.x, r.y, r.x + w, r.y);
	g.drawLine(r.x, r.y, r.x, r.y + h);
	g.setColor(inNW);
	g.drawLine(r.x + 1, r.y + 1, r.x + w - 1, r.y + 1);
	g.drawLine(r.x + 1, r.y + 1, r.x + 1, r.y + h - 1);
	g.setColor(outSE);
	g.drawLine(r.x, r.y + h, r.x + w, r.y + h);
	g.drawLine(r.x + w, r.y + h, r.x + w, r.y);
	g.setColor(inSE);
	g.drawLine(r.x + 1, r.y + h - 1, r.x + w - 1, r.y + h - 1);
	g.drawLine(r.x + w - 1, r.y + h - 1, r.x + w - 1, r.y + 1);
	g.setColor(prevColor);
}

}
