package shiva.nm.dialogs.utils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * A manager for tool tips for particular components. An arbitrary text
 * string is associated with a given GUI component. A popup window appears
 * after a given time delay when the mouse moves onto that component, like
 * a typical tool tip.
 * <br><br>
 * To use:
 * <br><br>
 * <dl><dd><code>TooltipManager tm = new TooltipManager();</code></dd></dl>
 * <br>
 * This creates and initializes the manager. Then for each component that
 * needs a tip, call
 * <br><br>
 * <dl><dd><code>tm.addTooltip(component, "This is my component tip.");</code></dd></dl>
 * <br>
 * To change the popup delay call
 * <br><br>
 * <dl><dd><code>tm.setDelay(ms);</code></dd></dl>
 * <br>
 * To set the background color or font for the tips, call
 * <br><br>
 * <dl><dd><code>tm.setBackground(Color);</code><br>
 * <code>tm.setFont(Font);</code></dd></dl>
 * <br>
 * to remove, call
 * <br><br>
 * <dl><dd><code>tm.removeTooltip(component);</code></dd></dl>
 * <br>
 * To shutdown the manager, call
 * <br><br>
 * <dl><dd><code>tm.finalize();</code></dd></dl>
 * <br>
 * Note: There is a maximum string length one can use as the tip
 * string; see the constant MAX_TIPLENGTH
 *
 */
public class TooltipManager implements Runnable {

    // Constants
    public final int MAX_TIPLENGTH = 64;


    // Data vars
    private Thread      m_displayThread;
    /**
     * One TooltipPopup per addTooltip call. The display thread walks this list.
     */
    protected Vector    m_vtips;
    /**
     * The delay, colours and font are copied into each popup when it is added, so the setters only
     * affect tips added later.
     */
    protected int       m_delay = 800;
    protected Color     m_bkColor = new Color(255,255,210);
    protected Color     m_fontColor = Color.black;
    protected Font      m_font = new Font("Dialog", Font.BOLD, 9);


    /**
     * Create and initialize the manager.
     */
    public TooltipManager() {
        m_vtips = new Vector(20, 20);
        m_displayThread = new Thread(this);
        // The polling thread starts at construction and runs until finalize.
        m_displayThread.start();
    }


    /**
     * Set the popup tip font.
     *
     * @param font the tip font.
     */
    public void setFont(Font font) {
        m_font = font;
    }


    /**
     * Set the popup tip background color.
     *
     * @param c the color.
     */
    public void setBackground(Color c) {
        m_bkColor = c;
    }


    /**
     * Set the popup tip foreground (font) color
     *
     * @param c the color.
     */
    public void setForeground(Color c) {
        m_fontColor = c;
    }


    /**
     * Set the display delay in ms
     *
     * @param ms the delay in milliseconds.
     * @throws IllegalArgumentException if 'ms' is out of range
     */
    public void setDelay(int ms) throws IllegalArgumentException {

        // Accepted range is 0 to 20000 ms inclusive.
        if (ms < 0 || ms > 20000)
            throw new IllegalArgumentException("Delay value out of range.");
        m_delay = ms;
    }


    /**
     * Add a given Component to the list of components which will
     * cause a tool tip to be displayed when the mouse hovers
     * over that component
     *
     * @param c the Component for which the tool tip will be shown.
     * @param tip the tool tip text.
     * @throws IllegalArgumentException if tip string exceeds max length.
     */
    public void addTooltip(Component c, String tip) throws IllegalArgumentException {

        // A null tip throws NullPointerException here. Exactly 64 characters is accepted.
        if (tip.length() > MAX_TIPLENGTH)
            throw new IllegalArgumentException("Tool tip string too long.");
        TooltipPopup popup = new TooltipPopup(c, tip, m_delay);
        popup.setBackground(m_bkColor);
        popup.setForeground(m_fontColor);
        popup.setFont(m_font);
        // Nothing stops the same component being registered twice; removeTooltip then removes only
        // the first match.
        c.addMouseListener(popup);
        c.addMouseMotionListener(popup);
        m_vtips.addElement(popup);
    }


    /**
     * Eliminate the tip for a particular Component.
     * Tip delivery for the given Component ceases after this call.
     *
     * @param c the Component for which to remove the tool tip.
     * @throws NoSuchElementException  if component not found.
     */
    public void removeTooltip(Component c) throws NoSuchElementException {

        TooltipPopup popup;
        for (Enumeration e = m_vtips.elements(); e.hasMoreElements();) {
            popup = (TooltipPopup) e.nextElement();
            // Components are matched by identity, not equals.
            if (popup.getComponent() == c) {
                c.removeMouseListener(popup);
                c.removeMouseMotionListener(popup);
                // Returns straight after removing, so the enumeration is not continued over the
                // modified Vector.
                m_vtips.removeElement(popup);
                return;
            }
        }

        throw new NoSuchElementException("Component not registered.");
    }


    /**
     * Main work loop for the worker thread.
     * We sleep in 1/2 second intervals, and wake up in order to check
     * the tips for pop-up status. If a given tip is ready, show it.
     */
    public void run() {

        long now;
        TooltipPopup popup;

        // With 500 ms polling, a tip appears between delay and about delay+500 ms after the mouse
        // enters. For 800 ms that is roughly 800 to 1300 ms.
        while(true) {

            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                // finalize interrupts the thread to end it
                return;
            }

            now = System.currentTimeMillis();

            for (Enumeration e = m_vtips.elements(); e.hasMoreElements();) {
                popup = (TooltipPopup) e.nextElement();
                if (popup.isReady(now))
                    popup.show();
            }
        }
        
    }

    
    /**
     * tear down the manager. The display thread is ended,
     * and the tip popups are removed as mouse listeners from all
     * the components they were servicing tips for.
     */
    public void finalize() {

        // The thread is interrupted first, and ends at its next sleep, no later than the popups it
        // is showing. m_vtips itself is left as is.
        m_displayThread.interrupt();

        Component c;
        TooltipPopup popup;
        for (Enumeration e = m_vtips.elements(); e.hasMoreElements();) {
            popup = (TooltipPopup) e.nextElement();
            c = popup.getComponent();
            c.removeMouseListener(popup);
            c.removeMouseMotionListener(popup);
        }
    }

}
