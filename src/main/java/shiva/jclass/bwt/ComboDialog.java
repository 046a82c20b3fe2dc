package shiva.jclass.bwt;

import java.awt.Dialog;
import java.awt.Event;
import java.awt.Frame;

/*-----------------------------------------------------------------------------
/ ComboDialog
/----------------------------------------------------------------------------*/
// Non-modal dialog owned by the given frame, used to hold the combo box's
// pop-up list.
class ComboDialog extends Dialog {
        JCComboBox      combo;

        ComboDialog(JCComboBox combo, Frame f) {
                // Passing false makes the dialog non-modal, so the owning frame keeps taking
                // input.
                super(f, false);
                this.combo = combo;
        }

        public boolean handleEvent(Event event) {
                // Closing the window routes through hideList so the combo box tracks the hidden
                // list; returning true skips default handling.
                if (event.id == Event.WINDOW_DESTROY) {
                        combo.hideList();       // window getting killed...
                                                // unmanage it
                        return true;
                }
                return super.handleEvent(event);
        }
}
