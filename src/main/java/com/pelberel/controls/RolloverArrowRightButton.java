package com.pelberel.controls;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Polygon;

/**
 A rollover button that draws its label followed by a right-pointing
 triangle.
 */

public class RolloverArrowRightButton extends RolloverButton {
    /**
     * Both constructors use the superclass constructors, so mouse and action events are enabled
     * the same way as in RolloverButton.
     */
    public RolloverArrowRightButton() {
    }
    
    public RolloverArrowRightButton(String label) {
        super(label);
    }
    
    /**
     * Paints the button's label (the text and rectangle within which it
     * appears) inside the graphics g in the rectangle (x, y, w, h).
     *
     * @param g   The graphical context in which to paint the label.
     * @param x   The left edge of the rectangle in which the label is to
     *            be painted.
     * @param y   The upper edge of the rectangle in which the label is to
     *            be painted.
     * @param w   The width of the rectangle in which the label is to be
     *            painted.
     * @param h   The height of the rectangle in which the label is to be
     *            painted.
     */
    protected void paintLabel(Graphics g, int x, int y, int w, int h) {
        // A null or empty label draws nothing, not even the triangle.
        if (label != null && label.length() > 0) {
            FontMetrics fm = g.getFontMetrics();
            int width = fm.stringWidth(label);
            int offset = 0;
            if (isEnabled()) {
                // Pressing shifts the text and the triangle one pixel right and down, so the
                // button looks pushed in.
                if (state == PRESSED) {
                    offset++;
                }
                
                if (state != INACTIVE) {
                    g.setColor(Color.blue);
                }

                g.drawString(label, 
                x + offset + 3, 
                y + (h - fm.getHeight()) / 2 + fm.getAscent() + offset + 1);
                // The triangle starts 3 pixels past the end of the text and gets the rest of the
                // width. Its height is the font height minus the leading.
                drawTriangle(g,  
                x + width + offset + 3,
                y + (h - fm.getHeight()) / 2 + 
                fm.getLeading() + offset + 3,
                w - (width + 3),
                fm.getHeight() - fm.getLeading() - 4,
                state != INACTIVE);
            } else {
                // When disabled, offset stays 0. The text is drawn twice: a light copy one pixel
                // right and down, then a dark copy on top, for an etched look. The triangle is
                // always drawn in its flat form.
                Color light = getBackground().brighter().brighter().brighter();
                Color dark  = getBackground().darker().darker().darker();
                Color normal = g.getColor();
                g.setColor(light);
                g.drawString(label, 
                x + offset + 1, 
                y + (h - fm.getHeight()) / 2 + fm.getAscent() + offset + 2);
                
                g.setColor(dark);
                g.drawString(label, 
                x + offset, 
                y + (h - fm.getHeight()) / 2 + fm.getAscent() + offset + 1);
                g.setColor(normal);
                
                drawTriangle(g,
                x + width + offset + 3,
                y + (h - fm.getHeight()) / 2 + 
                fm.getLeading() + offset + 3,
                w - (width + offset + 3),
                fm.getHeight() - fm.getLeading() - 4, false);
            }
        }
    }
    
    /**
     * Shrinks the box by fixed margins, makes it square on its narrower side, centres it, and
     * forces an odd width. Example: width 12 and height 9 become 10 and 6. Since 10 > 6, x moves
     * right by 2 and width becomes 6. Width 6 is even, so it becomes 5 and x moves right by 1.
     */
    void drawTriangle(Graphics g, int x, int y, int width, int height, boolean active) {
        x++;                      // offsets make the triangle look nicer
        y++;
        y++;
        width -= 2;
        height -= 3;
        
        if (width > height) {     // center the narrow dimension
            x += (width - height) / 2;
            width = height;
        } else if (width < height) {
            y += (height - width) / 2;
            height = width;
        }
        
        // Moving x right by one as width drops by one keeps the tip, x + width, at the same pixel.
        if (width % 2 == 0) {     // make sure it has a point
            width--;
            x++;
        }
        
        Polygon polygon = new Polygon();
        
        // Active: the upper half is filled in the current colour and the lower half two steps
        // darker, which gives a shaded look. The caller's colour is restored afterwards.
        if (active) {
            Color color = g.getColor();
            polygon.addPoint(x, y);
            polygon.addPoint(x + width, y + height / 2);
            polygon.addPoint(x, y + height / 2);
            g.fillPolygon(polygon);
            g.setColor(color.darker().darker());
            polygon = new Polygon();
            polygon.addPoint(x, y + height / 2);
            polygon.addPoint(x + width, y + height / 2);
            polygon.addPoint(x, y + height);
            g.fillPolygon(polygon);
            g.setColor(color);
        } else {
            // Inactive: one flat triangle in the current colour.
            polygon.addPoint(x, y);
            polygon.addPoint(x + width, y + height / 2);
            polygon.addPoint(x, y + height);
            g.fillPolygon(polygon);
        }
    }
    
    /**
     * Determines the minimum size of this component.
     *
     * @return  A dimension object indicating this component's minimum size.
     * @see     java.awt.Component#getPreferredSize
     * @see     java.awt.LayoutManager
     */
    public Dimension getMinimumSize() {
        // The font height is added to the text width to leave room for the square triangle. The
        // extra 8 covers the 3 pixel lead-in and the triangle margins.
        FontMetrics fm = getToolkit().getFontMetrics(getFont());
        
        return new Dimension((label == null ? 0 : fm.stringWidth(label)) + fm.getHeight() + 8, 
        fm.getHeight() + 2);
    }
    
    /**
     * Converts to a string.
     *
     * @return A string representation of this button.
     */
    public String toString() {
        return getClass().getName() +
        ":\n   label: \"" +
        label +
        "\"\n   enabled: " +
        isEnabled();
    }
}
