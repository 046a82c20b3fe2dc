package shiva.jclass.bwt;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

/**
 * This is a class used internally by shiva.jclass.bwt.JCTabManager.  
 * The TabPageArea manages a single active page.<P>
 * <BR>
 * All other classes should ignore this implementation-specific class.<P>
 */
public class TabPageArea extends JCContainer
{
CardLayout card;
Component page;
JCTabManager tab_manager;
private static final String base = "tabpagearea";
private static int nameCounter = 0;
 
public TabPageArea(JCTabManager tab_manager)
{   
    // Names run tabpagearea0, tabpagearea1, and so on across all instances.
    this.setName(base+nameCounter++);
    this.tab_manager = tab_manager;

    setLayout(card = new CardLayout());
    setInsets(new Insets(1, 1, 1, 1));
}


protected void addPage(Component page)
{
    // The card key is the page's hashCode as a string. showPage uses the same key, so a page must
    // be added here first.
    if (page!=null && page.getParent() != this)
        add(String.valueOf(page.hashCode()), page);
}


/**
 * Show the specified page and hide all the other pages.
 */
protected void showPage(Component page)
{
    // A null page switches no card, but it is still recorded and the shadow is redrawn with this
    // area's background.
    if (page != null)
        ((CardLayout)getLayout()).show(this, String.valueOf(page.hashCode()));

    this.page = page;
    // getGraphics is used only while the area is on screen.
    if (isShowing())
        drawShadow(getGraphics());
}


public synchronized void paintInterior(Graphics gc)
{
    drawShadow(gc);
}


protected void drawShadow(Graphics gc)
{
Color bg  = page != null ? page.getBackground() :
                           getBackground();
// Without a background color, neither the shadow nor the tab gap is drawn.
if (bg == null) return;

    Shadow.draw(gc,
                Shadow.SHADOW_PLAIN, 1, 0, 0,
                getSize().width,
                getSize().height,
                bg,
                null);

JCComponent btn = tab_manager.getTab(tab_manager.getCurrentTab());
if (btn == null) return;
    
// Example: highlight 2, shadow 2, tab at x 10 and width 60 gives offset 4, x 14 and x2 66.
int offset = btn.highlight+btn.shadow,
    x      = btn.getLocation().x + offset,
    y      = 0,
    x2     = x + btn.getSize().width - 2*offset;

    // open the border line where the current tab meets the page area
    switch (tab_manager.getTabSide())
    {
        // Side 5 puts the gap on the bottom row. Any other side keeps y at 0.
        case 1 :  y  = 0; 
                  break;
        case 5 :  y  = getSize().height-1;
                  break;
    }
    gc.setColor(bg);
    gc.drawLine(x,y,x2,y);

    // One black pixel closes the right end of the gap.
    gc.setColor(Color.black);
    gc.drawLine(x2+1,y,x2+1,y);
}


}
