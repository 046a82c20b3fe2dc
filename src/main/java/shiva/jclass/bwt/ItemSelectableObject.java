/*
 * ItemSelectable with no behavior: it reports null for the selected objects and ignores listener
 * registration and removal.
 */
package shiva.jclass.bwt;

import java.awt.ItemSelectable;
import java.awt.event.ItemListener;

class ItemSelectableObject implements ItemSelectable {
        public Object[] getSelectedObjects() {
                return null;
        }

        public void addItemListener(ItemListener l) { }

        public void removeItemListener(ItemListener l) { } 
}
