package galtatia;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

/**
 *
 * This class implements a canvas component for showing a colored
 * beveled canvas that may be selectable and/or raised or lowered. Optionally, used
 * internally by the ColorPicker class, which creates an array of ColorCanvases
 * as a palette.
 *
 *
 * Example setup:
 *
 *   ColorCanvas cc = new ColorCanvas(Color.red, false, 25, 15);
 *
 *
 * To make the ColorCanvas respond to selections and call corresponding event handlers, put
 * code like this in an event handler:
 *
 * if (evt.target == canvas)
 *   // do something
 *
 */

public class ColorCanvas extends Canvas {

    private Color color;
    private boolean raised = false;
    private boolean selected = false;
    private int thickness = 2;
    /**
     * The preferred size defaults to 19 by 19 pixels when no size is given.
     */
    private Dimension prefSize = new Dimension(19,19);

    public ColorCanvas() { }

    public ColorCanvas(Color color, boolean raised) {
        this.color = color;
        this.raised = raised;
    }

    public ColorCanvas(Color color, boolean raised, int iWidth, int iHeight) {
        this.color = color;
        this.raised = raised;
        prefSize = new Dimension(iWidth, iHeight);
    }

    public Color getColor() {
        return color;
    }

    public void setColor(Color color) {
        this.color = color;
        repaint();
    }

    public boolean getRaised() {
        return raised;
    }

    public void setRaised(boolean raised) {
        this.raised = raised;
        repaint();
    }

    public void setPreferredSize(Dimension dim) {
        prefSize = dim;
        invalidate();
        repaint();
    }

    public void setSelected(boolean state) {
        selected = state;
        repaint();
    }

    public boolean getSelected() {
        return selected;
    }

    public void paint(Graphics g) {

        // The bevel colours come from the component background, not from the swatch colour.
        Color c1 = getBackground().brighter().brighter().brighter();
        Color c2 = getBackground().darker().darker().darker();

        int width, height;
        width = size().width;
        height = size().height;

        // A null colour leaves the area unfilled, so only the border is drawn.
        if ( color!=null) {
            g.setColor(color);
            g.fillRect(0,0,width, height);
        }

        // A selected swatch shows a dark, light, dark ring in place of the bevel, so raised has no
        // visible effect while it is selected.
        if ( selected ) {
            g.setColor(c2);
            g.drawRect(0, 0, width, height);
            g.drawRect(2, 2, width - 4, height - 4);
            g.setColor(c1);
            g.drawRect(1, 1, width - 2, height - 2);
        } else {
            g.setColor(raised ? c1 : c2);
            // The top-left lines are drawn first; the bottom-right lines drawn after them
            // overwrite the shared corners.
            for (int i=0; i<thickness; i++) {
                g.drawLine(i,i,width-i,i);
                g.drawLine(i,i,i,height-i);
            }
            g.setColor(raised ? c2 : c1);
            for (int i=0; i<thickness; i++) {
                g.drawLine(width-i,height-i,width-i,i);
                g.drawLine(width-i,height-i,i,height-i);
            }
        }

    }


    public Dimension minimumSize() {
        // A new Dimension is returned so callers cannot change prefSize through the result.
        return new Dimension(prefSize.width, prefSize.height);
    }

    public Dimension preferredSize() {
        return minimumSize();
    }



}
