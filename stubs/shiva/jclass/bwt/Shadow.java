/*
 * Stands in for the widget family's border drawer: a bevelled (in, out), etched or plain frame
 * of a given thickness in shades of a background colour, optionally filling the inside.
 */
package shiva.jclass.bwt;

import java.awt.Color;
import java.awt.Graphics;

public class Shadow {
	public static final int SHADOW_ETCHED_IN = 0, SHADOW_ETCHED_OUT = 1, SHADOW_IN = 2,
		SHADOW_OUT = 3, SHADOW_PLAIN = 4;

	public static void draw(Graphics gc, int type, int thickness, int x, int y, int w, int h,
				Color bg, Color fill) {
		if (fill != null) {
			gc.setColor(fill);
			gc.fillRect(x + thickness, y + thickness, w - 2 * thickness, h - 2 * thickness);
		}
		if (thickness <= 0 || bg == null) return;
		Color light = bg.brighter().brighter(), dark = bg.darker().darker();
		int half = Math.max(1, thickness / 2);
		switch (type) {
		case SHADOW_ETCHED_IN:
		case SHADOW_ETCHED_OUT:
			boolean in = type == SHADOW_ETCHED_IN;
			bevel(gc, in ? dark : light, in ? light : dark, half, x, y, w, h);
			bevel(gc, in ? light : dark, in ? dark : light, thickness - half,
				x + half, y + half, w - 2 * half, h - 2 * half);
			break;
		case SHADOW_IN:
			bevel(gc, dark, light, thickness, x, y, w, h);
			break;
		case SHADOW_OUT:
			bevel(gc, light, dark, thickness, x, y, w, h);
			break;
		default:
			bevel(gc, Color.black, Color.black, thickness, x, y, w, h);
		}
	}

	static void bevel(Graphics gc, Color top_left, Color bottom_right, int t, int x, int y,
			  int w, int h) {
		for (int i = 0; i < t; i++) {
			int x2 = x + w - 1 - i, y2 = y + h - 1 - i;
			gc.setColor(top_left);
			gc.drawLine(x + i, y + i, x2, y + i);
			gc.drawLine(x + i, y + i, x + i, y2);
			gc.setColor(bottom_right);
			gc.drawLine(x2, y + i + 1, x2, y2);
			gc.drawLine(x + i + 1, y2, x2, y2);
		}
	}
}
