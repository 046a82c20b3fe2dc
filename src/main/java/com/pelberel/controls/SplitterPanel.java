package com.pelberel.controls;

import com.pelberel.tools.GridBagShortcuts;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Panel;

/**
 * This class creates a panel that displays two components with an
 * adjustable splitter bar between them.
 */

public class SplitterPanel extends Panel implements GridBagShortcuts {
    /**
     * The split position lives only in the bar's x location. doLayout reads it from there.
     */
    private Component  m_c1;
    private Component  m_c2;
    private SplitterBar m_split;

    /**
     * Constructs a SplitterPanel. The components are added to this container.
     * 
     * @param c1 The component on the left of the splitter panel. The
     *           splitter bar starts at this component's preferred width.
     * @param c2 The component on the right of the splitter panel.
     */
    public SplitterPanel(Component c1, Component c2) {
        m_c1 = c1;
        m_c2 = c2;

        m_split = new SplitterBar(this);
        // The split starts at c1's preferred width, so c1 needs a useful preferred size before
        // this constructor runs.
        m_split.setLocation(m_c1.getPreferredSize().width, 0);

        // With no layout manager, the overridden doLayout below places all three components.
        setLayout(null);
        this.add(m_c1);
        this.add(m_split);
        this.add(m_c2);
    }

    /**
     * Gets the ideal dimensions of the splitter panel.
     * 
     * @return The preferred Dimension (width and height) of the container.
     */
    public Dimension getPreferredSize() {
        return new Dimension(getPreferredWidth(), getPreferredHeight());
    }

    /**
     * Gets the ideal width of the container.
     * 
     * @return The preferred width of the container.
     */
    public int getPreferredWidth() {
        // The preferred width ignores the current split position.
        return m_c1.getPreferredSize().width + 
                    m_split.getPreferredSize().width +
                        m_c2.getPreferredSize().width;
    }

    /**
     * Gets the ideal height of the container.
     * 
     * @return The preferred height of the container.
     */
    public int getPreferredHeight() {
        // The preferred height is the taller of the two components.
        return Math.max(m_c1.getPreferredSize().height, 
                    m_c2.getPreferredSize().height);
    }

    /**
     * Gets the minimum dimensions of the splitter panel.
     * 
     * @return The preferred Dimension (width and height) of the container.
     */
    public Dimension getMinimumSize() {
        return getPreferredSize();
    }
    
    /**
     * Lays out, or "rejustifies," the components of the container.
     */
    public void doLayout() {
        // c1 gets [0, x), the bar gets [x, x2), and c2 gets the rest. Example: width 400, x 150,
        // bar 6 give c2 at 156 with width 244.
        int x = m_split.getLocation().x;
        int splitWidth = m_split.getPreferredSize().width;
        int x2 = x + splitWidth;
        int ht = getSize().height;
        
        // Always set locations as well as sizes, to be sure things
        // don't get out of sync with user expectations.
        m_c1.setLocation(0, 0);
        m_c1.setSize(x, ht);
        
        m_split.setLocation(x, 0);
        m_split.setSize(splitWidth, ht);
        
        m_c2.setLocation(x2, 0);
        m_c2.setSize(getSize().width - x2, ht);
        // Children are painted immediately rather than waiting for a queued repaint.
        paintComponents(this.getGraphics());
    }

    /**
     * Invoked when the user drags the splitter bar between the two components.
     * 
     * @param x New splitter X position.
     */
    public void dragged(int x) {
        // Don't let the splitter get too close to the panel edges.
        if (x < 10) {
            // Keeps the bar's left edge at least 10 pixels from either side. The right clamp runs
            // last, so it wins on panels narrower than 20 pixels. Example: width 15 gives x = 5.
            x = 10;
        }
        
        if (x > getSize().width - 10) {
            x = getSize().width - 10;
        }
        // Now reset and redraw the splitter.
        m_split.setLocation(x, 0);
        // Lays out directly instead of calling invalidate and validate, so the move takes effect
        // at once.
        doLayout();
    }
}
