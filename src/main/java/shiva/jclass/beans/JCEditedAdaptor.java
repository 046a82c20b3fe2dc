package shiva.jclass.beans;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/*
 * Listens for property changes and passes them on to the JCPropertyEditor.
 */

class JCEditedAdaptor implements PropertyChangeListener
{
  JCPropertyEditor sink;

  /**
   * Every change event goes unchanged to sink.wasModified.
   */
  JCEditedAdaptor(JCPropertyEditor t) { sink = t; }

  public void propertyChange(PropertyChangeEvent evt)
  {
     sink.wasModified(evt);
  }
}
