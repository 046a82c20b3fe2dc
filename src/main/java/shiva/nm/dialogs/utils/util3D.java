/*
 * Static helpers that draw a two-pixel bevelled rectangle outline, raised or sunken, and restore
 * the Graphics color afterwards.
 */
package shiva.nm.dialogs.utils;

import java.awt.Color;
import java.awt.Graphics;

public class util3D {

    private util3D() {}

    public static void draw3DBox(Graphics g, int width, int height, boolean raised) { 

        draw3DBox(g, 0, 0, width, height, raised);
    }


    /**
     * Raised draws the top-left edges white outside and light gray inside, and the bottom-right
     * edges black outside and gray inside. Sunken draws the top-left gray outside and black
     * inside, and the bottom-right white outside and light gray inside. With x=0 and width=10, the
     * outer right line is at 9 and the inner one at 8.
     */
    public static void draw3DBox(Graphics g, int x, int y, int width, int height, boolean raised) {

        int x2 = x+width;
        int y2 = y+height;

        Color origColor = g.getColor();
        g.setColor(raised ? Color.white : Color.gray);
        g.drawLine(x, y2-1, x, y);
        g.drawLine(x, y, x2-1, y);
        g.setColor(raised ? Color.lightGray : Color.black);
        g.drawLine(x+1, y2-2, x+1, y+1);
        g.drawLine(x+1, y+1, x2-2, y+1);
        g.setColor(raised ? Color.gray : Color.lightGray);
        g.drawLine(x2-2, y+1, x2-2, y2-2);
        g.drawLine(x2-2, y2-2, x+1, y2-2);
        g.setColor(raised ? Color.black : Color.white);
        g.drawLine(x2-1, y, x2-1, y2-1);
        g.drawLine(x2-1, y2-1, x, y2-1);
        g.setColor(origColor);
    }

}
