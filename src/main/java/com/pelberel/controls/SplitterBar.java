package com.pelberel.controls;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import shiva.nm.dialogs.utils.BorderPanel;

/**
 * This class provides a splitter bar that controls two components. The
 * splitter bar displays as a narrow bar spanning the height of the two
 * components, that can be dragged left and right by the user to resize
 * their widths.
 */

class SplitterBar extends BorderPanel implements MouseListener, MouseMotionListener {
    /**
     * Used as both the preferred width and the preferred height.
     */
    protected int splitSize;

    private boolean       m_fDragging;
    /**
     * The panel that owns this bar. It is told the new position when the mouse is released.
     */
    private SplitterPanel m_listener;
    
    /**
     * Constructs a new SplitterBar.
     * 
     * @param listener The SplitterPanel that responds to drag changes.
     */
    public SplitterBar(SplitterPanel listener) {
        super(true);

        // Set default state.
        m_listener = listener;    
        // The bar does not follow the mouse while dragging, because mouseDragged is empty. It only
        // moves on release.
        m_fDragging = false;
        splitSize = 6;

        // Set default background color.
        setBackground(Color.lightGray);

        // Show it as a horizontal resize cursor.
        setCursor(new Cursor(Cursor.E_RESIZE_CURSOR));
        
        // Put in place the necessary listeners to support drag events.
        addMouseMotionListener(this);
        // Both listeners are needed: press and release come through MouseListener, and drag comes
        // through MouseMotionListener.
        addMouseListener(this);
    }

    /**
     * Override the preferred size of this splitter bar.
     * 
     * @return The preferred Dimensions (width and height) of the splitter bar.
     */
    public Dimension getPreferredSize() {
        // Set it to a square. It will be stretched as needed by the 
        // client.
        return new Dimension(splitSize, splitSize);
    }

    /**
     * Override the minimum size of this splitter bar.
     * 
     * @return The minimum Dimensions (width and height) of the splitter bar.
     */
    public Dimension getMinimumSize() {
        // Same as the preferred size.
        return getPreferredSize();
    }

    /**
     * Process a mouse button down event.
     */
    public void mousePressed(MouseEvent e) {
        // The user has pressed the mouse over the splitter bar. Start dragging.
        m_fDragging = true;
    }

    /**
     * Process a mouse button up event.
     */
    public void mouseReleased(MouseEvent e) {
        // Ask the owner to set a new splitter position where the mouse
        // was released.
        if (m_fDragging) {
            // e.getX() is relative to the bar, so the bar's own x is added to get a position in
            // the panel. Example: bar at 120 and release at 3 gives 123, which becomes the bar's
            // new left edge.
            m_listener.dragged(getLocation().x + e.getX());
        }

        // Always cleared, so a release without a preceding press here does nothing.
        m_fDragging = false;
    }    

    /**
     * Process a mouse drag event.
     */
    public void mouseDragged (MouseEvent e) {
    }

    /**
     * Process a mouse enter event.
     */
    public void mouseEntered(MouseEvent e) {
    }

    /**
     * Process a mouse exit event.
     */
    public void mouseExited(MouseEvent e) {
    }

    /**
     * Process a mouse click event.
     */
    public void mouseClicked(MouseEvent e) {
    }        

    /**
     * Process a mouse movement event.
     */
    public void mouseMoved(MouseEvent e) {
    }        
}
