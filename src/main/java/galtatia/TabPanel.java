/*
 * Stacks a TabRow above a CardPanel and keeps the two in step by page label. addPage registers the
 * label with both. selectPage marks the tab, passes the name to the cards and posts an
 * ACTION_EVENT whose argument is the page name.
 */
package galtatia;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.Panel;

public class TabPanel extends Panel {
    CardPanel cards;
    protected TabRow tabs;

    public TabPanel() {
        setBackground(Color.lightGray);
        setLayout(new BorderLayout());
        cards = new CardPanel();
        tabs = new TabRow(this);
        add("North", tabs);
        add("Center", cards);
    }

    public void addPage(String label, Component cmp) {
        tabs.addTab(label);
        cards.addPage(label, cmp);
    }

    /**
     * Posts the event even when the page is already selected, unlike a tab click.
     */
    public void selectPage(String name) {
        tabs.selectTab(name);
        cards.selectPage(name);
        deliverEvent(new Event(this, Event.ACTION_EVENT, name));
    }

    public synchronized void setBackground(Color c) {
        super.setBackground(c);
        repaint();
    }

    public synchronized void setForeground(Color c) {
        super.setForeground(c);
        repaint();
    }

    public synchronized void setFont(Font f) {
        super.setFont(f);
        tabs.setFont(f);
        invalidate();
        repaint();
    }

    /**
     * Adds the widths as well as the heights. Tabs at 50 by 25 over cards at 200 by 100 give 250
     * by 125.
     */
    public Dimension minimumSize() {
        Dimension tSize, cSize;
        tSize = tabs.minimumSize();
        cSize = cards.minimumSize();
        return new Dimension(tSize.width + cSize.width, tSize.height + cSize.height);
    }

    public Dimension preferredSize() {
        return minimumSize();
    }

}
