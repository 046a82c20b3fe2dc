/*
 * ActionEvent subclass for this package's action listeners. It can be built with or without
 * modifiers, and every argument is passed unchanged to ActionEvent.
 */
package shiva.jclass.bwt;

import java.awt.event.ActionEvent;

public class JCActionEvent extends ActionEvent {
        public JCActionEvent(Object source, int id, String command) {
                super(source, id, command);
        }
        public JCActionEvent(Object source, int id, String command, 
			     int modifiers) {
                super(source, id, command, modifiers);
        }
}
