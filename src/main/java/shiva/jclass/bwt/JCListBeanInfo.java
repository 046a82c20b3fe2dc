package shiva.jclass.bwt;

import java.awt.Image;
import java.beans.BeanInfo;

import shiva.jclass.beans.GeneralBeanInfo;

/**
 *  A class which describes information about this bean.  The
 *  information to be documented are method names, bean links, and bean descriptions.
 *  This class extends <CODE>GeneralBeanInfo</CODE>
 *
 *  @see	shiva.jclass.beans.GeneralBeanInfo
 */
public class JCListBeanInfo
extends GeneralBeanInfo
{

   /** The properties shown in the GUI builder */
   final static String[][] names = {
      { "allowMultipleSelections", "" },
      { "autoSelect", "" }, 
      { "batched", "" }, 
      { "items",  "shiva.jclass.beans.VectorEditor" },
      { "rowHeight", "shiva.jclass.bwt.ListRowHeightEditor" },
      { "selectedBackground", "" },
      { "selectedForeground", "" },
      { "spacing", "" },
   };
   /** The events shown in the GUI builder */
   final static String[][] events = {
      { "action", "JCActionListener", "addActionListener", "removeActionListener" },
      { "item", "JCListListener", "addItemListener", "removeItemListener" },      
   };
   /** The listener methods shown in the GUI builder */
   final static String[][] listeners = {
      { "actionPerformed" } , 
      { "itemStateChanged", "listItemSelectBegin" , "listItemSelectEnd" }
   };


   /** Constructor loads the bean info */ 
   public JCListBeanInfo() {
      // The events and listeners arrays are parallel by row: row 0 of listeners holds the methods
      // of the action event and row 1 those of the item event. Keep both arrays in the same order.
      super("shiva.jclass.bwt.JCList", names, events, listeners);  
   }
   
   /**
    *  Override GeneralBeanInfo's method to retrieve the icon.
    *
    *  @param	iconKind    the type of icon to get
    *  @return	            an icon
    */
   @Override
   public Image getIcon(int iconKind) {
      // Color and mono kinds of the same size map to one image file.
      if (iconKind == BeanInfo.ICON_COLOR_16x16 || iconKind == BeanInfo.ICON_MONO_16x16) {
         return loadImage("JCList_1616.gif");
      }
      else if(iconKind == BeanInfo.ICON_COLOR_32x32 || iconKind == BeanInfo.ICON_MONO_32x32) {
         return loadImage("JCList_3232.gif");
      }
      // Other kinds yield null, the BeanInfo way of saying no icon is offered.
      return null;

   }

}
