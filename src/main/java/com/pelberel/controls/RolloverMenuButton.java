package com.pelberel.controls;

import java.awt.AWTEvent;
import java.awt.AWTEventMulticaster;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

/**
 * Signifies a clickable button. A button, when pressed, will generate an 
 * action event.
 */
public class RolloverMenuButton extends Component {
    // The text associated with the button.
    String label;

   // The action listener associated with the button.
   transient ActionListener actionListener;

   // Indicates that the mouse is currently over the button and a 
   // highlight border should be drawn around it.
   private static final int HIGHLIGHT = -1;

   // Indicates that the button is inactive and no border should be 
   // drawn around it.
   private static final int INACTIVE = 0;

   // Indicates that the mouse is currently pressing the button and 
   // the button border should be down.
   private static final int PRESSED = 1;

   // Current action state. May be HIGHLIGHT, INACTIVE, or PRESSED.
   transient int state = INACTIVE;

    /**
     * Constructs a button with no label.
     */
    public RolloverMenuButton() {
        // Tell the component architecture that we are interested in
        // receiving these events. Ask this class to send them to us.
        
        enableEvents(AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK
                | AWTEvent.ACTION_EVENT_MASK);
    }
    
    /**
     * Constructs a button with a label.
     *
     * @param label The button label.
     */
    public RolloverMenuButton(String label) {
        // Must run first so the event masks are enabled.
        this();
        
        this.label = label;
    }
    
    /**
     * Gets the button label.
     *
     * @return The current button label.
     * @see #setLabel
     */
    public String getLabel() {
        return label;
    }
    
    /**
     * Sets the button label.
     *
     * @param label - The new button label.
     * @see #getLabel
     */
    public void setLabel(String label) {
        // The client has changed the label. A label change seldom
        // turns on the button, so tell them the button needs to be
        // repainted, but don't call paint directly.
        this.label = label;
        
        repaint();
    }

    /**
     * Adds the specified action listener to receive action events from 
     * this button.
     *
     * @param l The action listener.
     * @see #removeActionListener
     */
    public synchronized void addActionListener(ActionListener l) {
        actionListener = AWTEventMulticaster.add(actionListener, l);
    }
    
    /**
     * Removes the specified action listener so that it no longer 
     * receives action events from this button.
     *
     * @param l The action listener to remove.
     * @see #addActionListener
     */
    public synchronized void removeActionListener(ActionListener l) {
        actionListener = AWTEventMulticaster.remove(actionListener, l);
    }
    
    /**
     * Processes events on this button.
     *
     * @param e The event to be processed.
     */
    protected void processEvent(AWTEvent e) {
        // If we're being notified of an action event...
        if (e instanceof ActionEvent) {
            // Unlike RolloverButton, action events are passed on unchanged.
            processActionEvent((ActionEvent) e);
            return;
        }
        
        // It wasn't an action event, so pass it up the class hierarchy.
        super.processEvent(e);
    }
    
    /**
     * Processes an action event on this button.
     *
     * @param e The action event to be processed.
     */
    protected void processActionEvent(ActionEvent e) {
        // If we have an action listener, send it the event.
        if (actionListener != null) {
            actionListener.actionPerformed(e);
        }
    }   

    /**
     * Sets button enable state.
     *
     * @param b Pass true to enable or false to disable the button. 
     *          An enabled button can respond to user input and generate 
     *          events. A button invariantly draws itself disabled when 
     *          it is not enabled.
     * @see java.awt.Component#isEnabled
     */
    public void setEnabled(boolean b) {
        // Clear any action state.
        state = INACTIVE;
        
        // Do the default disable behavior, then paint the button again.
        super.setEnabled(b);
        // State is reset before the enable change, so a button disabled mid-press comes back
        // without a border.
        repaint();
    }
    
    /**
     * Set the button to the indicated state. Note that the current
     * state is compiled into the border before drawing.
     *
     * @param state - New button state (HIGHLIGHT, PRESSED, INACTIVE)
     *
     * @return true if the state has been changed as a result of the method.
     * 
     */
    private boolean setState(int state) {
        // Callers use the return value to repaint only on a change.
        boolean fRet = this.state != state;
        this.state = state;
        return fRet;
    }   

    /**
     * Called when an enabled button gets a mouse event.
     *
     * @param e The mouse event.
     */
    protected void processMouseEvent (MouseEvent e) {
        // We're only interested in mouse events when the button is enabled.
        // This check is needed because a mouse event may have been posted to the
        // event queue at the same time the button was being disabled.
        if (isEnabled()) {
            switch (e.getID())   {
                // Unlike RolloverButton, this fires on press, with the label as the command.
                // Releasing the mouse never fires.
                case MouseEvent.MOUSE_PRESSED:
                    if (setState(PRESSED)) {
                        // Paints right away rather than queueing a repaint, so the pressed border
                        // is on screen before the listener runs.
                        Graphics g = getGraphics();
                        update(g);
                        if (g != null) g.dispose();
                    }
                    // Now tell the world that the user pressed the button.
                    processActionEvent (new ActionEvent(this, ActionEvent.ACTION_PERFORMED, label));
                    break;

                case MouseEvent.MOUSE_RELEASED:
                    // Release only clears the border. No action is sent.
                    if (setState(INACTIVE)) {
                        repaint();
                    }
                    break;

                case MouseEvent.MOUSE_ENTERED:
                    if (setState(HIGHLIGHT)) {
                        repaint();
                    }
                    break;

                case MouseEvent.MOUSE_EXITED:        
                    if (setState(INACTIVE)) {
                        repaint();
                    }
                    break;
                    
                case MouseEvent.MOUSE_DRAGGED:
                    if (setState(PRESSED)) {
                        repaint();
                    }
                    break;
            }
        }
    }

    /**
     * Paints the button and its border to the graphics g.
     *
     * @param g The graphical context in which to paint the button.
     */
    public void paint(Graphics g) {
        // Clears the whole area first, because update() above calls this directly and no prior
        // erase is guaranteed.
        if (g != null) {
            // Paint the border around our button.
            Rectangle r = new Rectangle (0, 0, getSize().width, getSize().height);
            
            g.clearRect(0, 0, r.width, r.height);
            
            int w = r.width - 1;
            int h = r.height - 1;
            
            if (state != INACTIVE) {
                Color outNW = getBackground();
                Color outSE = outNW;
                
                switch (state) {
                    case HIGHLIGHT:
                        outNW = getBackground().brighter().brighter().brighter();
                        outSE = Color.black;
                        break;
                        
                    case PRESSED:
                        outNW = getBackground().darker().darker().darker();
                        outSE = getBackground().brighter().brighter().brighter();
                        break;
                }

                Color prevColor = g.getColor();
                // the upper left
                g.setColor(outNW);
                g.drawLine(r.x, r.y, r.x + w, r.y);
                g.drawLine(r.x, r.y, r.x, r.y + h);
                
                // the lower right
                g.setColor(outSE);
                g.drawLine(r.x, r.y + h, r.x + w, r.y + h);
                g.drawLine(r.x + w, r.y + h, r.x + w, r.y);

                // restore the color
                g.setColor(prevColor);
            }

            // Now paint the label, dimmed if necessary.
            if (label != null) {
                FontMetrics fm = g.getFontMetrics();
                int width = fm.stringWidth(label);
                int offset = 0;
                // The text is centred and shifted one pixel right and down while pressed.
                if (isEnabled()) {
                    if (state == PRESSED) {
                        offset = 1;
                    }

                    g.drawString(label, (w - width) / 2 + offset, 
                    (h - fm.getHeight()) / 2 + fm.getAscent() + offset + 1);
                } else {
                    // Disabled text is etched: a light copy one pixel right and down, then a dark
                    // copy on top.
                    Color light = getBackground().brighter().brighter().brighter();
                    Color dark  = getBackground().darker().darker().darker();
                    
                    Color normal = g.getColor();
                    g.setColor(light);
                    g.drawString(label, (w - width) / 2 + offset + 1, 
                    (h - fm.getHeight()) / 2 + fm.getAscent() + offset + 2);
                    g.setColor(dark);
                    g.drawString(label, (w - width) / 2 + offset, 
                    (h - fm.getHeight()) / 2 + fm.getAscent() + offset + 1);
                    g.setColor(normal);
                }
            }
        }
    }
    
    /**
     * Indicates the preferred or ideal size of the button.
     *
     * @return The preferred size of the button.
     * @see java.awt.Component#getMinimumSize
     */
    public Dimension getPreferredSize() {
        // Preferred size always equals minimum size.
        return getMinimumSize();
    }

    /**
     * Determines the minimum size of this component.
     *
     * @return  A dimension object indicating this component's minimum size.
     * @see     java.awt.Component#getPreferredSize
     * @see     java.awt.LayoutManager
     */
    public Dimension getMinimumSize() {
        FontMetrics fm = getToolkit().getFontMetrics(getFont());

        // 6 pixels of horizontal padding, and 2 for the border lines.
        return new Dimension((label == null ? 0 : fm.stringWidth(label)) + 6, fm.getHeight() + 2);
    }

   /**
    * Converts to a string.
    *
    * @return A string representation of this button.
    */
    public String toString() {
        return getClass().getName() +
                                ":\n   label: \"" +
                                label +
                                "\"\n   enabled: " +
                                isEnabled();
    }
}
