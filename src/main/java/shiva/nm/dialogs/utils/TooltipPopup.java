package shiva.nm.dialogs.utils;

import com.pelberel.util.AWTUtil;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

/**
 * A simple class for displaying a popup instance of a string
 * near a given component. Used by TooltipManager to display
 * the tip text.
 */
public class TooltipPopup extends Window implements MouseListener, MouseMotionListener {

    // Data vars
    protected String          m_tip;
    protected Component       m_component;
    private boolean           m_isReady = false;
    private long              m_timeStamp = System.currentTimeMillis();
    private long              m_delay;
    private Point             m_position;


    /**
     * Constructor.<br>
     * Note: the popup is not visible until after a call to show()
     *
     * @param c Component that needs a tip
     * @param tip text associated with the component, 
     *            around which the tip is popped up
     * @param delay that is allowed to elapse before the tip is displayed
     */
    public TooltipPopup(Component c, String tip, long delay) {
        super(AWTUtil.getFrame(c));
        m_tip = tip;
        m_component = c;
        m_delay = delay;
    }


    /**
     * Check if the popup is ready to be made visible, based on the
     * passed in 'current time', and on the timestamp of the previous
     * mouse entered event.
     *
     * @param now the current time in milliseconds.
     * @return true if ready to be made visible
     */
    synchronized public boolean isReady(long now) {

        // True only after a mouseEntered with no later click, press, release or exit, and once the
        // delay has passed since that entry.
        return (m_isReady && (now-m_timeStamp >= m_delay));
        
    }


    /**
     * Get the component associated with the tip popup.
     *
     * @return the tip popup's Component object.
     */
    public Component getComponent() {

        return m_component;
    }


    public Dimension getPreferredSize() {

        FontMetrics fm = getGraphics().getFontMetrics();
        // Text width + 6 by text height + 4 leaves room for the 1 px border and the 2 px inset
        // used in paint.
        return new Dimension(fm.stringWidth(m_tip) + 6, fm.getHeight() + 4);
    }
    

    public void paint(Graphics g) {

        Dimension size = getSize();
        g.drawRect(0, 0, size.width - 1, size.height - 1);
        g.drawString(m_tip, 2, g.getFontMetrics().getAscent() + 2);
    }
  

    /**
     * The flag is cleared first so the next polling pass does not show the tip again. The tip sits
     * 15 px left of and 20 px below the pointer.
     */
    public void show() {

        m_isReady = false;
        setLocation(m_position.x-15, m_position.y+20);
        super.show();
        // Called after show so the window is sized from getPreferredSize.
        pack();
    }


    /**
     * Clearing the flag also cancels a tip that is pending but not yet visible.
     */
    private void killTip() {

        if (isShowing())
            dispose();

        m_isReady = false;
    }
    

    private void updatePosition(Point p) {

        // Component screen position plus the event point gives the pointer's screen position.
        m_position = m_component.getLocationOnScreen();
        m_position.translate(p.x, p.y);
    }


    synchronized public void mouseClicked(MouseEvent e) {
        killTip();
    }


    synchronized public void mouseEntered(MouseEvent e) {
        updatePosition(e.getPoint());
        // Every entry restarts the delay. Movement only updates the position.
        m_timeStamp = System.currentTimeMillis();
        m_isReady = true;
    }


    synchronized public void mouseDragged(MouseEvent e) {
        // do nothing
    }
    

    synchronized public void mouseMoved(MouseEvent e) {
        updatePosition(e.getPoint());
    }


    synchronized public void mouseExited(MouseEvent e) {
        killTip();
    }


    synchronized public void mousePressed(MouseEvent e) {
        killTip();
    }


    synchronized public void mouseReleased(MouseEvent e) {
        killTip();
    }

}
