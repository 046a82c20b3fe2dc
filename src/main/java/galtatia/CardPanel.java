package galtatia;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;

/**
 *
 * This class implements a panel that contains an equal-sized rectangular area and supports
 * swapping in and out various components within that area. It uses a CardLayout to implement
 * the paging, and draws a decorative border along the left, bottom and right sides of the panel
 * to represent the page area.
 *
 * Example setup:
 *
 *    CardPanel panel = new CardPanel();
 *
 * Each page is associated with a String which identifies the page in the panel.
 * Example usage:
 *
 *    panel.addPage("Page1", new Label("Test...."));
 *    panel.selectPage("Page1");
 *
 */

public class CardPanel extends Panel {

    CardLayout card = new CardLayout();
    int thickness = 2;

    /**
     * The layout is set here so that add(key, comp) registers each name with the CardLayout.
     */
    public CardPanel() {
        setLayout(card);
    }

    public void addPage(String key, Component comp) {
        add(key, comp);
    }

    public void selectPage(String key) {
        // An unknown key leaves the current page showing.
        card.show(this, key);
        repaint();
    }

    public void paint(Graphics g) {

        int x2 = size().width - 1;
        int y2 = size().height - 1;

        Color c1 = getBackground().brighter().brighter().brighter();
        Color c2 = getBackground().darker().darker().darker();
        int n = thickness;

        // light left edge, dark bottom and right edges; the top stays open
        for (int i=0; i<n; i++) {
            g.setColor(c1);
            g.drawLine(i,0,i,y2);
            g.setColor(c2);
            g.drawLine(0,y2-i,x2,y2-i);
            g.drawLine(x2-i,y2,x2-i,0);

        }

    }

    public Insets insets() {
        // A fixed 5-pixel inset keeps pages clear of the 2-pixel border.
        return new Insets(5,5,5,5);
    }


}
