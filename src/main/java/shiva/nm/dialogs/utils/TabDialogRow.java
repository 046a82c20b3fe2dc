/*
 * Draws a row of tabs on a Canvas and turns mouse presses into tab changes. addTab appends a name
 * and selectTab marks one active; both only repaint. paint lays the tabs out left to right and
 * records each tab's width in widths. mousePressed uses those widths to find the clicked tab and
 * passes its name to the parent's selectPanel, so hit-testing depends on the most recent paint.
 */
package shiva.nm.dialogs.utils;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Enumeration;
import java.util.Vector;

public class TabDialogRow extends Canvas implements MouseListener {


    /**
     * Tab names in display order; activeTab holds a position in this list.
     */
    public Vector tabNames=new Vector();
    public int activeTab;
    TabDialogPanel parent;

    int thickness=2;
    int widths[];


    public TabDialogRow(TabDialogPanel parent) {
        this.parent=parent;
        addMouseListener(this);
    }

    public void addTab(String tabName) {
        tabNames.addElement(tabName);
        repaint();
    }

    /**
     * Matches by equals, or by both being null, and does not notify the parent. An unknown name
     * leaves activeTab as it was, and with duplicate names the last match wins.
     */
    public void selectTab(String tabName) {
        int i=0;

        for(Enumeration e=tabNames.elements(); e.hasMoreElements();) {
            String s=(String)e.nextElement();
            if(s==tabName || (s!=null && s.equals(tabName))) { 
                activeTab=i; 
                repaint();
            }
            i++;
        }
    }

    public void paint(Graphics g) {

        Font f=getFont();
        Font pf=new Font(f.getName(), Font.PLAIN, f.getSize());
        Font bf=new Font(f.getName(), Font.BOLD, f.getSize());
 
        int w=getSize().width;
        int h=getSize().height;
        int nTabs=tabNames.size();
        
        int x,y;
        int th;
        int arcw;
        int t;
        // The bevel colors are the background brightened or darkened three times, so they follow
        // the row's background.
        Color light=getBackground().brighter().brighter().brighter();
        Color dark=getBackground().darker().darker().darker();

        x=0;
        y=2;
        th=h-1;
        arcw=5;
        t=2;

        widths=new int[nTabs];

        for(int i=0;i<nTabs;i++) {
            String tmpstr=(String)tabNames.elementAt(i);
            g.setFont(bf);
            // Every tab is measured in the bold font, so a tab keeps its width when it becomes
            // active; the 20 adds 10 pixels of padding on each side.
            int tw=g.getFontMetrics().stringWidth(tmpstr)+20;
            widths[i]=tw;
            int j;
            // The active tab gets no bottom edge and its side lines run to th, so it looks open
            // onto the panel below. Inactive tabs draw a light base line across their width.
            if(i==activeTab) {
                for(int j1=0;j1<t;j1++) {
                    g.setColor(dark);
                    g.drawLine(x+tw-1-j1, y+arcw, x+tw-1-j1, th);
                    g.drawArc(x+tw-2*arcw-j1-1, y+j1, 2*arcw, 2*arcw, 45, -45);
                    g.setColor(light);
                    g.drawLine(x+j1, y+arcw, x+j1, th);
                    g.drawLine(x+arcw, y+j1, x+tw-2-arcw, y+j1);
                    g.drawArc(x+j1, y+j1, 2*arcw, 2*arcw, 90,90);
                    g.drawArc(x+tw-2*arcw-j1-1, y+j1, 2*arcw, 2*arcw, 90, -45);

                }
            }
            else {
                for(j=0;j<t;j++) {
                    g.setColor(dark);
                    g.drawLine(x+tw-1-j, y+arcw, x+tw-1-j, th-t);
                    g.drawArc(x+tw-2*arcw-j-1, y+j, 2*arcw, 2*arcw, 45, -45);
                    g.setColor(light);
                    g.drawLine(x+j, y+arcw, x+j, th-1);
                    g.drawLine(x+arcw, y+j, x+tw-2-arcw, y+j);
                    g.drawLine(x, th-j, x+tw-1, th-j);
                    g.drawArc(x+j, y+j, 2*arcw, 2*arcw, 90,90);
                    g.drawArc(x+tw-2*arcw-j-1, y+j, 2*arcw, 2*arcw, 90, -45);
                }
            }
      
            // After the last tab, the light base line continues to the right edge w.
            if(i==nTabs-1) {
        	g.setColor(light);
                for(j=0;j<t;j++) {
                    g.drawLine(x+tw-1, th-j, w, th-j);
                }

            }
            if(i==activeTab) {
                g.setFont(bf);
            }
            else {
                g.setFont(pf);
            }
            g.setColor(Color.black);
            String str=(String)tabNames.elementAt(i);

            int textw=g.getFontMetrics().stringWidth(str);
            int texth=g.getFontMetrics().getHeight();
            // The text is centered in the tab: a 50-pixel tab with 28-pixel text starts drawing at
            // x+11.
            g.drawString(str, x+(tw-textw)/2, (th-texth)/2+texth);
            x+=tw;
        }
    }

    public Dimension getMinimumSize() {
        return new Dimension(50,25);
    }

    public Dimension getPreferredSize() {
        return getMinimumSize();
    }

    public void mouseClicked(MouseEvent e) {
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseReleased(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }

    public void mousePressed(MouseEvent e) {

        if(tabNames.size()==0)
            return;

        // A press counts for tab i when left < x <= right. With widths {50,70}, x=50 picks tab 0
        // and x=51 picks tab 1, while x=0 or x=121 picks none and keeps the old tab. The parent is
        // told only when the selection changes.
        int old=activeTab;
        int left=0;
        int right=0;
        for(int i=0; i<tabNames.size(); i++) {
            left=right;
            right+=widths[i];
            if(e.getX() <= right && e.getX() > left) {
                activeTab=i;
            }
        }

        if(activeTab!=old) {
            String panelName=(String)tabNames.elementAt(activeTab);
            parent.selectPanel(panelName);

            repaint();
        }
    }
}
