/*
 * Light-grey panel that draws its text at a fixed left inset, optionally inside a raised or sunken
 * 3D box, and sizes its height to one line of the current font.
 */
package com.pelberel.controls;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Panel;

import shiva.nm.dialogs.utils.util3D;

public class LabelPanel extends Panel
{
	String text;
	boolean threeD = false;
	boolean raised = false;

	public LabelPanel() {
		this( false);
	}

    public LabelPanel(boolean effect) {
		this( effect, true);
	}

	public LabelPanel( boolean effect, boolean raise) {
		threeD = effect;
		raised = raise;
		setBackground( Color.lightGray);
		setForeground( Color.black);
	}

	public void setText( String s) {
		// Null or unchanged text is ignored, so no repaint happens.
		if ( s != null && !s.equals( text)) {
			text = s;
			repaint();
		}
	}

	public String getText() {
		return text;
	}

	public void paint( Graphics g) {
		if ( g != null) {
			if ( threeD)
				util3D.draw3DBox(g, 0, 0, getSize().width, getSize().height, raised);
			if ( text != null) {
				FontMetrics fm = g.getFontMetrics();
				// The text starts 4 px from the left, with its baseline one pixel below the
				// ascent.
				g.drawString( text, 4, 1 + fm.getAscent());
			}
		}
	}

	int getMinimumHeight() {
		FontMetrics fm = getFontMetrics( getFont());
		// Example: an ascent of 12 and a descent of 3 give a height of 18.
		return fm.getAscent() + fm.getDescent() + 3;
	}

	public Dimension getPreferredSize() {
		return getMinimumSize();
	}

	public Dimension getMinimumSize() {
		Dimension d = super.getMinimumSize();
		d.height = getMinimumHeight();
		return d;
	}
};
