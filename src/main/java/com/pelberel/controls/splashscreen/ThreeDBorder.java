package com.pelberel.controls.splashscreen;

import java.awt.Component;

import shiva.nm.dialogs.utils.BorderPanel;

/**
 * Draws a raised 3D bevel around a component.
 */
public class ThreeDBorder extends BorderPanel {
// Constructors ---------------------------------------------------------------
   public ThreeDBorder(Component c){
      super(true);
      add("Center", c);
   }
}
