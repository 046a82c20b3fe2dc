/*
 * A canvas button that flips between up and down on each press. It paints a bevel t pixels thick
 * whose light and dark edges swap with the state, and a centred label nudged one pixel down and
 * right when down. Each press posts an ACTION_EVENT with a null argument, and callers read the
 * state with isUp().
 */
package galtatia;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

public class ToggleButton extends Canvas {
    int t = 2;
    boolean up = true;
    int inset = 5;
    String text;
    FontMetrics fm;

    public ToggleButton(String label) {
        text = label;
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
        invalidate();
        repaint();
    }

    public boolean isUp() {
        return up;
    }

    public void toggle() {
        up = up ? false : true;
        repaint();
    }

    public String getText() {
        return text;
    }

    public void setText(String label) {
        text = label;
        invalidate();
        repaint();
    }

    public void setThickness(int t) {
        this.t = t;
        invalidate();
        repaint();
    }

    public int getThickness() {
        return t;
    }

    /**
     * Light top-left with dark bottom-right looks raised, and swapping them looks pressed. Each of
     * the t passes steps one pixel inward.
     */
    public void paint(Graphics g) {
        Color light = getBackground().brighter().brighter().brighter();
        Color dark = getBackground().darker().darker().darker();
        int right = size().width - 1;
        int bottom = size().height - 1;
        Color upperleft = up ? light : dark;
        Color lowerright = up ? dark : light;

        g.setColor(upperleft);
        for(int i = 0; i < t; i++) {
            g.drawLine(i, i, right - i, i);
            g.drawLine(i, i, i, bottom - i);
        }
        g.setColor(lowerright);
        for(int i = 0; i < t; i++) {
            g.drawLine(right - i, bottom - i, right - i, i);
            g.drawLine(right - i, bottom - i, i, bottom - i);
        }

        paintLabel(g);
    }

    /**
     * Text plus inset and bevel on each side: text 40 wide and 15 high, with inset 5 and t 2,
     * gives 54 by 29.
     */
    public Dimension minimumSize() {
        FontMetrics fm = getFontMetrics(getFont());
        int width = fm.stringWidth(text);
        return new Dimension(width + 2 * inset + 2 * t,
                             fm.getHeight() + 2 * inset + 2 * t);
    }

    public Dimension preferredSize() {
        return minimumSize();
    }

    /**
     * Toggles on the press alone and consumes the event by returning true.
     */
    public boolean mouseDown(Event e, int x, int y) {
        toggle();
        deliverEvent(new Event(this, Event.ACTION_EVENT, null));
        return true;
    }

    void paintLabel(Graphics g) {
        FontMetrics fm;
        fm = g.getFontMetrics();
        int dx = inset;
        int dy = inset;
        int w = size().width - 2 * inset;
        int h = size().height - 2 * inset;
        int strw = fm.stringWidth(text);
        int strx, stry;
        strx = inset + w / 2 - strw / 2;
        g.setColor(getForeground());
        // The baseline sits at the middle of the inner area plus half the ascent. Height 29 and
        // ascent 12 give 5 + 9 + 6 = 20.
        stry = inset + h / 2 + fm.getAscent() / 2;
        if(!up) {
            strx++;
            stry++;
        }
        g.drawString(text, strx, stry);
    }

}
