package com.pelberel.controls.toolbar;

import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Panel;

/** A toolbar: a panel that lays out ImageButtons (and spacer components) in a row or a column.
**/
public class ImageButtonPanel extends Panel {

   /** create an empty toolbar laid out in the given Orientation. */
   public ImageButtonPanel( int orientation ) {
      if( orientation == Orientation.VERTICAL )
         setLayout( new GridLayout( 0, 1, 0, 2 ));
      else
         setLayout( new FlowLayout( FlowLayout.LEFT, 2, 0 ));
   }

   /** create an ImageButton showing the image, add it to the toolbar and return it. */
   public ImageButton add( Image image ) {
      ImageButton button = new ImageButton( image );
      add( button );
      return button;
   }
}
