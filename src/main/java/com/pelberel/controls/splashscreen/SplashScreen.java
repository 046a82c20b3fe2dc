package com.pelberel.controls.splashscreen;

import com.pelberel.util.AWTUtil;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Window;

/**
 * A borderless window over its frame showing an image, until it is disposed.
 */
public class SplashScreen extends Window {
// Attributes -----------------------------------------------------------------
   private Image splash;
// Constructors ---------------------------------------------------------------
   public SplashScreen(Frame parent, Image splash){
      super(parent);
      this.splash = splash;
   }
// Overriden methods ----------------------------------------------------------
   /** Fits the window to its parts, or to the image, and centres it over the frame. */
   public void show(){
      pack();
      AWTUtil.centerOnParent(this);
      super.show();
   }

   public Dimension getPreferredSize(){
      return getComponentCount() > 0 ? super.getPreferredSize() :
         new Dimension(splash.getWidth(this), splash.getHeight(this));
   }

   public void paint(Graphics g){
      g.drawImage(splash, 0, 0, this);
      super.paint(g);
   }
}
