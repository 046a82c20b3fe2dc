/*
 * Ties a popup menu to a rollover menu button that listens to its own action events and shows the
 * popup just below itself.
 */
package com.pelberel.controls;

import java.awt.PopupMenu;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RolloverMenu extends RolloverMenuButton implements ActionListener {
    private PopupMenu popup;
    
    public RolloverMenu(String name, PopupMenu popup) {
        super(name);
        
        this.popup = popup;
        // The popup must be added to this component before show can position it relative to the
        // button.
        add(popup);
        addActionListener(this);
    }
    
    public void actionPerformed(ActionEvent e) {
        // y is the button's height, so the popup opens at its lower-left corner.
        popup.show(this, 0, getSize().height);
    }
}
