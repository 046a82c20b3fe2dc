/*
 * Shows a splash image inside two nested borders, a 3D one within a line border set to black,
 * placed in the window's center. Mouse listeners added to the window are also added to every
 * nested layer, so a click on any part of the splash reaches them.
 */
package com.pelberel.controls.splashscreen;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.MouseListener;

import galtatia.ImageCanvas;

public class BorderedSplash extends SplashScreen {
// Attributes -----------------------------------------------------------------
   private Border blackBorder;
   private ThreeDBorder threeDBorder;
   private ImageCanvas imageCanvas;
// Constructors ---------------------------------------------------------------
   public BorderedSplash(Frame parent, Image splash){
      super(parent, splash);
      // Nesting runs from the inside out: the image canvas, then the 3D border around it, then the
      // outer line border, which is the only one added to the window.
      blackBorder = new Border(threeDBorder = 
         new ThreeDBorder(imageCanvas = new ImageCanvas(splash)));
      blackBorder.setLineColor(Color.black);
      add("Center", blackBorder);
   }
// Overriden methods ----------------------------------------------------------
   public void addMouseListener(MouseListener l){
      // AWT delivers a mouse event to the component under the pointer, so a listener on the window
      // alone would miss clicks on the image or its borders.
      super.addMouseListener(l);
      imageCanvas.addMouseListener(l);
      threeDBorder.addMouseListener(l);
      blackBorder.addMouseListener(l);
   }
}
