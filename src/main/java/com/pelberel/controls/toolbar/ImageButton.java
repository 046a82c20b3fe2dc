package com.pelberel.controls.toolbar;

import com.pelberel.controls.RolloverButton;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.image.FilteredImageSource;

import shiva.nm.dialogs.utils.Assert;

/** An ImageButton is a RolloverButton that contains an Image.
**/ 
public class ImageButton extends RolloverButton {


   /** create an image button with the specified image.
    */
   public ImageButton( Image image ) {
      this.image = image;
      // One font is shared by every ImageButton; the first constructor creates it.
      if( buttonFont == null )
         buttonFont = new Font("Dialog", Font.PLAIN, 10);
      setFont( buttonFont );
      // Blocks until the image is loaded so that getWidth and getHeight in paint and
      // getMinimumSize return real sizes instead of -1.
      waitForImage( image );
   }
   
   private static Font buttonFont = null;

   /** override to create a disabled version of the image when the button is disabled */
   public void setEnabled( boolean enable ) {
      super.setEnabled( enable );
      // The grey copy is built only on the first disable and is kept for later disables.
      if( !enable && disabledImage == null ) 
         createDisabledImage();
      repaint();
   }
   
   /** block until the image is loaded */
   private void waitForImage( Image img ) {
      MediaTracker t = new MediaTracker( this );
      t.addImage( img, 0 );
      try {
         t.waitForAll();
      }
      catch( InterruptedException e ) {
      }
   }
   
   /** create a disabled version of the image */           
   private void createDisabledImage() {
      Assert.notNull(image); // should have loaded image by now
      // One filter instance is shared by all buttons.
      if( _bwFilter == null ) {
         _bwFilter = new BlackAndWhiteFilter();
      }
      FilteredImageSource fis = new FilteredImageSource( image.getSource(), _bwFilter );
      disabledImage = createImage(fis);
      // Waits so the grey copy is ready before paint draws it.
      waitForImage(disabledImage);
   }   
   
   private static BlackAndWhiteFilter _bwFilter;

   public void paint(Graphics g) {
      if (g != null) {
         drawBorder (g);
         g.setFont( buttonFont );
         // w and h are the last pixel coordinates, which is the size minus one.
         int w = getSize().width - 1;
         int h = getSize().height - 1;
         int offset = 0;
         int height = 0;
         int width = 0;
         int strwidth = 0;
         boolean hasLabel = (getLabel() != null);
         // display the label, and/or the image; with a label the image
         // is centered within the top 22 pixels of the button.
         if (image != null) {
            FontMetrics fm = g.getFontMetrics();
            if( hasLabel ) strwidth = fm.stringWidth( getLabel());
            width = image.getWidth( this );
            height = image.getHeight( this );
            if( isEnabled()) { // button enabled?
               // A pressed button shifts the image and label one pixel right and down.
               if( getState()==PRESSED ) offset = 1; // pressed
               if( hasLabel ) {
                  // draw the picture in the button
                  g.drawImage( image, (w - width) / 2 + offset, (22 - height) /2 + offset + 1, this );
                  
                  // draw the label centered below just below where the picture was drawn.
                  Color normal = g.getColor();
                  // The label is black when INACTIVE and blue in any other state.
                  g.setColor(getState()==INACTIVE?Color.black:Color.blue);
                  // The baseline sits descent plus 2 pixels above the bottom edge, so descenders
                  // stay inside the button.
                  g.drawString( getLabel(), (w-strwidth)/2+offset, (h - fm.getDescent() - 2) + offset + 1);
                  g.setColor(normal);
               }
               else g.drawImage( image, (w-width)/2+offset, (h - height) /2 + offset + 1, this );
            }
            else { // button disabled
               // create a "shadow" using the button background color 3 levels dimmer and an indentation
               if( hasLabel ) {
                  // draw the disabled picture in the button
                  g.drawImage( disabledImage, (w - width) / 2 + offset, (22 - height) /2 + offset + 1, this );

                  // Three brighter and three darker steps give the two label colours. The light
                  // copy is drawn one pixel right and down, then the dark copy over it, so the
                  // label looks engraved. offset is always 0 in this branch.
                  Color light = (getBackground()).brighter().brighter().brighter();
                  Color dark  = (getBackground()).darker().darker().darker();
                  Color normal = g.getColor();
                  
                  // OK - draw the label centered below where the picture is drawn.
                  g.setColor(light); 
                  g.drawString( getLabel(), (w-strwidth)/2 + offset + 1, (h - fm.getDescent()-2) + offset + 2 );
                  g.setColor(dark);
                  g.drawString( getLabel(), (w-strwidth)/2+offset, (h - fm.getDescent() - 2) + offset + 1);
                  g.setColor(normal);
               }
               else {
                  g.drawImage( disabledImage, (w - width) / 2 + offset, (h - height) /2 + offset + 1, this );
               }
               
            }
         }
      }
   }

   /**
    * Width is the largest of image+4, 22 and label+4; height is max(image+4, 22) plus one font
    * line. For example, a 16x16 image, a 30 px label and a 12 px font line give 34x34.
    */
   public Dimension getMinimumSize() {
      final int padding = 4; // padding around the image
      FontMetrics fm = getToolkit().getFontMetrics(getFont());
      return new Dimension(Math.max(Math.max( image.getWidth(this)+padding,22),(getLabel() == null ? 0 : fm.stringWidth(getLabel()))+4),
                           Math.max(image.getHeight(this)+padding,22)+fm.getHeight());
   }

   /** return this component displayed as a string, for debug
       information. */
   public String toString() {
      return new StringBuffer().append(getClass().getName())
                               .append(":\n")
                               .append("   image: \"").append(image).append("\"\n")
                               .append("   enabled: ").append(isEnabled()).toString();
   }

   Image image = null;
   Image disabledImage = null;

}
