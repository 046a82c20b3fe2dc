package shiva.nm.dialogs.controls;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;

/**
	 * Used to represent data for a cell in a table, the data includes: text and a
	 * colour. An option image can be speccified for each cell.
	 */

public class TableCell {
	String text;
	Image image;
	int align = ALIGN_LEFT;
	Color colour;
	/**
	 * -1 means "not measured yet". setText and setImage reset both values through uncalc(), so the
	 * next call measures again.
	 */
	int calcWidth = -1;
	int calcHeight = -1;
	boolean underlined = false;

	public final static int ALIGN_LEFT = 1;
	public final static int ALIGN_RIGHT = 2;
	public final static int ALIGN_CENTRE = 3;

	final static int UNDERLINE_GAP = 6;
	final static int IMAGE_WIDTH = 16;
	final static int IMAGE_HEIGHT = 16;

	/**
	 * A fixed 16x16 slot is reserved for the image, whatever the image's real size.
	 */
	int iWidth = IMAGE_WIDTH;
	int iHeight = IMAGE_HEIGHT;

	/**
	 * Constructs a table cell with the specified piece of text.
	 * @param text The text that will be displayed in the table cell
	 */
	public TableCell(String text) {
		this(text, null, ALIGN_LEFT);
	}

	/**
	 * Constructs a tablecell with the specified text and image. By default
	 * left aligned text will be used.
	 * @param text The text to be shown next to the image
	 * @param image The image to be shown next to the text
	 */
	public TableCell(String text, Image image) {
		this(text, image, ALIGN_LEFT);
	}

	/**
	 * Constructs a tablecell with specifed text, image and alignment. One of
	 * ALIGN_LEFT, ALIGN_RIGHT, ALIGN_CENTRE should be used for the align property
	 * @param text The text to put in the cell
	 * @param image The image to put in the cell
	 * @param align The alignment that should be applied to the cell
	 */
	public TableCell(String text, Image image, int align) {
		this.text = text;
		this.image = image;
		this.align = align;
		this.colour = Color.black;
	}

	public void setText(String newText){
		text = newText;
		uncalc();
	}

	public void setImage(Image newImage){
		image = newImage;
		uncalc();
	}

	public void setAlign(int newAlign){
		align = newAlign;
	}

	public void setColour(Color newColour){
		colour = newColour;
	}

	public void setUnderlined(boolean underlined){
		this.underlined = underlined;
	}

	/**
	 * Returns the width the cell's contents (text or image) would take up with
	 * the given font metrics.
	 *
	 * @param fm
	 *            The font metrics to measure the text with
	 * @return The width the cell's contents would take up
	 */
	public int calcWidth(FontMetrics fm) {
		// The cached width is returned whatever FontMetrics is passed, so after a font change call
		// uncalc() first.
		if (calcWidth != -1)
			return calcWidth;
		// Example: text 20 px wide with an image gives 20 + 16 + 5 = 41.
		int wid = fm.stringWidth(text);
		if (image != null)
			wid += iWidth + 5; // room for the image plus a gap before the text
		calcWidth = wid;
		return wid;
	}

	public int calcHeight(FontMetrics fm) {
		if (calcHeight != -1)
			return calcHeight;
		// Example: font height 15 with an image gives max(15, 16) = 16, and underlining adds 6,
		// giving 22.
		int ht = fm.getHeight();
		if (image != null)
			ht = Math.max(ht, iHeight);
		if (underlined)
			ht += UNDERLINE_GAP;
		calcHeight = ht;
		return ht;
	}

	public void uncalc() {
		calcHeight = -1;
		calcWidth = -1;
	}

	/**
	 * Draws a string, truncating where necessary to stay in the given width.
	 *
	 * @param s
	 *            The string to draw
	 * @param g
	 *            The graphics object to draw it into
	 * @param x
	 *            The x coordinate to draw it at
	 * @param y
	 *            The y coordinate to draw it at
	 * @param w
	 *            The maximum width to stay within
	 */
	protected static void drawString(String s, Graphics g, FontMetrics fm, int x, int y, int w) {
		int sw = fm.stringWidth(s);
		// Characters are dropped from the end one at a time until the string fits. When more than
		// three characters are left, the last three are replaced by "...".
		if (sw >= w) {
			// I know this isn't efficient but it will only happen in extremes
			while (sw > w) {
				s = s.substring(0, s.length() - 1);
				sw = fm.stringWidth(s);
			}

			// make room for an ellipsis
			if (s.length() > 3) {
				s = s.substring(0, s.length() - 3);
				s = s + "...";
			}
			g.drawString(s, x, y);
		}

		else
			g.drawString(s, x, y);
	}

	/**
	 * Draws the cell to the specifed graphics object, using the specified font
	 * metrics and padding. (assumes something else has set the font of
	 * the graphics object) The colour of the graphics object is retained.
	 * @param g The graphics object to draw to
	 * @param fm The font metrics object to use to calculate the width / height of the text
	 * @param x The x index to draw at
	 * @param y The y index to draw at
	 * @param w The width of the area to draw into (used for alignment and underlining)
	 * @param h The height of the area to draw into
	 */
	public void drawCell(Graphics g, FontMetrics fm, int x, int y, int w, int h){

		int sw = calcWidth(fm);
		int sh = calcHeight(fm);

		// The baseline starts at the bottom of the measured height. With underlining, the line is
		// drawn 3 px above that bottom and the baseline moves up 6 px so the text sits above it.
		int starty = y + sh;
		int startx = x;

		if (underlined){
			g.drawLine(x, starty - (UNDERLINE_GAP / 2), x + w, starty - (UNDERLINE_GAP/2));
			starty -= UNDERLINE_GAP;
		}
		// Alignment uses the whole content width, image included, so the image and text move
		// together. Example: w = 100, sw = 41 centred gives startx = x + 29.
		if (align == ALIGN_RIGHT)
			startx += w - sw;
		else if (align == ALIGN_CENTRE)
			startx += (w - sw) / 2;
		// The caller's colour is saved here and restored after drawing.
		Color oldColour = g.getColor();
		g.setColor(colour);
		if (image != null){
			// The image is drawn at the top of the area at its natural size, and the text starts 2
			// px past the 16 px slot.
			g.drawImage(image, startx, y, null);
			startx += iWidth + 2;
		}
		g.drawString(text, startx, starty);
		g.setColor(oldColour);
	}
}
