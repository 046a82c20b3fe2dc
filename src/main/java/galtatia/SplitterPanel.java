/*
 * Splits the panel's area in two with a draggable bar and places the panes by hand under a null
 * layout: west and east when vertical, north and south otherwise. The fraction panelw is the
 * master value. On a resize or setSplitterPos, calcSplitterPos() turns it into the pixel position
 * splitpos. During a drag, calcSplitterPos(x, y) goes the other way, from the pointer to splitpos
 * and a new panelw. managePanels() then fits the two panes around the bar, and paint draws it. The
 * mouse handlers share the flags resizing and showingResize to follow a drag from press to release
 * and to switch the enclosing Frame's cursor.
 */
package galtatia;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;

public class SplitterPanel extends Panel {
    
    /**
     * True puts the bar upright between the west and east panes; false lays it flat between north
     * and south. managePanels reshapes only the pair that matches this flag.
     */
    boolean vertical = true;
    Component north, south, east, west;
    /**
     * Width of the bar in pixels. Hit tests cover splitpos through splitpos + splitsz inclusive,
     * so the grab area is splitsz + 1 pixels wide.
     */
    int splitsz = 5;
    int minsz = 2;
    /**
     * Pixel offset of the bar along the split axis. calcSplitterPos() derives it from panelw, or a
     * drag sets it straight from the pointer.
     */
    int splitpos;
    /**
     * Fraction of the width or height given to the west or north pane. It is kept across resizes
     * so the split scales with the panel.
     */
    float panelw = 0.5f;
    Frame frame;
    boolean showingResize = false;
    /**
     * Cursor type read from the Frame when the resize cursor goes on, and put back when it comes
     * off.
     */
    int origCursor;
    boolean resizing = false;
    int resizeCursor;

    public SplitterPanel(boolean vertical) {
        this(vertical, 0.5f);
    }
    
    public SplitterPanel(boolean vertical, float panelw) {
        this.vertical = vertical;
        this.panelw = panelw;
        // E_RESIZE_CURSOR suits a left-right drag of an upright bar; N_RESIZE_CURSOR suits an
        // up-down drag of a flat one.
        if(vertical)
            resizeCursor = Frame.E_RESIZE_CURSOR;
        else
            resizeCursor = Frame.N_RESIZE_CURSOR;
        // With no layout manager, only managePanels positions the children, so nothing else
        // overrides their bounds.
        setLayout(null);
    }
    
    /**
     * Recomputes splitpos from the new fraction and refits the panes at once. The panel needs a
     * parent, because the parent is validated last.
     */
    public void setSplitterPos(float pos) {
        panelw = pos;
        calcSplitterPos();
        managePanels();
        invalidate();
        getParent().validate();
    }
        
    public float getSplitterPos() {
        return panelw;
    }

    /**
     * Only the four exact names are recognised; any other string gives null.
     */
    public Component getPane(String pos) {
        if(pos.equals("North")) {
            return north;
        }
        else if(pos.equals("South")) {
            return south;
        }
        else if(pos.equals("East")) {
            return east;
        }
        else if(pos.equals("West")) {
            return west;
        }
        else {
            return null;
        }
    }
    
    /**
     * The component is added to the panel even when pos matches none of the four names, but then
     * no field holds it and managePanels never sizes it. Setting a name again replaces the field
     * without removing the earlier component.
     */
    public void setPane(String pos, Component pane) {
        if(pos.equals("North")) {
            north = pane;
        }
        else if(pos.equals("South")) {
            south = pane;
        }
        else if(pos.equals("East")) {
            east = pane;
        }
        else if(pos.equals("West")) {
            west = pane;
        }
        add(pane);
    }
    
    /**
     * Returns the pane's current size, as set by the last managePanels pass.
     */
    public Dimension getViewportSize(String pos) {
        if(pos.equals("North")) {
            return north.size();
        }
        else if(pos.equals("South")) {
            return south.size();
        }
        else if(pos.equals("East")) {
            return east.size();
        }
        else if(pos.equals("West")) {
            return west.size();
        }
        else {
            return null;
        }
    }

    public boolean isVertical() {
        return vertical;
    }
    
    /**
     * Walks up to the enclosing Frame, whose cursor is changed over the bar. With no Frame above
     * the panel, frame stays null and the cursor is left alone.
     */
    public void addNotify() {
        super.addNotify();
        Component cmp = getParent();
        while(cmp != null) {
            if(cmp instanceof Frame) {
                frame = (Frame) cmp;
                break;
            }
            cmp = cmp.getParent();
        }
        // Positions the panes with the current splitpos as soon as the panel is realized.
        managePanels();
    }
    
    /**
     * Every size change recomputes splitpos from panelw and then refits the panes. For example,
     * panelw 0.5 with a new width of 300 puts the bar at 150.
     */
    public synchronized void reshape(int x, int y, int w, int h) {
        super.reshape(x, y, w, h);
        calcSplitterPos();
        managePanels();
    }
    
    /**
     * Zero insets let managePanels and the bar painters use the panel's full area.
     */
    public Insets insets() {
        return new Insets(0, 0, 0, 0);
    }

    /**
     * The bar is drawn after the panel's own painting, so it sits on top.
     */
    public void paint(Graphics g) {
        super.paint(g);
        if(vertical)
            paintVSplitter(g);
        else
            paintHSplitter(g);
    }
    
    protected String paramString() {
        String str = super.paramString();
        str += ",north=";
        if(north != null)
            str += north.toString();
        str += ",south=";
        if(south != null)
            str += south.toString();
        str += ",east=";
        if(east != null)
            str += east.toString();
        str += ",west=";
        if(west != null)
            str += west.toString();
        return str;
    }
    
    /**
     * A drag starts only when the press lands on the bar, between splitpos and splitpos + splitsz
     * inclusive. mouseDrag and mouseUp then read the flag.
     */
    public boolean mouseDown(Event evt, int x, int y) {
        int mousePos;
        if(vertical)
            mousePos = x;
        else
            mousePos = y;
        if((mousePos >= splitpos) &&
           (mousePos <= splitpos + splitsz)) {
            resizing = true;
        }
        return super.mouseDown(evt, x, y);
    }
    
    public boolean mouseUp(Event evt, int x, int y) {
        if(resizing) {
            // Sets the final position (the clamped pixel plus a new panelw), then revalidates the
            // parent so the new pane sizes take effect.
            splitpos = calcSplitterPos(x, y);
            managePanels();
            showingResize = false;
            if(frame != null)
                frame.setCursor(origCursor);
            invalidate();
            getParent().validate();
        }
        // Cleared on every release, even one that began off the bar.
        resizing = false;
        repaint();
        return super.mouseUp(evt, x, y);
    }
    
    public boolean mouseDrag(Event evt, int x, int y) {
        if(resizing) {
            // Moves the bar live with the pointer. panelw follows, so a later reshape keeps this
            // split.
            splitpos = calcSplitterPos(x, y);
            managePanels();
            repaint();
        }
        return super.mouseDrag(evt, x, y);
    }
    
    public boolean mouseMove(Event evt, int x, int y) {
        int mousePos;
        if(vertical)
            mousePos = x;
        else
            mousePos = y;
        if((mousePos >= splitpos) &&
           (mousePos <= splitpos + splitsz)) {
            // The Frame's cursor is saved only on entering the bar, so moving within the bar does
            // not overwrite origCursor with the resize cursor.
            if(!showingResize && frame != null) {
                showingResize = true;
                origCursor = frame.getCursorType();
                frame.setCursor(resizeCursor);
            }
        }
        else {
            if(showingResize) {
                showingResize = false;
                frame.setCursor(origCursor);
            }
        }
        return super.mouseMove(evt, x, y);
    }
    
    public boolean mouseExit(Event evt, int x, int y) {
        // During a drag, leaving the panel keeps the resize cursor, and mouseUp restores it later.
        // Otherwise the cursor is put back and the event is consumed.
        if(!resizing) {
            if(showingResize) {
                showingResize = false;
                frame.setCursor(origCursor);
                return true;
            }
        }
        return super.mouseExit(evt, x, y);
    }
    
    /**
     * Vertical: west spans from the left edge to splitpos, and east starts one pixel past the
     * bar's last line. With splitpos 100 and splitsz 5, west gets x 0 with width 100, and east
     * starts at x 106 and takes the rest. Horizontal: north gets height splitpos, and south starts
     * at splitpos + splitsz.
     */
    void managePanels() {
        Insets ins = insets();
        if(vertical) {
            int width = size().width - ins.right - ins.left;
            width = width > 0 ? width : 0;
            Dimension sz = size();
            if(east != null)
                east.reshape(splitpos + splitsz + 1, ins.top, sz.width - (splitpos + splitsz + 1),
                             sz.height - ins.bottom - ins.top);
            if(west != null)
                west.reshape(ins.left, ins.top, splitpos - (ins.left), 
                             sz.height - ins.bottom - ins.top);
        }
        else {
            int height = size().height - ins.bottom - ins.top;
            height = height > 0 ? height : 0;
            Dimension sz = size();
            if(north != null)
                north.reshape(ins.left, ins.top, sz.width - ins.right - ins.left, 
                              splitpos - ins.top);
            if(south != null)
                south.reshape(ins.left, splitpos + splitsz,
                              sz.width - ins.right - ins.left,
                              sz.height - ins.bottom - splitpos - splitsz);
        }
    }
    
    /**
     * Draws a dark line at splitpos, a bright line beside it, a background fill, and a dark line
     * at splitpos + splitsz. With splitpos 100 and splitsz 5, the lines fall on x 100, 101 and
     * 105, and the fill covers 102 to 104.
     */
    void paintVSplitter(Graphics g) {
        int xpos;
        Color bright, bg, dark;
        
        bright = getBackground().brighter().brighter().brighter();
        bg = getBackground();
        dark = getBackground().darker().darker().darker();
        
        xpos = splitpos;
        g.setColor(dark);
        g.drawLine(xpos, 0, xpos, size().height - 1);
        g.setColor(bright);
        g.drawLine(xpos + 1, 0, xpos + 1, size().height - 1);
        g.setColor(bg);
        g.fillRect(xpos + 2, 0, splitsz - 2, size().height);
        g.setColor(dark);
        xpos = splitpos + splitsz;
        g.drawLine(xpos, 0, xpos, size().height - 1);
    }

    /**
     * Same pattern as paintVSplitter turned on its side, stepping along y.
     */
    void paintHSplitter(Graphics g) {
        Color bg, dark, bright;
        
        bright = getBackground().brighter().brighter().brighter();
        bg = getBackground();
        dark = getBackground().darker().darker().darker();
        
        int ypos = splitpos;
        g.setColor(dark);
        g.drawLine(0, ypos, size().width - 1, ypos);
        g.setColor(bright);
        g.drawLine(0, ypos + 1, size().width - 1, ypos + 1);
        g.setColor(bg);
        g.fillRect(0, ypos + 2, size().width, splitsz - 2);
        g.setColor(dark);
        ypos = splitpos + splitsz;
        g.drawLine(0, ypos, size().width - 1, ypos);
    }
    
    /**
     * Clamps a pointer coordinate to the bar's allowed range and updates panelw from it. With
     * width 200 and splitsz 5, x 300 gives 194 and panelw 0.97, x -3 gives 1, and x 80 stays 80
     * with panelw 0.4.
     */
    int calcSplitterPos(int x, int y) {
        int rpos = -1;
        if(vertical) {
            if((x > 0) && (x < size().width - splitsz))
                rpos = x;
            else if(x <= 0)
                rpos = 1;
            else if (x >= size().width - splitsz)
                rpos = size().width - splitsz - 1;
            panelw = (float) rpos / (float) size().width;
        }
        else {
            if((y > 0) && (y < size().height - splitsz))
                rpos = y;
            else if(y <= 0)
                rpos = 1;
            else if (y >= size().height - splitsz)
                rpos = size().height - splitsz - 1;
            panelw = (float) rpos / (float) size().height;
        }
        return rpos;
    }
    
    /**
     * Turns panelw into pixels and keeps the bar at least minsz from each edge. With width 200,
     * panelw 0.5 gives 100, while panelw 0.995 gives 199, which is pulled back to 198.
     */
    void calcSplitterPos() {
        int width = size().width;
        int height = size().height;
        
        if(vertical) {
            splitpos = (int) (width * panelw);
            splitpos = splitpos < minsz ? minsz : splitpos;
            splitpos = splitpos > width - minsz ? width - minsz : splitpos;
        }
        else {
            splitpos = (int) (height * panelw);
            splitpos = splitpos < minsz ? minsz : splitpos;
            splitpos = splitpos > height - minsz ? height - minsz : splitpos;
        }
    }
}
