/*
 * List component inside a combo box's pop-up list. It closes the pop-up when Escape is pressed and
 * reports focus loss to its owning ComboList.
 */
package shiva.jclass.bwt;

import java.awt.Event;

class ComboListComponent extends JCListComponent {
        ComboList combo_list;

        ComboListComponent(ComboList combo_list) {
                this.combo_list = combo_list;
        }

        // Escape closes the combo box's pop-up list.
        public boolean keyDown(Event e, int key) {
                if (key == Event.ESCAPE) {
			combo_list.box.hideList();
			return true;
		} else return super.keyDown(e, key);
        }

        public boolean lostFocus(Event evt, Object what) {
		// The ComboList is told first, then the default focus handling runs.
		combo_list.lostFocus();
		return super.lostFocus(evt, what);
	}
}
