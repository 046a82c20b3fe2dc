package com.pelberel.controls;

import java.awt.AWTEvent;
import java.awt.AWTEventMulticaster;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

/**
 * Signifies a clickable button. A button, when pressed, will generate an 
 * action event.
 */
public class RolloverButton extends Component {
    // The text associated with the button.
    
    String label = "";
    
   /**
    *
    * The action listener associated with the button.
    */
   transient ActionListener actionListener;

   /**
    *
    * Indicates that the mouse is currently over the button and a 
    * highlight border should be drawn around it.
    */
   protected static final int HIGHLIGHT = -1;

   /**
    *
    * Indicates that the button is inactive and no border should be 
    * drawn around it.
    */
   protected static final int INACTIVE = 0;

   /**
    *
    * Indicates that the mouse is currently pressing the button and 
    * the button border should be down.
    */
   protected static final int PRESSED = 1;

   // Current action state. May be HIGHLIGHT, INACTIVE, or PRESSED.
   transient int state = INACTIVE;

   // The button's action command. By default, this will be the same as the label.
   transient String actionCommand;

    /**
     * Constructs a button with no label.
     */
    public RolloverButton() {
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
    public RolloverButton(String label) {
        // Must run first so the event masks are enabled before the label is set.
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
    * Set the command that is associated with this action.
    * @param command the command string
    */
   public void setActionCommand(String command) {
       actionCommand = command;
   }

   /** 
    * @return the command that is associated with this action.
    */
   public String getActionCommand() {
       // While no command has been set, the current label is the command. Setting null brings back
       // this fallback.
       return actionCommand == null ? label : actionCommand;
   }

    /**
     * Adds the specified action listener to receive action events from 
     * this button.
     *
     * @param l The action listener.
     * @see #removeActionListener
     */
    public synchronized void addActionListener(ActionListener l) {
        // AWTEventMulticaster builds an immutable chain of listeners. The method is synchronized
        // so that a concurrent add and remove cannot lose one another's update.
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
            // Incoming action events are always re-issued with this button as the source and its
            // current action command. Only the ID and modifiers are kept.
            processActionEvent(new ActionEvent(this, e.getID(), getActionCommand(), 
                                                ((ActionEvent) e).getModifiers()));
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
            // Listeners run synchronously, on the thread that delivered the event.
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
        // State is reset before the enable change, so a button disabled while pressed or
        // highlighted does not keep that border when it is enabled again.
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
    protected boolean setState(int state) {
        // Callers use the return value to repaint only when the state actually changed.
        boolean fRet = this.state != state;
        this.state = state;
        return fRet;
    }   
    
    /**
     * Get the button state.
     */
    protected int getState()   {
        return state;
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
                case MouseEvent.MOUSE_PRESSED:                  // the mouse button is down
                    // Pressing only changes the border. The action fires on release.
                    if (setState(PRESSED))
                        repaint();
                    break;
                
                case MouseEvent.MOUSE_RELEASED:                 // the mouse button has been released
                    // State is cleared before listeners run, so they see the button INACTIVE. A
                    // release outside the bounds cancels the click. The repaint happens either
                    // way.
                    setState(INACTIVE);
                    
                    // Ignore any releases that happen outside the button.
                    if (insideBorder(e.getPoint())) {
                        // Now tell the world that the user pressed the button.
                        processActionEvent (new ActionEvent(this, ActionEvent.ACTION_PERFORMED, 
                                                getActionCommand()));
                    }
                    repaint();
                    break;

                case MouseEvent.MOUSE_CLICKED:                  // the mouse button has been clicked (pressed and released)
                    break;

                case MouseEvent.MOUSE_ENTERED:                  // the mouse cursor has entered the object
                    // When the modifiers are exactly BUTTON1_MASK with a click count, the button
                    // goes to INACTIVE instead of highlight. With any other key also held, it
                    // highlights.
                    if ((e.getModifiers() == InputEvent.BUTTON1_MASK) && (e.getClickCount() > 0)) {
                        if (setState(INACTIVE)) {
                            repaint();
                        }
                    } else if (setState(HIGHLIGHT))
                        repaint();
                    break;

                case MouseEvent.MOUSE_EXITED:                   // the mouse cursor has exited the object
                    if (setState(INACTIVE)) {
                        repaint();
                    }
                    break;

                case MouseEvent.MOUSE_MOVED:                    // the mouse has moved; this is a notification event
                    break;
                    
                case MouseEvent.MOUSE_DRAGGED:                  // the user is dragging the mouse
                    // AWT sends drag events to the component where the press began, so the button
                    // stays PRESSED while the mouse is dragged outside it.
                    if (setState(PRESSED)) {
                        repaint();
                    }
                    break;
                }
            }
        // This event has been handled.
        e.consume();
    }

    /**
     * Determines if the point represented by a mouse coordinate is inside 
     * the button's border.
     * 
     * @return True if the coordinate is in the button's border, false if
     *         not.
     */
    private boolean insideBorder(Point point)   {
        // Control for point being null.
        if (point != null) {
            // Coordinates are relative to the component. The right and bottom edges are exclusive.
            return point.x >= 0 && point.x < getSize().width && 
                        point.y >= 0 && point.y < getSize().height;
        } else {
            return false;
        }
    }

    /**
     * Paints the button's border. Backs up the current drawing color, 
     * draws the border, then restores the current drawing color.
     *
     * @param g The graphical context to use for drawing the border.
     */
    protected void drawBorder(Graphics g) {
        // In the INACTIVE state no border is drawn, so the background shows through. Width and
        // height are reduced by one because drawLine end points are inclusive.
        if (g != null) {
            // Draw the highlight border.
            Rectangle r = new Rectangle (0, 0, getSize().width, getSize().height);
            int w = r.width - 1;
            int h = r.height - 1;
            
            if (state != INACTIVE) {
                Color outNW = getBackground();
                Color outSE = outNW;
                
                // HIGHLIGHT gives a raised look, light at top-left and black at bottom-right.
                // PRESSED swaps to dark top-left and light bottom-right for a sunken look.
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
        }
    }
    
   /**
    * Paints the button's label (the text and rectangle within which it 
    * appears) inside the graphics g in the rectangle (x, y, w, h).
    *
    * @param g   The graphical context in which to paint the label.
    * @param x   The left edge of the rectangle in which the label is to 
    *            be painted.
    * @param y   The upper edge of the rectangle in which the label is to 
    *            be painted.
    * @param w   The width of the rectangle in which the label is to be 
    *            painted.
    * @param h   The height of the rectangle in which the label is to be 
    *            painted.
    */
    protected void paintLabel(Graphics g, int x, int y, int w, int h) {
        // The text is centred horizontally. The baseline centres the font height vertically, plus
        // one pixel. Example: h 20, font height 16, ascent 12 give y + 2 + 12 + 1 = 15.
        if (label != null && label.length() > 0) {
            FontMetrics fm = g.getFontMetrics();
            int width = fm.stringWidth(label);
            int offset = 0;
            if (isEnabled()) {
                if (state == PRESSED) {
                    offset = 1;
                }

                g.drawString(label, x + (w - width) / 2 + offset, 
                y + (h - fm.getHeight()) / 2 + fm.getAscent() + offset + 1);
            } else {
                // Disabled text is etched: a light copy one pixel right and down, then a dark copy
                // on top.
                Color light = getBackground().brighter().brighter().brighter();
                Color dark  = getBackground().darker().darker().darker();

                Color normal = g.getColor();
                g.setColor(light);
                g.drawString(label, x + (w - width) / 2 + offset + 1, 
                y + (h - fm.getHeight()) / 2 + fm.getAscent() + offset + 2);
                g.setColor(dark);
                g.drawString(label, x + (w - width) / 2 + offset, 
                y + (h - fm.getHeight()) / 2 + fm.getAscent() + offset + 1);
                g.setColor(normal);
            }
        }
    }

    /**
     * Paints the button and its border to the graphics g.
     *
     * @param g The graphical context in which to paint the button.
     */
    public void paint(Graphics g) {
        if (g != null) {
            // Paint the border around our button.
            drawBorder(g);
        
            // Make the button flush (easier calculations).
            int w = getSize().width - 1;
            // One less than the size, to match the last pixel row and column used by the border.
            int h = getSize().height - 1;
        
            // Now paint the label, dimmed if necessary.
            g.setColor(getForeground());
        
            // paintLabel draws in the foreground colour set just above, except for the colours it
            // sets itself when disabled.
            paintLabel(g, 0, 0, w, h);
        }
    }
    
    /**
     * Indicates the preferred or ideal size of the button.
     *
     * @return The preferred size of the button.
     * @see java.awt.Component#getMinimumSize
     */
    public Dimension getPreferredSize() {
        // Preferred size always equals minimum size, so layouts never give the button extra room.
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

        // 6 pixels of horizontal padding, and 2 for the top and bottom border lines.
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
                                isEnabled() +
                                "\n   actionCommand: " +
                                actionCommand;
    }
}
