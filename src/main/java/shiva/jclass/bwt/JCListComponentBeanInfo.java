package shiva.jclass.bwt;

import shiva.jclass.beans.GeneralBeanInfo;

/**
 *  A class which describes information about this bean.  The
 *  information to be documented are method names, bean links, and bean descriptions.
 *  This class extends <CODE>GeneralBeanInfo</CODE>
 *
 *  @see	shiva.jclass.beans.GeneralBeanInfo
 */
public class JCListComponentBeanInfo
extends GeneralBeanInfo
{

   /** Properties shown in the GUI builder */
   final static String[][] names = {
      { "allowMultipleSelections" ,""},
      { "autoSelect" ,""},
      { "items", "shiva.jclass.beans.VectorEditor" },
      { "rowHeight", "shiva.jclass.bwt.ListRowHeightEditor" } ,
      { "selectedBackground", "" },
      { "selectedForeground", "" },
      { "spacing", "" },
   };

   /** Constructor loads the bean info */
   public JCListComponentBeanInfo() {
      // Only property entries are passed, so no events or listener methods are described. getIcon
      // is also not overridden here.
      super("shiva.jclass.bwt.JCListComponent", names);  
   }
   
}
