package shiva.jclass.bwt;

/**
 *  Provides an adapter class that implements the default behavior that developers can use to
 *  receive JCItemEvent and JCListEvent. Developers can extend this class to override only the methods 
 *  that they need.
 *
 */
public abstract class JCListAdapter
implements JCListListener
{

   /**
    *  Catches the beginning of a list
    *
    *  @param	e 	list events
    */
   public void listItemSelectBegin( JCListEvent e ) {
   }
  
  
   /**
    *  Catches the end of a list
    *
    *  @param	e 	list events
    */
   public void listItemSelectEnd( JCListEvent e ) {
   }

   /**
    *  Indicates the state of an item for example is selected or deselected.
    *
    *  @param	e 	item events
    */
   public abstract void itemStateChanged(JCItemEvent e);
}
