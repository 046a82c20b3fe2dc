package shiva.nm.dialogs.edit;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.LayoutManager;

import shiva.nm.utilities.Trace;

/**
 * Text label which will wrap where necessary. <br><br>
 * Draws left-aligned text across multiple lines as necessary, breaking
 * on spaces. Uses the graphics colour when drawing.
 */
public class WrappingLabel extends Canvas {

	private String strText = new String();
	private int nFontHeight;
	private int nFontBaseline;
	private boolean bVerticalCenter = false;
	public Insets ins;
	private int hhint = 200;
	private int vhint = 50;
   private final int nHorVerRatio = 4;
	
	// NEEDS TO BE DYNAMIC
	public static int nCharsPerLine = 70;

	public WrappingLabel(String string) {
		setText(string);
	}

	public WrappingLabel(String string, int h, int v) {
		this(string);
		hint(h, v);
	}

	public String getText() {
		return strText;
	}

	public void setText(String str) {
		strText = str;
		repaint();
	}

	public void setVerticalCenter(boolean val) {
		bVerticalCenter = val;
	}

	public void hint(int h, int v) {
		hhint = h;
		vhint = v;
	}

	/**
	 * Words are dropped from the end of the remaining text until the line fits the current width.
	 * A single word wider than the component stays on one line.
	 */
	public void paint(Graphics g) {
		FontMetrics fm = getFontDetails();
		Dimension d = getSize();

		int width = 1;
		int i = 0;
		boolean fEnabled = isEnabled();
		Color light = getBackground().brighter().brighter().brighter();
		Color dark = getBackground().darker().darker().darker();

		Color normal = g.getColor();
		// Vertical offset used to centre the text when requested.

		int dY = 0;

		if (bVerticalCenter) {
			int strh = stringHeight(strText, d.width);
			if (strh < d.height) {
				// Example: height 100 and text height 40 give an offset of 30.
				dY = (d.height - strh) / 2;
			} // END IF
		} // END IF

		/******************************************************************************
		 Here is where we find where we are going to break the text
		 ******************************************************************************/
		String strCopy = new String(strText.trim());
		// width starts at 1 so at least one line is drawn. The loop ends once the remaining text
		// measures zero width.
		while (width > 0) {
			String strSub = new String(strCopy.trim());
			while (fm.stringWidth(strSub) > d.width) {
				int idx = strSub.lastIndexOf(' ');
				if (idx == -1) {
					break;
				} // END IF
				strSub = strSub.substring(0, idx).trim();
			} // END WHILE

			// The drawn line is cut off by length, which relies on strSub being a prefix of
			// strCopy; both are trimmed.
			strCopy = strCopy.substring(strSub.length()).trim();
			strSub = strSub.trim();
			// Baselines sit the font's ascent and leading down plus one nFontHeight per line, e.g.
			// 13, 29, 45 for a baseline of 13 and nFontHeight 16.
			int ypos = dY + nFontBaseline + nFontHeight * i++;
			// Disabled text is embossed: a light copy is offset 1 px down and right under a dark
			// copy.
			if (!fEnabled) {
				g.setColor(light);
				g.drawString(strSub, 1, ypos + 1);
				g.setColor(dark);
				g.drawString(strSub, 0, ypos);
				g.setColor(normal);
			} else {
				g.drawString(strSub, 0, ypos);
			} // END IF/ELSE

			width = fm.stringWidth(strCopy);
		} // END WHILE
	}

	public synchronized void setFont(Font f) {
		super.setFont(f);
		// Refreshes the cached line height for the new font.
		getFontDetails();
	}

	/*******************************************************************************
	 *       FontMetrics getFontDetails()
	 *******************************************************************************
	 * Gets the font details for the current font.
	 *
	 ******************************************************************************/
	public FontMetrics getFontDetails() {
		FontMetrics fm = getFontMetrics(getFont());
		if (fm != null) {
			// One extra pixel of line spacing is added to the font height.
			nFontHeight = fm.getHeight() + 1;
			nFontBaseline = fm.getAscent() + fm.getLeading();
		} else {
			Trace.error(this, "fm is NULL!");
		} // END IF/ELSE
		return fm;
	}

	public synchronized void setEnabled(boolean b) {
		if (b) {
			super.setEnabled(true);
			repaint();
		} else {
			super.setEnabled(false);
			repaint();
		}
	}

	/*******************************************************************************
	 *       int stringHeight(String str, int width)
	 ******************************************************************************
	 * Compute the max height (length?) of a string when passed the hint width
	 *
	 ******************************************************************************/
	int stringHeight(String str, int hintWidth) {
		FontMetrics fm = getFontDetails();
		// give us a bit of padding.
		hintWidth = (int)(hintWidth * .85);

		int height = nFontHeight;
		// Text without spaces always counts as one line.
		if (str.lastIndexOf(' ') == -1) {
			return height;
		} // END IF

		int nCount = 1;

		int start = 0;
		int mid = 0;
		int end = str.indexOf(' ', start);
		while (end != -1) {
			// When the span from the line start to the next space is too wide, a new line starts
			// at the previous space.
			if (fm.stringWidth(str.substring(start, end)) > hintWidth) {
				start = mid;
				nCount++;
			} // END IF
			mid = end;
			end = str.indexOf(' ', end + 1);
		} // END WHILE

		// get the last part of the string
		// note: the mid == the last break spot.
		if (fm.stringWidth(str.substring(start, str.length())) > hintWidth) {
			nCount++;
		} // END IF

		return (height * nCount);
	} // END stringHeight()

	/*******************************************************************************
	 *       int CountLines(String str, FontMetrics fm, int width)
	 *******************************************************************************
	 * Counts the number of lines in a string when passed a string, its fontmetrics
	 * and the hint width.
	 *
	 ******************************************************************************/
	int CountLines(String str, FontMetrics fm, int width) {
		// Text with no space, or starting with one, counts as a single line.
		int count = 1;
		int idx = 0;
		int last = str.indexOf(' ');
		while (last > 0) {
			while (fm.stringWidth(str.substring(idx, last)) < width) {
				last = str.indexOf(' ', last + 1);
				if (last == -1) {
					break;
				} // END IF
			} // END WHILE
			idx = last;
			count++;
		} // END WHILE
		return count;
	}

	/*******************************************************************************
	 *       int stringWidth(String str, int height)
	 *******************************************************************************
	 * Computes the maximum hint width of a string when passed its hint height.
	 *
	 ******************************************************************************/
	int stringWidth(String str, int hintHeight) {
		FontMetrics fm = getFontDetails();
		int height = fm.getHeight();
		int width = fm.stringWidth(str);
		if (height <= 0) {
			height = 1;
		} // END IF
		// Lines available is hintHeight divided by the font height. With one line or fewer, the
		// full single-line width is returned.
		int nNumLines = hintHeight / height;
		if (nNumLines <= 1) {
			return width;
		} // END IF
		// The division is integer before the 90% factor. Example: width 600 over 3 lines gives 200
		// * .9 = 180, then grows by 12 px until CountLines fits.
		int targetWidth = (int)((width / nNumLines) * .90);
		while (nNumLines < CountLines(str, fm, targetWidth)) {
			targetWidth += 12;
		} // END WHILE
		return targetWidth;
	} // END stringWidth()

	/*******************************************************************************
	 *       Dimension SizeWithMaxChars(String str, FontMetrics fm, int maxchars)
	 *******************************************************************************
	 * Returns the dimension of the String object and its FontMetrics, when passed
	 * a max number of chars.
	 *
	 ******************************************************************************/
	Dimension SizeWithMaxChars(String str, FontMetrics fm, int maxchars) {
		int width = 0;
		int height = 0;
		int length = str.length();
		// Text is cut into chunks of maxchars characters. lines starts at 1 and goes up once per
		// chunk.
		if (length > maxchars) { // gotta break that sucker up
			int idx = 0;
			int lines = 1;
			while (idx < length) {
				String tmp = str.substring(idx, Math.min(idx + maxchars, length));
				// Break on the last space, unless that would leave nothing
				int spc_idx = tmp.lastIndexOf(' ');
				// Only a full-length chunk is broken at a space. A space at index 0 is ignored,
				// since breaking there would leave an empty chunk and idx would not advance.
				if ((spc_idx > 0) && (tmp.length() == maxchars)) {
					tmp = tmp.substring(0, spc_idx);
				} // END IF
				idx += tmp.length();
				int tmpWidth = fm.stringWidth(tmp);
				if (tmpWidth > width) {
					width = fm.stringWidth(tmp);
				} // END IF
				lines++;
			} // END WHILE
			height = lines * nFontHeight;
		} else {
			height = nFontHeight;
			width = fm.stringWidth(str);
		} // END IF/ELSE
		return new Dimension(width, height);
	} // END SizeWithMaxChars()

	/*******************************************************************************
	 *       Dimension getMinimumSize()
	 *******************************************************************************
	 * Compute the minimum size of the Object.
	 *
	 ******************************************************************************/
	public Dimension getMinimumSize() {
		int width = 0;
		int height = 0;
		int leftins = 0;
		int rightins = 0;
		int topins = 0;
		int bottomins = 0;
		// Zero until the parent exists and is valid.
		int parentWidth = getParentWidth();
		String str = getText();
		FontMetrics fm = getFontDetails();
		height = nFontHeight;
		width = fm.stringWidth(str);
		Container container = getParent();
		// Constraint insets are added only when the parent is valid and uses a GridBagLayout.
		if ((container != null) && (container.isValid())) {
			LayoutManager layout = container.getLayout();
			if ((layout != null) && (layout instanceof GridBagLayout)) {
				GridBagLayout gridBag = (GridBagLayout)layout;
				GridBagConstraints c = gridBag.getConstraints(this);
				if (c != null) {
					leftins = c.insets.left;
					rightins = c.insets.right;
					topins = c.insets.top;
					bottomins = c.insets.bottom;
				} // END IF
			} // END IF
		} // END IF
		// Text wider than the parent wraps to the parent's width. With no known parent width, the
		// size comes from nCharsPerLine chunks without insets.
		if (width > parentWidth) {
			if (parentWidth <= 0) {
				return SizeWithMaxChars(str, fm, nCharsPerLine);
			} // END IF
			height = stringHeight(str, parentWidth);
			width = parentWidth;
		} // END IF
		width += leftins + rightins;
		height += topins + bottomins;
		return new Dimension(width, height);
	} // getMinimumSize()

	/*******************************************************************************
	 *       Dimension getPreferredSize()
	 *******************************************************************************
	 * Get the preferred size of the Object.
	 *
	 ******************************************************************************/
	public Dimension getPreferredSize() {
		// Preferred size equals minimum size, so the label asks for no more room than its text.
		return getMinimumSize();
	} // END getPreferredSize()

	/*******************************************************************************
	 *       int getParentWidth()
	 *******************************************************************************
	 * Returns the width of the parent of this Object.
	 *
	 ******************************************************************************/
	private int getParentWidth() {
		Container c = getParent();
		int width = 0;
		if ((c != null) && (c.isValid())) {
			Dimension d = c.getSize();
			width = d.width - c.getInsets().left - c.getInsets().right;
		} // END IF
		return width;
	} // END getParentWidth()
	
	public void setInsets(Insets newInsets) {
		ins = newInsets;
	}

	public Insets insets() {
		return ins;
	}
	
} // END CLASS
