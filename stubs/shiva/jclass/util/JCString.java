/*
 * Stands in for the label string of the widget family's utilities: a text of one or more lines
 * ('\n' breaks them) that a widget measures and draws.
 */
package shiva.jclass.util;

import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;

public class JCString {
	String[] lines;

	JCString(String s) {
		JCVector v = new JCVector();
		for (int i = 0, j; ; i = j + 1) {
			if ((j = s.indexOf('\n', i)) < 0) {
				v.addElement(s.substring(i));
				break;
			}
			v.addElement(s.substring(i, j));
		}
		lines = new String[v.size()];
		v.copyInto(lines);
	}

	public static JCString parse(Component comp, String s) {
		return new JCString(s);
	}

	public int getWidth(FontMetrics fm) {
		int w = 0;
		for (int i = 0; i < lines.length; i++)
			w = Math.max(w, fm.stringWidth(lines[i]));
		return w;
	}

	public int getHeight(FontMetrics fm) {
		return lines.length * fm.getHeight();
	}

	/**
	 * Draws the lines downwards from top y, each placed in the width w after x by halign:
	 * 0 left, 1 centre, 2 right.
	 */
	public void draw(Graphics gc, FontMetrics fm, int x, int y, int w, int halign) {
		y += fm.getAscent();
		for (int i = 0; i < lines.length; i++, y += fm.getHeight())
			gc.drawString(lines[i], x + (w - fm.stringWidth(lines[i])) * halign / 2, y);
	}

	public String toString() {
		StringBuffer b = new StringBuffer();
		for (int i = 0; i < lines.length; i++)
			b.append(i > 0 ? "\n" : "").append(lines[i]);
		return b.toString();
	}
}
