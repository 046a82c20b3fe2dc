package com.pelberel.controls;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Polygon;

public class RolloverArrowDownButton extends RolloverButton
{
	public RolloverArrowDownButton() {
		super();
	}

	public RolloverArrowDownButton(String label) {
		super(label);
	}

	/**
	 * The label is followed by a down-pointing triangle. PRESSED shifts both 1 px down and right;
	 * any state but INACTIVE draws in blue. A null or empty label draws nothing.
	 */
	protected void paintLabel(Graphics g, int x, int y, int w, int h) {
		if ( label != null && label.length() > 0) {
			FontMetrics	fm = g.getFontMetrics();
			int	width = fm.stringWidth(label);
			int	offset = 0;

			if ( isEnabled()) {
				if ( state == PRESSED) 
					offset++;
	
				if ( state != INACTIVE) {
					g.setColor( Color.blue);
				}
	
				g.drawString(label, x+offset+3,y+(h-fm.getHeight())/2+fm.getAscent()+offset+1);
				drawTriangle( g, x+width+offset+3, y+(h-fm.getHeight())/2+fm.getLeading()+offset+3, w-(width+3), fm.getHeight()-fm.getLeading()-4, ( state != INACTIVE));
			} else {
				// When disabled, a light copy 1 px right and down sits under a dark copy for an
				// etched look, and the triangle is always flat.
				Color light = getBackground().brighter().brighter().brighter();
				Color dark = getBackground().darker().darker().darker();
				Color normal = g.getColor();
				g.setColor( light);
				g.drawString( label, x + offset + 1, y+(h-fm.getHeight())/2+fm.getAscent()+offset+2);
				g.setColor( dark);
				g.drawString( label, x + offset, y+(h-fm.getHeight())/2+fm.getAscent()+offset+1);
				g.setColor( normal);
				drawTriangle( g, x+width+offset+3, y+(h-fm.getHeight())/2+fm.getLeading()+offset+3, w-(width+offset+3), fm.getHeight()-fm.getLeading()-4, false);
			}
		}
	}

	/**
	 * Shrinks the box, then squares it to the smaller side, centred along the longer one. E.g.
	 * 20x10 gives x+5 and width 10, then odd width 9 with x+1.
	 */
	void drawTriangle( Graphics g, int x, int y, int width, int height, boolean active) {
		// Adjust position & size
		x++; y++; y++; width-=2; height-=3;

   		// First normalize width & height to make square
		if (width > height) {
			x += (width - height) / 2;
			width = height;
			}
		else if (width < height) {
			y += (height - width) / 2;
			height = width;
		}

		// Make sure width is an odd number for proper proportion
		if ( width %2 == 0) {
			width--;
			x++;
		}
					
		Polygon polygon = new Polygon();

		// Active draws two halves with the right one darker for a shaded look, then restores the
		// colour.
		if ( active) {
			Color color = g.getColor();

			polygon.addPoint(x, y);	// Top Left
			polygon.addPoint(x + width / 2, y); // Mid Point Top
			polygon.addPoint(x + width / 2, y + height); // Mid Point Bottom
			g.fillPolygon(polygon);

			g.setColor(color.darker().darker());
			polygon = new Polygon();
			polygon.addPoint(x + width / 2, y); // Mid Point Top
			polygon.addPoint(x + width, y);	// Top Right
			polygon.addPoint(x + width / 2, y + height); // Mid Point Bottom
			g.fillPolygon(polygon);

			g.setColor( color);
		} else {
			polygon.addPoint(x, y);	// Top Left
			polygon.addPoint(x + width, y);	// Top Right
			polygon.addPoint(x + width / 2, y + height); // Mid Point Bottom
			g.fillPolygon(polygon);
		}
	}

	public Dimension getMinimumSize() {
		FontMetrics fm = getToolkit().getFontMetrics(getFont());
		// The label width, plus the font height as room for the triangle, plus 8 px of padding.
		return new Dimension( (label == null ? 0 : fm.stringWidth(label)) + fm.getHeight() + 8, fm.getHeight() + 2);
	}

	public String toString() {
		return getClass().getName() + ":\n" + "   label: \"" + label + "\"\n" + "   enabled: " + isEnabled();
	}

};
