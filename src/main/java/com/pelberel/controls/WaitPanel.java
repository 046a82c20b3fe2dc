package com.pelberel.controls;

import com.pelberel.tools.TimerEvent;
import com.pelberel.tools.TimerListener;
import com.pelberel.tools.TimerManagerBase;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Panel;

import shiva.nm.dialogs.utils.util3D;

/**
 * This panel shows an animated row of blocks while waiting.
 */
public class WaitPanel extends Panel implements TimerListener {
    String  text;
    boolean threeD = false;
    boolean raised = false;
    /**
     * Created by setWait(true) and set back to null by setWait(false). It is null whenever the
     * panel is not waiting.
     */
    TimerManagerBase timerManagerBase;
    
    boolean waiting = false;
    /**
     * The animation step. It only grows, and drawAni takes it modulo the cycle length.
     */
    int     waitCount;

    /**
     * Constructs a flat WaitPanel.
     */
    public WaitPanel() {
        this(false);
    }
    
    /**
     * Constructs a WaitPanel.
     *
     * @param effect True to make this a 3D panel, false to make it flat.
     */
    public WaitPanel(boolean effect) {
        this(effect, true);
    }
    
    /**
     * Constructs a WaitPanel.
     *
     * @param effect True to make this a 3D panel, false to make it flat.
     * @param raise  True to make this a raised panel if it's an effect panel,
     *               or false to make it a recessed panel.
     */
    public WaitPanel(boolean effect, boolean raise) {
        threeD = effect;
        raised = raise;

        setBackground(Color.lightGray);
        setForeground(Color.black);
    }
    
    /**
     * Sets the wait state. Runs the animation if true,
     * and stops it if false.
     *
     * @param wait wait state
     */
    public void setWait(boolean wait) {
        // Repeating the current state does nothing, so at most one timer runs at a time.
        if (wait != waiting) {
            waiting = wait;

            if (waiting) {
                timerManagerBase = new TimerManagerBase();
                timerManagerBase.setDaemon(false);
                // A 50 ms interval gives 20 animation steps per second.
                timerManagerBase.addTimerListener(this, 50L);
                // Each start begins the sweep from the first step.
                waitCount = 0;
            } else {
                // The listener is removed before the manager is cleaned up and dropped.
                timerManagerBase.removeTimerListener(this);
                timerManagerBase.cleanup();
                timerManagerBase = null;

                System.gc();
            }

            // A repaint either way. When stopped, update clears the interior and paint leaves only
            // the border.
            repaint();
        }
    }
    
    /**
     * Gets the wait state.
     *
     * @return The current wait state.
     * @see WaitPanel#setWait
     */
    public boolean getWait() {
        return waiting;
    }

    /**
     * Processes a timer event, when the timer's interval has elapsed.
     * Advances the animation by one step.
     *
     * @param event The event to be processed.
     */
    public void processTimerEvent(TimerEvent event) {
        waitCount += 1;
        // Draws at once instead of queueing a repaint, so each tick is shown.
        updateNow();
    }
    
    /**
     * Updates our screen representation of this panel.
     */
    private void updateNow() {
        Graphics g = getGraphics();
        if (g != null) {
            drawAni(g);
            g.dispose();
        } else {
            // No graphics context yet, since Java may create this
            // control before it's able to give us a valid graphics
            // context. Request a repaint instead.
            repaint();
        }
    }

    /**
     * Draws the animations onto the default graphics area.
     */
    private void drawAni(Graphics g) {
        if (g != null) {
            Dimension d = getSize();
        
            // A 2-pixel margin on each side, kept free for the 3D border.
            int paintWidth  = d.width - 4;
            int paintHeight = d.height - 4;
        
            // Avoid drawing outside the edges.
            g.setClip(2, 2, paintWidth, paintHeight);
        
            // Use two blocks per height-sized square of width, but
            // always at least one block.
            int numBlocks = paintHeight < 1 ? 1 : Math.max(1, paintWidth / paintHeight * 2);
            int blockWidth = paintWidth / numBlocks;
        
            // One cycle is 2 × numBlocks ticks. In the first half, blue spreads from the left over
            // the background. In the second half, the background spreads from the left over blue.
            int position = waitCount % (numBlocks * 2);

            boolean blueFirst = position < numBlocks;
            
            Color[] colors = { 
                        blueFirst ? Color.blue : getBackground(), 
                        blueFirst ? getBackground() : Color.blue
                    };
                
            int flipOver = blueFirst ? position : position - numBlocks;
            
            // Center it on the context.
            int offset = (paintWidth - (numBlocks * blockWidth - 1)) / 2;
            
            g.setColor(colors[0]);
            for (int i = 0; i < flipOver; i++) {
                int x = 2 + i * blockWidth;

                // Each block is one pixel narrower than its step, which leaves a gap between
                // blocks.
                g.fillRect(offset + x, 2, blockWidth - 1, paintHeight);
            }

            g.setColor(colors[1]);
            for (int i = flipOver; i < numBlocks; i++) {
                int x = 2 + i * blockWidth;

                g.fillRect(offset + x, 2, blockWidth - 1, paintHeight);
            }
        }
    }

    /**
     * Updates the screen. By default, AWT erases the screen and redraws
     * the panel. Since we redraw the whole panel each time anyway, all we want
     * to do is clear the inside and redraw the animation.
     */
    public void update(Graphics g) {
        if (g != null) {
            Color before = g.getColor();
            
            g.setColor(getBackground());
            // Only the interior is cleared, so the 2-pixel border is not erased and redrawn.
            g.fillRect(2, 2, getSize().width - 4, getSize().height - 4);
            
            g.setColor(before);
            paint(g);
        }
    }
    
    /**
     * Paints the border and, while waiting, the animation.
     *
     * @param g Graphics context in which to draw.
     */
    public void paint(Graphics g) {
        if (g != null) {
            Dimension d = getSize();
            
            // A flat panel draws no border. Its 2-pixel margin stays in the background colour.
            if (threeD) {
                // Draw a 3D border around the panel.
                util3D.draw3DBox(g, 0, 0, d.width, d.height, raised);
            }
        
            // The blocks are only drawn while waiting, so a stopped panel shows an empty interior.
            if (waiting) {
                drawAni(g);
            }
        }
    }
    
    /**
     * Gets the minimum height of the panel, based on the height of the font.
     *
     */
    int getMinimumHeight() {
        FontMetrics fm = getFontMetrics(getFont());
        
        // Example: ascent 11 and descent 3 give 17.
        return fm.getAscent() + fm.getDescent() + 3;
    }
    
    /**
     * Gets the preferred size of the panel, which is its minimum size.
     *
     */
    public Dimension getPreferredSize() {
        return getMinimumSize();
    }

    /**
     * Gets the minimum size for this panel, based on the height of the font.
     *
     */
    public Dimension getMinimumSize() {
        Dimension d = new Dimension();
        
        d.height = getMinimumHeight();
        // The minimum width is always three times the minimum height. Example: height 17 gives
        // width 51.
        d.width = 3 * d.height;
        
        return d;
    }
}
