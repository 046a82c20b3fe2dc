package shiva.jclass.bwt;

/**
 *  An interface which allows selection of components using
 *  the <tt>JCItemListener</tt> class.
 *
 *  @see	JCItemListener
 */
public interface JCItemSelectable {
    
    /**
     * @return 	The selection choices
     */
    public abstract Object[] getSelectedObjects();
   /**
    *  Adds a listener of item events to an item selection component.
    *
    *  @param   l       a given listener
    */
    public abstract void addItemListener(JCItemListener  l);
   /**
    *  Removes a listener of item events to an item selection component.
    *
    *  @param   l       a given listener
    */
    public abstract void removeItemListener(JCItemListener  l);
}
