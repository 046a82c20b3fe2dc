/*
 * Shows error text in one shared window. raise creates the window on first use; each later call
 * replaces the label text, re-packs, shows it and brings it to the front.
 */
package shiva.jclass.beans;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Panel;

import shiva.jclass.bwt.JCLabel;
import shiva.jclass.util.JCString;

/**
 * BeanError class shows an error message dialog for beans.
 */
class BeanError extends BeanFrame
{
  static BeanError dialog;
  
  JCLabel text;
  Button ok;
  
  BeanError()
  {
    super("JClass Beans Error");
    setLayout(new BorderLayout());
    add("Center", text = new JCLabel());
    Panel footer = new Panel();
    add("South", footer);
    footer.setLayout(new FlowLayout());
    footer.add(ok = new Button("OK"));
  }
  
  static void raise(String s) {
    if (dialog == null)
      dialog = new BeanError();
    dialog.text.setLabel(JCString.parse(dialog,s));
    dialog.pack();
    dialog.show();
    dialog.toFront();
  }
  
  /**
   * Any action, such as pressing OK, hides the window without disposing of it, so the next raise
   * can show it again.
   */
  public boolean action(Event evt, Object what)
  {
    hide();
    return true;
  }
}
