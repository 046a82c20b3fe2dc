package com.pelberel.controls;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;

public class Spacer extends Component {
    /**
     * Only the width of this default lasts into layout. getPreferredSize replaces the height.
     */
    public Spacer() {
        // Set a default size for the component so, if no one changes it,
        // at least it doesn't show up as taking no space.
        setSize(10, 10);
    }
    
    public void paint(Graphics g) {
        int height = getSize().height;
        int width = getSize().width;
        // Four 1-pixel lines, dark, white, dark, white, starting 2 pixels left of centre. Example:
        // width 10 puts them at x 3 to 6.
        int leftmost = width / 2 - 2;
        
        // Paints the little four-line separator that divides tools from 
        // one another.
        g.setColor(Color.darkGray);
        // 3-pixel margins at the top and bottom.
        g.drawLine(leftmost, 3, leftmost, height - 3);
        g.setColor(Color.white);
        g.drawLine(leftmost + 1, 3, leftmost + 1, height - 3);
        g.setColor(Color.darkGray);
        g.drawLine(leftmost + 2, 3, leftmost + 2, height - 3);
        g.setColor(Color.white);
        g.drawLine(leftmost + 3, 3, leftmost + 3, height - 3);
    }
    
    public Dimension getPreferredSize() {
        // Always make the spacer as tall as the parent, minus its top
        // and bottom insets.
        Insets insets = getParent().getInsets();

        // This needs a parent, so it is only valid once the spacer has been added to a container.
        // The width stays at the current width.
        return new Dimension(getSize().width, 
        getParent().getSize().height - insets.top - insets.bottom);
    }
}
