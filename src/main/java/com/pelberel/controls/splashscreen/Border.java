/*
 * Wraps a single component in a panel that draws a one-pixel rectangle around it, black until
 * setLineColor changes it; the one-pixel insets make the layout place the child inside that line.
 */
package com.pelberel.controls.splashscreen;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;

/**
 * Draws a one pixel line of the line colour around a component.
 */
public class Border extends Panel {
// Attributes -----------------------------------------------------------------
   private Color lineColor = Color.black;
// Constructors ---------------------------------------------------------------
   public Border(Component c){
      setLayout(new BorderLayout());
      add("Center", c);
   }
// Methods --------------------------------------------------------------------
   public void setLineColor(Color color){
      lineColor = color;
      repaint();
   }
// Overriden methods ----------------------------------------------------------
   public Insets getInsets(){
      // Matches the width of the drawn line, so the child never covers it.
      return new Insets(1, 1, 1, 1);
   }

   public void paint(Graphics g){
      g.setColor(lineColor);
      // Minus one because drawRect spans width plus one pixels: for a 100 by 50 panel the corners
      // are 0,0 and 99,49.
      g.drawRect(0, 0, getSize().width - 1, getSize().height - 1);
   }
}
