package com.pelberel.controls;

import com.pelberel.tools.ShivaColor;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Menu;
import java.awt.Panel;
import java.awt.PopupMenu;

/**
 * A menu building tool whose menus are rollover buttons that pop up
 * their menu when pressed. This class represents the menu bar itself
 * and its menu items are instances of RolloverMenuButton.
 */
public class RolloverMenuBar extends Panel {
    public RolloverMenuBar() {
        // Create a flow layout to contain the buttons. You can specify
        // whether they should align to the left, right or center, but
        // we use only left alignment for a menu bar. Horizontal and 
        // vertical per-button padding is required, or no space at all 
        // will appear between them.
        setLayout(new FlowLayout(FlowLayout.LEFT, 1, 1));
        
        // Use the standard window colors.
        setBackground(ShivaColor.window);
        setForeground(ShivaColor.textText);
    }
    
    public void paint(Graphics g) {
        super.paint(g);
        
        if (g != null) {
            // The bottom pixel row is kept free by the size methods below. This rule line is drawn
            // there in the current graphics colour.
            g.drawLine(0, getSize().height - 1, getSize().width, getSize().height - 1);
        }
    }
    
    /**
     * Indicates the preferred size of the menu bar, plus one row.
     *
     * @return The preferred size of the menu bar.
     * @see java.awt.Component#getMinimumSize
     */
    public Dimension getPreferredSize() {
        Dimension d = super.getPreferredSize();
        // One extra row, so the rule line under the buttons never overlaps them.
        d.height++;
        return d;
    }

    /**
     * Indicates the minimum size of the menu bar, plus one row.
     *
     */
    public Dimension getMinimumSize() {
        Dimension d = super.getMinimumSize();
        d.height++;
        return d;
    }

    // Adds a menu to this menu bar. As you do this, remove any menu
    // items in the original Java AWT menu.
    public void add(Menu menu) {
        // Don't do anything if they've given us a null object.
        if (menu == null) {
            return;
        }
        
        // Transfer each menu item from the Java AWT Menu to our internal
        // copy of the menu.
        PopupMenu tmp = new PopupMenu();
        // The loop runs once per item, but it always takes index 0. Adding a MenuItem to another
        // menu removes it from its old one, so the items keep their order and the source menu ends
        // up empty.
        for (int i = menu.getItemCount() - 1; i >= 0; i--) {
            tmp.add(menu.getItem(0));
        }
        // The source menu's label becomes the button text.
        add(new RolloverMenu(menu.getLabel(), tmp));
    }
    
    // Adds a menu to this menu bar. This can be a PopupMenu you've
    // set up yourself.
    public void add(PopupMenu menu) {
        if (menu == null) {
            return;
        }
        
        // The given popup is used as it is, not copied. It is added to the new button.
        add(new RolloverMenu(menu.getLabel(), menu));
    }
}
