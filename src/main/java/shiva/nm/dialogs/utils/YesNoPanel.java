/*
 * Panel that shows the question as a centered Label with a 10-pixel inset on each side; setMessage
 * replaces the label's text.
 */
package shiva.nm.dialogs.utils;

import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;

/**
 * The panel inside the 'yes or no ?' dialog window.
 */
class YesNoPanel extends Panel {
  
  private Label msgLabel = new Label();

  
  public YesNoPanel(String question) {

      msgLabel.setAlignment(Label.CENTER);
      setMessage(question);
      add("Center", msgLabel);
  }


  public void setMessage(String message) { msgLabel.setText(message); }
  

  public Insets getInsets() { return new Insets(10, 10, 10, 10); }
}
