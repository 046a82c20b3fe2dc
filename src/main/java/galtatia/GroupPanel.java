package galtatia;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;

/**
 *
 * This class implements a group panel, which presents components in an area around a decorative border.
 * Optionally, the panel can contain a title at the top of the border frame.
 *
 * Here is an example for constructing a GroupPanel and setting its properties:
 *
 *   GroupPanel gp = new GroupPanel("Title");
 *
 * The setup may include the setting of properties for the title alignment and the raised border.
 *
 */


public class GroupPanel extends Panel {


    // Fields
    private int t = 2;
    private boolean raised = false;
    private String title;
    private FontMetrics fm;

    // title alignment: 0 = center, 1 = left, 2 = right
    private int align;
    /**
     * Each child's enabled state is saved when the panel is disabled, so enabling restores it.
     */
    private boolean[] compStates;

    public GroupPanel() { };


    public GroupPanel(String s) {
        this.title = s;
    }


    public synchronized void setBackground(Color c) {
        super.setBackground(c);
        repaint();
    }

    public synchronized void setForeground(Color c) {
        super.setForeground(c);
        repaint();
    }


    public void setTitle(String s) {
        title = s;
        repaint();
    }


    public String getTitle() {
        return title;
    }


    public void setRaised(boolean state) {
        raised = state;
        repaint();
    }


    public void setAlignLeft() {
        align = 1;
        repaint();
    }


    public void setAlignRight() {
        align = 2;
        repaint();
    }


    public void setAlignCenter() {
        align = 0;
        repaint();
    }



    public boolean isRaised() {
        return raised;
    }


    public Insets getInsets() {
        FontMetrics fm = getFontMetrics(getFont());
        // The top inset reserves the title's full height plus the border and a 3-pixel gap: with
        // font height 15 and t 2, this gives top 20 and the other sides 5.
        return new Insets(fm.getHeight() + t + 3, t + 3, t + 3, t + 3);
    }


    public synchronized void setEnabled(boolean b) {

        // Returning early when nothing changes keeps the saved states from being overwritten with
        // all-false values.
        if ( b==isEnabled() )
            return;

        super.setEnabled(b);

        // propagate change to all components in the panel

        if ( compStates==null || (!b && compStates.length!=countComponents()) ) {
            // The array is sized to the component count at the first call, and again at a disable
            // that finds children added or removed since.
            compStates = new boolean[countComponents()];
            for(int n=0; n<countComponents(); n++)
                compStates[n] = getComponent(n).isEnabled();
        }

        for(int n=0; n<countComponents(); n++) {
            // A child added while the panel was disabled keeps its own state on enabling.
            if (b)
                getComponent(n).setEnabled(n<compStates.length ? compStates[n] : getComponent(n).isEnabled());
            else {
                // The state is recorded before forcing false, so a child that was already disabled
                // stays disabled after enabling.
                compStates[n] = getComponent(n).isEnabled();
                getComponent(n).setEnabled(false);
            }
        }

        repaint();


    }

    public void paint(Graphics g) {

        super.paint(g);

        FontMetrics fm = g.getFontMetrics();

        Color c1 = getBackground().brighter().brighter().brighter();
        Color c2 = getBackground().darker().darker().darker();

        int x1=0,y1,w=0,h=0;
        // The border top sits at half the ascent, so the line runs through the middle of the
        // title.
        y1=fm.getAscent()/2;
        w=size().width-2;
        h=size().height-2-y1;

        Color col_tl = raised ? c1 : c2;
        Color col_rb = raised ? c2 : c1;

        g.setColor(col_tl);
        // Two rectangles one pixel apart give an etched line; raised swaps which one is light.
        g.drawRect(x1,y1,w,h);

        g.setColor(col_rb);
        g.drawRect(x1+1,y1+1,w,h);

        if ( title != null)
            paintTitle(g);

    }


    void paintTitle(Graphics g) {

        FontMetrics fm = g.getFontMetrics();

        boolean fEnabled = isEnabled();

        Color c1 = getBackground().brighter().brighter().brighter();
        Color c2 = getBackground().darker().darker().darker();
        Color normal = getForeground();

        int x,y,w=size().width;
        int text_width = fm.stringWidth(title);

        // With w 200 and text_width 60, centre gives x 70 and right gives x 135.
        if (align==0)
                x = w/2 - text_width/2;
        else if (align==1)
                x = 5;
        else // align==RIGHT
                x = w - text_width - 5;

        y = fm.getAscent();

        // Filling the background behind the title breaks the border line under it, with 2 pixels
        // of margin on each side.
        g.setColor(getBackground());
        g.fillRect(x-2,0,text_width+4,fm.getHeight());

        if ( fEnabled ) {
            g.setColor(normal);
            g.drawString(title, x, y);
        }
        else {
            // Disabled text is drawn as an embossed pair: a light copy offset by one pixel beneath
            // the dark one.
            g.setColor(c1);
            g.drawString(title, x+1, y+1);
            g.setColor(c2);
            g.drawString(title, x, y);
        }
    }


}
