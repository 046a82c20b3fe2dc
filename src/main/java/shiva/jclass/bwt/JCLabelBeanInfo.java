package shiva.jclass.bwt;

import java.awt.Image;
import java.beans.BeanInfo;

import shiva.jclass.beans.GeneralBeanInfo;

/**
 *  A class which describes information about this bean.
 *  The information to be documented are method names,
 *  bean links, and bean descriptions.
 *  This class extends <CODE>GeneralBeanInfo</CODE>
 *
 *  @see	shiva.jclass.beans.GeneralBeanInfo
 */
public class JCLabelBeanInfo
extends GeneralBeanInfo
{   

   /**
    * Each row pairs a property name with the class name of the property editor for it.
    */
   final static String[][] names = {
      { "alignment", "shiva.jclass.bwt.AlignmentEditor" },
       { "label", "shiva.jclass.beans.ObjectEditor" },
       { "shadowType", "shiva.jclass.bwt.ShadowTypeEditor" }
   };


   /** Constructor which loads the bean info. */
   public JCLabelBeanInfo() {
      super("shiva.jclass.bwt.JCLabel",names);   
   }
  
   /**
    *  Override GeneralBeanInfo's method to retrieve the icon.
    *
    *  @param  iconKind     the type of icon to get
    *  @return              an icon
    */
   @Override
   public Image getIcon(int iconKind) {
      // Color and mono requests of one size share a single image; there is no separate mono file.
      if (iconKind == BeanInfo.ICON_COLOR_16x16 || iconKind == BeanInfo.ICON_MONO_16x16) {
         return loadImage("JCLabel_1616.gif");
      }
      else if(iconKind == BeanInfo.ICON_COLOR_32x32 || iconKind == BeanInfo.ICON_MONO_32x32) {
         return loadImage("JCLabel_3232.gif");
      }
      // Any other icon kind yields null, meaning no icon is offered.
      return null;
   }

}
