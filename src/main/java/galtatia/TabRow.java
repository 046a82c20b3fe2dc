/*
 * Paints one tab per label in equal-width slots and raises the one at activeTab. A click becomes a
 * new active tab, which is sent to the owning TabPanel's cards together with an ACTION_EVENT
 * targeted at that panel. Labels keep their insertion order, so tab index and slot position match.
 */
package galtatia;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.Graphics;
import java.util.Enumeration;
import java.util.Vector;

/**
 * TabRow is for use with the TabPanel. It draws the tabs, keeps track of the
 * active tab, and sends messages (ACTION_EVENTs) when the user chooses a tab.
 *
 */

public class TabRow extends Canvas {
    public Vector tabNames = new Vector();
    /**
     * Index into tabNames. It starts at 0, so the first tab added is drawn raised.
     */
    public int activeTab;
    TabPanel parent;
    int thickness = 2;

    public TabRow(TabPanel container) {
        parent = container;
    }

    public void addTab(String label) {
        tabNames.addElement(label);
        repaint();
    }

    /**
     * Scans every label, so with duplicates the last match wins. A name that is not found leaves
     * the active tab unchanged.
     */
    public void selectTab(String name) {
        int i = 0;
        for(Enumeration e = tabNames.elements(); e.hasMoreElements(); i++) {
            String tab = (String) e.nextElement();
            if(tab.equals(name)) {
                activeTab = i;
                repaint();
            }
        }
    }

    public void paint(Graphics g) {
        Font f = getFont();
        Font plain = new Font(f.getName(), Font.PLAIN, f.getSize());
        Font bold = new Font(f.getName(), Font.BOLD, f.getSize());
        int width = size().width;
        int height = size().height;
        int numTabs = tabNames.size();
        if(numTabs == 0)
            return;
        // Integer division: width 200 with 3 tabs gives 66-pixel slots at x 0, 66 and 132, leaving
        // 2 pixels unused on the right.
        int tabWidth = width / numTabs;
        int inset = 2;
        int bars = 2; //width of raised/depressed bars
        int rad = 5; //corner radius

        int bottom = height - 1;
        Color light = getBackground().brighter().brighter().brighter();
        Color dark = getBackground().darker().darker().darker();

        for(int i = 0; i < numTabs; i++) {
            int xpos = i * tabWidth;
            // The raised tab's sides run to the bottom with no bottom line, so it opens onto the
            // page below. Other tabs get a bottom bar two pixels high and shorter right edges.
            if(i == activeTab) {
                //draw a tab that is "above" the background
                for(int j = 0; j < bars; j++) {
                    g.setColor(dark);
                    g.drawLine(xpos + tabWidth - 1 - j, inset + j,
                               xpos + tabWidth - 1 - j, bottom);
                    g.setColor(light);
                    g.drawLine(xpos + j, inset + rad, xpos + j, bottom);
                    g.drawLine(xpos + rad, inset + j, xpos + tabWidth - 2 - j, inset + j);
                    g.drawArc(xpos + j, inset + j, 2 * rad, 2 * rad, 90, 90);
                }
            } else {
                //draw a tab that is "below" the background
                for(int j = 0; j < bars; j++) {
                    g.setColor(dark);
                    g.drawLine(xpos + tabWidth - 1 - j, inset + j,
                               xpos + tabWidth - 1 - j, bottom - bars);
                    g.setColor(light);
                    g.drawLine(xpos + j, inset + rad, xpos + j, bottom - 1);
                    g.drawLine(xpos + rad, inset + j, xpos + tabWidth - 2 - j, inset + j);
                    g.drawLine(xpos, bottom - j, xpos + tabWidth - 1, bottom - j);
                    g.drawArc(xpos + j, inset + j, 2 * rad, 2 * rad, 90, 90);
                }
            }

            if(i == activeTab)
                g.setFont(bold);
            else
                g.setFont(plain);
            //draw the label for this tab
            g.setColor(dark);
            String labelName = (String) tabNames.elementAt(i);
            int labelWidth = g.getFontMetrics().stringWidth(labelName);
            int labelHeight = g.getFontMetrics().getHeight();
            // A label wider than the slot less the corner radius is not drawn at all. The baseline
            // centres the text: bottom 24 and line height 15 give (24 - 15) / 2 + 15 = 19.
            if(labelWidth < tabWidth - rad)
                g.drawString(labelName,
                             xpos + (tabWidth - labelWidth) / 2,
                             (bottom - labelHeight) / 2 + labelHeight);
        }
    }

    public Dimension minimumSize() {
        return new Dimension(50, 25);
    }

    public Dimension preferredSize() {
        return minimumSize();
    }

    public boolean mouseDown(Event e, int x, int y) {
        if(tabNames.size() == 0)
            return false;
        int oldTab = activeTab;
        // Maps x to a slot by the same integer division that paint uses. With width 200 and 3
        // tabs, x 199 gives 199 / 66 = 3, which the check below turns into 2.
        activeTab = x / (size().width / tabNames.size());
        // clicks past the last whole tab select the last tab
        if(activeTab >= tabNames.size())
            activeTab = tabNames.size() - 1;
        // A click on the current tab does nothing. Otherwise the cards are switched and listeners
        // are told, with the parent as event target.
        if(activeTab != oldTab) {
            String name = (String) tabNames.elementAt(activeTab);
            parent.cards.selectPage(name);
            deliverEvent(new Event(parent, Event.ACTION_EVENT, name));
            repaint();
        }
        return super.mouseDown(e, x, y);
    }

}
