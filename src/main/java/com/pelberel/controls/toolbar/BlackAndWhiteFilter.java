package com.pelberel.controls.toolbar;

import java.awt.image.RGBImageFilter;

/** An image filter that turns each pixel into a light grey of the same brightness, keeping
    its transparency: the look of a disabled button's image.
**/
public class BlackAndWhiteFilter extends RGBImageFilter {

   public BlackAndWhiteFilter() {
      canFilterIndexColorModel = true;
   }

   public int filterRGB( int x, int y, int rgb ) {
      int gray = ( ((rgb >> 16) & 0xff) * 30 + ((rgb >> 8) & 0xff) * 59 + (rgb & 0xff) * 11 ) / 100;
      // lighten, so the disabled image stands back from the enabled ones
      gray = 128 + gray / 2;
      return (rgb & 0xff000000) | (gray << 16) | (gray << 8) | gray;
   }
}
