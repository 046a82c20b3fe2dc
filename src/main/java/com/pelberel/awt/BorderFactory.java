package com.pelberel.awt;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;

/*
    File: BorderFactory.java
    Desc: This class  will create various borders around a component.

*/
public class BorderFactory extends Canvas
{

	/**
	 * The single shared instance, created on first call to getInstance.
	 */
	private static BorderFactory _instance = null;
	final private static int SUNKEN  = 0;
	final private static int RAISED  = 1;
	private static int borderWidth   = 2;

	//Singleton
	protected BorderFactory() {}

	//Singleton
	public static BorderFactory getInstance() {
		if(_instance == null) {
			_instance = new BorderFactory();
		}
		return _instance;
	}

	//Commonly used method
	public void raisedBorder(Component c, Graphics g, Rectangle r) {
		border(c, g, r,RAISED);
	}

	//Advanced use
	public void raisedBorder(Component c) {
		// Uses the component's own graphics over its full size; if getGraphics returns null,
		// border draws nothing.
		raisedBorder(c, c.getGraphics(), new Rectangle(0, 0, c.getSize().width, c.getSize().height));
	}

	//Commonly used method
	public void sunkenBorder(Component c, Graphics g, Rectangle r) {
		border(c, g, r, SUNKEN);
	}

	//Advanced use
	public void sunkenBorder(Component c) {
		sunkenBorder(c, c.getGraphics(), new Rectangle(0, 0, c.getSize().width, c.getSize().height));
	}

	//Commonly used method
	public void raisedEdge(Component c, Graphics g, Rectangle r) {
		border(c, g, r, RAISED);
		// Shrinks the caller's rectangle in place by 2 on every side so the second bevel sits
		// inside the first, e.g. 0,0,100,40 becomes 2,2,96,36; the caller keeps the shrunken
		// rectangle.
		r.setBounds(r.x+2, r.y+2, r.width-4, r.height-4);
		border(c, g, r, SUNKEN);
	}

	//Advanced use
	public void raisedEdge(Component c) {
		raisedEdge(c, c.getGraphics(), new Rectangle(0, 0, c.getSize().width, c.getSize().height));
	}

	//Commonly used method
	public void sunkenEdge(Component c, Graphics g, Rectangle r) {
		border(c, g, r, SUNKEN);
		r.setBounds(r.x+2, r.y+2, r.width-4, r.height-4);
		border(c, g, r, RAISED);
	}

	//Advanced use
	public void sunkenEdge(Component c) {
		sunkenEdge(c, c.getGraphics(), new Rectangle(0, 0, c.getSize().width, c.getSize().height));
	}

	//Advanced use
	public int borderWidth() {
		return borderWidth;
	}

	//Base routine
    protected void border(Component c, Graphics g, Rectangle r, int type) {
		if(g == null)
			return;

    	Color  OutNW;
    	Color  InNW;
    	Color  InSE;
    	Color  OutSE;
    	Color  TmpColor;
    	int    w, h;

		//get height,width
    	w=r.width;
    	h=r.height;

        //assign border colors
        switch(type) {
            case RAISED:
                OutNW = c.getBackground().brighter().brighter().brighter();
                InNW  = c.getBackground();
                InSE  = c.getBackground().darker().darker().darker();
                OutSE = Color.black;
                break;
            case SUNKEN:
            default:
                OutNW = c.getBackground().darker().darker().darker();
                InNW  = Color.black;
                InSE  = c.getBackground();
                OutSE = c.getBackground().brighter().brighter().brighter();
                break;
        }

		//drawing proc
		w--;
		h--;
		TmpColor = g.getColor();

		// Draw the outer NW lines
		g.setColor(OutNW);
		g.drawLine(r.x, r.y, r.x+w, r.y);
		g.drawLine(r.x, r.y, r.x, r.y+h);
		// Hilight the inner NW lines
		g.setColor(InNW);
		g.drawLine(r.x+1, r.y+1, r.x+w-1, r.y+1);
		g.drawLine(r.x+1, r.y+1, r.x+1, r.y+h-1);

		// Draw the outer SE lines
		g.setColor(OutSE);
		g.drawLine(r.x, r.y+h, r.x+w, r.y+h);
		g.drawLine(r.x+w, r.y+h, r.x+w, r.y);
		// Draw the inner SE lines
		g.setColor(InSE);
		g.drawLine(r.x+1, r.y+h-1, r.x+w-1, r.y+h-1);
		g.drawLine(r.x+w-1, r.y+h-1, r.x+w-1, r.y+1);

		// Restores the caller's drawing colour.
		g.setColor(TmpColor);
		return;
    }
}
