package com.pelberel.controls;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;

/**
 * A multi-line wrapping label component, using LF chars as line break indicators. 
 * Use setAlignStyle() to set it's justify style.
 */
public class EnhWrappingLabel extends Canvas 
{

	public static final int ALIGN_LEFT = 0;
	public static final int ALIGN_CENTERED = 1;
	public static final int ALIGN_RIGHT = 2;

	/**
	 * The string of text that this label displays
	 */
	protected String text;

	/**
	 * The type of alignment to use
	 */
	protected int align;

	/**
	 * The baseline to use.  Derived from the maximum ascent.
	 */
	protected int baseline;

	/**
	 * When true, text is split at '\n' and each piece is wrapped in turn, each starting below the
	 * lines already drawn.
	 */
	protected boolean lfWrapping;
	
	/**
	 * Replacement string for a tab character.
	 */
	protected String		tabReplacement = "";

	/**
	 * The font metrics. Cached to avoid numerous retrievals in word-wrapping
	 * algorithm.
	 */
	protected transient FontMetrics fm;

	/**
	 * Gap around the text.
	 */ 
	private Insets insets = new Insets(5,5,5,5);

	// ------------------------------------------------------------------
	// Constructors
	// ------------------------------------------------------------------

	/**
	 * Default constructor (no text)
	 */
	public EnhWrappingLabel() {
		this("");
	}

	/**
	 * Convenience constructor
	 * param s The string to be displayed in the label
	 */
	public EnhWrappingLabel(String s) {
		this(s, ALIGN_LEFT);
	}

	/**
	 * Convenience constructor
	 * param s The string to be displayed in the label
   * param a The alignment
	 */
	public EnhWrappingLabel(String s, int a) {
		this(s, a, true);
	}

	/**
	 * Convenience constructor
	 * param s The string to be displayed in the label
	 */
	public EnhWrappingLabel(String s, boolean LFWrapping) {
		this(s, ALIGN_LEFT, LFWrapping);
	}

	/**
	 * Constructor 
	 * param s The string to be displayed in the label
   * param a The alignment
   * param LFWrapping If true, Label is a mutli-line label using LF chars as line breaks.
	 */
	public EnhWrappingLabel(String s, int a, boolean LFWrapping) {
		setText(s);
		setAlignStyle(a);
		lfWrapping = LFWrapping;
	}

	/**
   * Returns the alignment
   */

	public int getAlignStyle() {
		return align;
	}

	/**
	 * Sets the alignment
	 *
	 * @param the new alignment
	 */
	public void setAlignStyle(int newAlignStyle) {
		if (align != newAlignStyle) {
			align = newAlignStyle;
			repaint();
		}
	}

	/**
	 * Sets the number of spaces to use in place of tabulations.
	 *
	 * @param the desired number of spaces
	 */
	public void setTabSpace( int nbOfSpaces) {
		// Negative counts become 0. E.g. 4 turns each tab into four spaces; the default empty
		// replacement removes tabs.
		int tabSize = (nbOfSpaces < 0) ? 0 : nbOfSpaces;
		tabReplacement = new String("");
		for ( int i = 0; i < tabSize; i++)
			tabReplacement = tabReplacement + ' ';
	}

	/**
	 * Gets the number of spaces to use in place of tabulations.
	 *
	 * @return nbOfSpaces
	 */
	public int getTabSpace() {
		return tabReplacement.length();
	}

	/**
	 * Returns the text
   */
	public String getText() {
		return text;
	}

 	/**
	 * Sets the text
	 *
	 * param newText The new text
	 */
	public void setText(String newText) {
		text = newText;
		repaint();
	}

	/**
	 * Get the parameter string for this component
	 */
	public String paramString() {
		return "";
	}

	/**
	 * reshape this Label, and invalidate the layout so that it gets 
	 * new alignments
	 */
	public synchronized void reshape( int x, int y, int width, int height) {
		super.reshape(x, y, width, height);
		// Wrapping depends on width, so the layout is redone after bounds change.
		invalidate();
		validate();
		repaint();
	}

	/**
	 * resize this Label, and invalidate the layout
	 */
	public synchronized void resize( int width, int height) {
		super.resize(width, height);
		invalidate();
		validate();
		repaint();
	}

	/**
  * Paints the label
	 *
   * param g The graphics context to use
	 */
	public synchronized void paint(Graphics g) {
		if ( lfWrapping) {
			String s = text;
			int pos, yOffset = 0;
			while( (pos = s.indexOf( '\n')) != -1) {
				String s2 = s.substring( 0, pos);
				yOffset = paint( g, s2, yOffset);
				s = s.substring( pos +1);
			};
			paint( g, s, yOffset);
		} else {
			paint( g, text, 0);
		}
	}
	
	/**
	 * Wraps text to the width inside the insets, starting at line yOffset, and returns the line
	 * count after the last line drawn. Null text draws nothing and returns yOffset unchanged.
	 */
	public int paint( Graphics g, String text, int yOffset) {
		if (text != null) {
			int fromIndex = 0, pos = 0;
			fm = getToolkit().getFontMetrics(getFont());
			baseline = fm.getMaxAscent();
			// E.g. a 200x100 label with 5 px insets gives a 190x90 area.
			Dimension d = new Dimension(size().width -(insets.left + insets.right), size().height - (insets.top + insets.bottom));
			int boundx = d.width;
			int boundy = d.height;
	
			int x = 0;
			// yOffset counts lines, so the pixel y is lines times font height.
			int y = fm.getHeight() * yOffset;

			int tabPos = 0;
			while( (tabPos = text.indexOf("\t")) != -1) {
				text = text.substring( 0, tabPos) + tabReplacement + text.substring( tabPos +1);
			}

			// Draws only while a whole line fits; with 90 px of height and 15 px lines, at most 6
			// lines.
			while ((y + fm.getHeight() <= boundy) && (fromIndex != -1)) {
        // Skip over spaces
        while ((fromIndex < text.length()) && (text.charAt(fromIndex) == ' ')) {
					fromIndex++;
					if ( fromIndex >= text.length()) {
						break;
					}
        }
        pos = fromIndex;
        // Search words
        int bestpos    = -1;
        String largestString = null;
        // Grows the candidate one word at a time and keeps the longest prefix narrower than
        // boundx. bestpos is the space after it, or -1 when the rest fits, which ends the outer
        // loop.
        while ( pos >= fromIndex) {
          pos = text.indexOf(' ', pos);
          String s = (pos == -1) ? text.substring(fromIndex) : text.substring(fromIndex, pos);
          if ( fm.stringWidth(s) < boundx) {
            largestString = s;
            bestpos = pos;
            if ( pos == -1)
              break;
          }
          else {
            break;
          }
          pos++;
        }
        // Print word if any
        if ( largestString == null) {
          // The first word is too large; word wrap it
          int totalWidth = 0;
          int oneCharWidth = 0;
          for ( pos = fromIndex; pos < text.length(); pos++) {
				oneCharWidth = fm.charWidth( text.charAt( pos));
				if ( ( totalWidth + oneCharWidth) >= boundx) {
					break;
				}
				totalWidth += oneCharWidth;
          }
          drawAlignedString(g, text.substring(fromIndex, pos), x, y, boundx);
          fromIndex = pos;
        }
        else {
          drawAlignedString(g, largestString, x, y, boundx);
          fromIndex = bestpos;
        }
        y += fm.getHeight();
		yOffset++;
      }
      // fm is only set during this call; drawAlignedString relies on it.
      fm = null;
		return yOffset;
    }
	return yOffset;
  }

	/**
	 * Draw a text line
	 *
	 * @param g Graphics context to use
	 */
	protected  void drawAlignedString(Graphics g, String s, int x, int y, int  width) {
		int drawx = x;
		int drawy = y + baseline;
		// Trailing CRs are stripped so CRLF text draws no CR glyphs.
		while ( s.endsWith("\r")) {
			s = s.substring( 0, s.length() -1);
		}
		if ( this.align != ALIGN_LEFT) {
			int sw = fm.stringWidth(s);
			if ( align == ALIGN_CENTERED) {
				// E.g. a width of 190 and a 90 px string start 50 px in.
				drawx += (width - sw) / 2;
			} else if ( align == ALIGN_RIGHT) {
				drawx += width - sw;
			}
		}
		g.drawString( s, drawx+insets.left, drawy+insets.top);
	}

	public void setInsets(Insets insets) {
		this.insets = insets;
		repaint();
	}
}
