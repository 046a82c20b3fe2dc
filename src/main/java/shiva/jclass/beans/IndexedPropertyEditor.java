/*
 * Shows an array property as an outliner list beside an editor pane in a splitter, and serves as
 * its own custom editor. setValue stores the array and rebuilds one outliner node per non-null
 * element. The Add and Remove buttons build a new array one element longer or shorter, pass it to
 * setValue, then fire a change from the old array to the new one. Selecting a node finds the
 * element with the same toString text and shows an editor for it in the right pane. Errors are
 * reported through BeanError.
 */
package shiva.jclass.beans;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyEditor;
import java.beans.PropertyEditorManager;
import java.lang.reflect.Array;

import shiva.jclass.bwt.BWTEnum;
import shiva.jclass.bwt.JCContainer;
import shiva.jclass.bwt.JCItemEvent;
import shiva.jclass.bwt.JCItemListener;
import shiva.jclass.bwt.JCOutliner;
import shiva.jclass.bwt.JCOutlinerFolderNode;
import shiva.jclass.bwt.JCOutlinerNode;
import shiva.jclass.bwt.JCScrolledWindow;
import shiva.jclass.bwt.JCSplitterWindow;
import shiva.jclass.util.JCVector;

/**
 * IndexedPropertyEditor class allows a user to see an array of objects and 
 * make changes to those objects.
 */
public class IndexedPropertyEditor extends    JCContainer
                                   implements PropertyEditor,
                                              ActionListener,
                                              JCItemListener
{
/*
 * notifier for PropertyChangeListeners
 */

  private PropertyChangeSupport support = new PropertyChangeSupport(this);
  
/**
 * The edited array and the components that show it.
 */

  protected Object     target;
  protected JCOutliner outliner;
  /**
   * Maps each array index to its node, filled by index in setArrayValue. actionPerformed turns the
   * selected node back into an index through it.
   */
  protected JCVector   objects;
  protected Panel      pane;

  /**
   * Created on the first selection and reused afterwards, so later elements use the editor chosen
   * for the first element's class.
   */
  PropertyEditor ed;

  public IndexedPropertyEditor()
  {
    Panel p;
    Button btn;

    setLayout(new GridLayout(1,1));
    
    JCSplitterWindow splitter = new JCSplitterWindow();
    
    add(splitter);

    Panel indx = new Panel(); splitter.add(indx);

    indx.setLayout(new BorderLayout());

    outliner = new JCOutliner(); indx.add(outliner,"Center");

    outliner.setScrollbarDisplay(BWTEnum.DISPLAY_AS_NEEDED);

    outliner.setPreferredSize(200,100);

    outliner.setVisibleRows(2);

    outliner.addItemListener(this);
    
    p = new Panel(); p.setLayout(new FlowLayout()); indx.add(p,"South"); 

    p.add(btn = new Button("Add"));

    btn.addActionListener(this);
    
    p.add(btn = new Button("Remove"));

    btn.addActionListener(this);
  
    splitter.add(pane = new Panel());
  }

  public Dimension preferredSize()
  {
    // Guards calls made before the outliner and pane exist.
    if (outliner == null || pane == null) return new Dimension(500,200);

    Dimension pref = outliner.preferredSize();
    
    // If the outliner prefers 200x100, this gives 600x200.
    return new Dimension(pref.width*3,pref.height*2);
  }
  
  public void setValue(Object value) {

    // Any exception while rebuilding or repainting is printed and reported through BeanError, not
    // passed to the caller.
    try {

       target = value;

       setArrayValue();

       outliner.folderChanged(outliner.getRootNode());

       outliner.repaint();
    }
    catch (Exception e) {

           BeanError.raise("Error setting new value in " + 
				"IndexedPropertyEditor");

           e.printStackTrace(System.out);
    }
  }

  protected void setArrayValue() {

      // Each call starts a fresh index map and a fresh root, dropping the nodes of the previous
      // array.
      objects = new JCVector();
      
      JCOutlinerFolderNode fn = new JCOutlinerFolderNode("Indexed Property");

      outliner.setRootNode(fn);

      // A null array leaves only the empty root folder.
      if (target == null) return;

      for (int i=0;i<Array.getLength(target);i++) {

	Object obj = Array.get(target,i);

	// Null elements get no node, so their index has no entry in objects and cannot be selected.
	if (obj != null) {
	  JCOutlinerNode n = new JCOutlinerNode(obj.toString());
	  objects.setElementAt(i,n);
	  fn.addNode(n);
	}
      }
  }

  protected void addItem(int index) {

    try {

      // The new array keeps the old element type. target must already be a non-null array;
      // otherwise the exception is caught and reported below.
      Class ct = target.getClass().getComponentType();
    
      int origLen = Array.getLength(target);
      
      Object newItems = Array.newInstance(ct,origLen + 1);
      
      // Clamps index into 0..origLen, where origLen means append at the end.
      if (index < 0) index = 0;
      if (index > origLen) index = origLen;
      
      for (int i=0;i<index;i++)
        Array.set(newItems,i,Array.get(target,i));
      
      // The new slot gets a no-argument instance of the element type. If that cannot be made, the
      // slot keeps the array's default value.
      try {

        Object n = ct.newInstance();

        Array.set(newItems,index,n);
      }
      catch (Exception e) {
      }
       
      // Elements from index onward shift one place right. For example, inserting at 1 into [a,b]
      // gives [a,new,b].
      for (int i=index + 1;i<Array.getLength(newItems);i++) {

        Object obj = Array.get(target,i-1);

        Array.set(newItems,i,obj);
      }
      
      setValue(newItems);
    
    }
    catch (Exception e) {

           BeanError.raise("Error adding a new item in " + 
				 "IndexedPropertyEditor");
    }
  }

  protected void removeItem(int index) {

    try {

      // The new length never goes below zero, so removing from an empty array keeps it empty.
      int len = Array.getLength(target) - 1;

      if (len < 0) len = 0;

      // Requires an array of objects. A primitive array throws ClassCastException, which is
      // reported through BeanError.
      Object [] items = (Object []) target;

      Object newItems = Array.newInstance(target.getClass().getComponentType(),
                                           len);

      int i = 0;
      
      // For example, removing index 1 from [a,b,c] copies a here, then the next loop moves c into
      // slot 1, giving [a,c]. If index equals items.length, this loop copies len elements and the
      // next copies none, so the last element is dropped.
      for (i=0;i<index && i < len;i++)
        Array.set(newItems,i,Array.get(target,i));

      for (i=index + 1;i<items.length;i++)
        Array.set(newItems,i-1,Array.get(target,i));
    
      setValue(newItems);
    }
    catch (Exception e) {

           BeanError.raise("Error removing an item from " + 
				"IndexedPropertyEditor");
    }
  }
  
  public void itemStateChanged(JCItemEvent e) {

    // Only selection opens an editor; deselection is ignored.
    if (e.getStateChange() != JCItemEvent.SELECTED) return;

    Object item = e.getItem();

    Object [] its = (Object []) target;

    if (its == null) return;

    int indx = 0;

    // Matches by toString text, so the first element with the same text is the one opened. Null
    // elements have no node and are passed over.
    for (indx=0;indx<its.length;indx++)
	 if (its[indx] != null && its[indx].toString().equals(item.toString()))
	   break;

    // When no element text matches, the loop ends with indx equal to its.length and nothing is
    // opened.
    if (indx < 0 || indx >= its.length) return;

    launchPropertySheet(its[indx]);
  }

  public void actionPerformed(ActionEvent ev) {

    JCOutlinerNode node = (JCOutlinerNode) outliner.getSelectedNode();
    Object []      items = (Object []) target;

    // indexOf gives -1 when nothing is selected or the node is not in objects, and that is treated
    // as index 0.
    int index = objects.indexOf(node);

    if (index < 0) index = 0;
    // items must be non-null here. index can reach items.length, which addItem treats as an
    // append.
    if (index > items.length) index = items.length;

    Object oldTarg = target;

    if (ev.getActionCommand().equals("Add"))
        addItem(index);
    else
        if (ev.getActionCommand().equals("Remove"))
            removeItem(index);

    // If the edit failed, old and new are the same array, and PropertyChangeSupport sends no event
    // for equal non-null values.
    support.firePropertyChange(null,oldTarg,target);
  }
  
  public Object getValue() {
    return target;
  }

  public boolean isPaintable() {
    return true;
  } 

  public void paintValue(Graphics gc, Rectangle box) {
    // no paint
  }

  public String getJavaInitializationString() {
    return null;
  }

  public String getAsText() {
    return null;
  }

  public void setAsText(String text)
      throws IllegalArgumentException
  {
      // Arrays have no text form here. Any text is rejected, and getAsText returns null.
      throw new IllegalArgumentException(text);
  }

  public String[] getTags() {
    return null;
  }

  public Component getCustomEditor() {
    // The panel itself is the custom editor component, which is why supportsCustomEditor answers
    // true.
    return this;
  }

  public boolean supportsCustomEditor() {
    return true;
  }

  public void addPropertyChangeListener(PropertyChangeListener l) {
    support.addPropertyChangeListener(l);
  }

  public void removePropertyChangeListener(PropertyChangeListener l) {
    support.removePropertyChangeListener(l);
  }

  void launchPropertySheet(Object value) {

    try {

        // The wait cursor is reset at the end whether or not an exception was caught.
        setCursor(Frame.WAIT_CURSOR);

        if (ed == null) {
 
            // Uses the editor registered for the element's class if there is one, otherwise
            // JCPropertyEditor.
            ed = PropertyEditorManager.findEditor(value.getClass());

            if (ed == null) ed = new JCPropertyEditor();

            ed.setValue(value);

            // A Frame cannot be added to the pane, so it is left out. Any other component replaces
            // the pane's contents.
            if (!(ed.getCustomEditor() instanceof Frame)) {
               
                pane.removeAll();

                pane.setLayout(new GridLayout(1,1));

                pane.add(ed.getCustomEditor());

                validate();
            }
        }
        else
             ed.setValue(value);
    }
    catch (Exception e) {
	   e.printStackTrace(System.out);
           BeanError.raise("Error launching property sheet for " + 
				"item in array");
    }
    setCursor(Frame.DEFAULT_CURSOR);
  }
}
