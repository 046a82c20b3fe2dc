/*
 * Draws text on a Canvas, one line per newline-separated piece, aligned left, centred or right.
 * When the label is disabled, each line gets an engraved look from a lighter copy offset by one
 * pixel under darker text. The size comes from the font metrics of the lines.
 */
package shiva.nm.dialogs.controls;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.StringTokenizer;

public class GrayLabel extends Canvas {
	// alignment
	public static final int LEFT = 0;
	public static final int CENTER = 1;
	public static final int RIGHT = 2;

	String label;
	int alignment = LEFT;

	public GrayLabel() { this(""); }
	public GrayLabel(String label) { this.label = label; }
	public GrayLabel(String label, int alignment) {
		this.label = label;
		setAlignment(alignment);
	}

	public int getAlignment() { return alignment; }
	/**
	 * Only LEFT, CENTER and RIGHT are accepted; any other value throws IllegalArgumentException.
	 */
	public void setAlignment(int alignment) {
		switch(alignment) {
			case LEFT:
			case CENTER:
			case RIGHT:
				this.alignment = alignment;
				break;				
			default: throw new IllegalArgumentException("improper alignment: "+alignment);
		}
	}

	public String getText() { return label; }
	public void setText(String label) {
		// Repaints only on a real change; two nulls or two equal strings return early.
		if (label == this.label || 
			(this.label != null && this.label.equals(label)))
			return;
			
		this.label = label;
		repaint();
	}
	
	protected String paramString() {
		String str = ",align=";
		switch (alignment) {
			case LEFT : str += "left"; break;
			case CENTER : str += "center"; break;
			case RIGHT : str += "right"; break;
		}
		return super.paramString() + str + ",label=" + label;
	}

	public Dimension getMinimumSize() {
		FontMetrics fm = getFontMetrics(getFont());
		int h = 0, w = 0;
		// Without font metrics or text, the size falls back to 40 by 16. Otherwise the width is
		// the widest line and the height is one font height per line; StringTokenizer skips empty
		// tokens, so "a\n\nb" counts as two lines.
		if (fm == null || label == null || label.equals("")) {
			h = 16;
			w = 40;
		} else {
			// check for newlines
			StringTokenizer tok = new StringTokenizer(label, "\n");
			while(tok.hasMoreTokens()) {
				w = Math.max(w, fm.stringWidth(tok.nextToken()));
				h += fm.getHeight();
			}
		}
		return new Dimension(w, h);
	}
	
	public Dimension getPreferredSize() {
		return getMinimumSize();
	}

	public void paint(Graphics g) {
		if (label == null)
			return;
		FontMetrics fm = g.getFontMetrics();
		int w = getSize().width;
		// Starting at the ascent puts the first line's top at the component's top edge.
		int y = fm.getAscent();

		StringTokenizer tok = new StringTokenizer(label, "\n");
		while(tok.hasMoreTokens()) {
			paintLine(g, tok.nextToken(), fm, w, y);
			y += fm.getHeight();
		}
	}
	
	private void paintLine(Graphics g, String line, FontMetrics fm, int component_width, int from_top) {
		int text_width = fm.stringWidth(line);
		int x = 0;
		switch(alignment) {
			case LEFT : x = 0; break;
			// Example for a width of 100 and text 40 wide: centre gives x=30, and right gives
			// 100-40-5=55, keeping a 5-pixel right margin.
			case CENTER : x = component_width / 2 - text_width / 2; break;
			case RIGHT : x = component_width - text_width - 5; break;
		}
		if (isEnabled()) {
			g.drawString(line, x, from_top);
		} else {
			g.setColor(getBackground().brighter().brighter().brighter());
			g.drawString(line, x+1, from_top+1);
			g.setColor(getBackground().darker().darker().darker());
			g.drawString(line, x, from_top);
		}
	}
	
	public synchronized void setEnabled(boolean b) {
		super.setEnabled(b);
		repaint();
	}	

}
