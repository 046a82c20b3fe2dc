package galtatia;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;

/**
 *
 * This class implements a panel with decorative 'lowered' or 'raised' border
 * like the borders around buttons.
 * It is implemented by drawing a raised/lowered rectangle ( or two) around
 * the outer perimeter of the panel. The panel's insets are set large
 * enough to prevent sub-components from being drawn over the border.
 * By default, 'thickness' is 1 and raised is true.
 *
 * Example setups:
 *
 *   BorderPanel panel1 = new BorderPanel(1, true);
 *   BorderPanel panel2 = new BorderPanel(3, false);
 *
 * Example usage:
 *
 *    panel1.setRaised(true);
 *    panel2.setThickness(10);
 *
 */

public class BorderPanel extends Panel {


    int thickness = 1;
    boolean raised = true;


    public BorderPanel() {}

    public BorderPanel(int thickness, boolean raised) {
        this.thickness = thickness;
        this.raised = raised;
    }

    public void setRaised(boolean state) {
        raised = state;
        repaint();
    }

    public boolean isRaised() {
        return raised;
    }

    public void setThickness(int thickness) {
        this.thickness = thickness;
        invalidate();
        repaint();
    }

    public int getThickness() {
        return thickness;
    }


    /**
     * The insets match the border thickness on every side, so laid-out children never cover the
     * border.
     */
    public Insets insets() {

        return new Insets(thickness, thickness, thickness, thickness);

    }


    public void paint(Graphics g) {

        super.paint(g);

        // The highlight and shadow colours come from the background, three brighter or darker
        // steps away.
        Color c1 = getBackground().brighter().brighter().brighter();
        Color c2 = getBackground().darker().darker().darker();

        // x2 and y2 are the last pixel column and row, which are inclusive.
        int x2 = size().width - 1;
        int y2 = size().height - 1;

        int n = thickness;

        Color col_tl = raised ? c1 : c2;
        Color col_rb = raised ? c2 : c1;

        g.setColor(col_tl);
        // Each pass draws one ring inset by i, so thickness 3 gives three nested lines; the
        // bottom-right pass runs second and overwrites the shared corner pixels.
        for (int i=0; i<n; i++) {
            g.drawLine(i,i,x2-i,i);
            g.drawLine(i,i,i,y2-i);
        }

        g.setColor(col_rb);
        for (int i=0; i<n; i++) {
            g.drawLine(x2-i,y2-i,x2-i,i);
            g.drawLine(x2-i,y2-i,i,y2-i);
        }

    }


}
