package galtatia;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

/**
 * A Separator is a Horizontal or Vertical divider line. This is useful to be able
 * to separate adjacent components for indicate a visual beginning or ending
 * of groups.  Separator also support beveling to aid in a raised contour
 * viewing.
 * <p>
 * The appearance of a Separator is controlled by it's background color.  So
 * a Separator of the same color as a container can be transparent to other
 * than the divide.
 */
public class Separator extends Canvas {
	/**
	 * Separator line orientation, true is horizontal.
	 */
	boolean horizontal=true;               // Does the line go horizontally?

	/**
	 * Separator line drawn raised, else lowered.
	 */
	boolean raised=false;                  // Is the line drawn raised?

	/**
	 * Separator line drawn thickness.
	 */
	int thickness=2;                       // The thickness of this line

	/**
	 * Separator line length
	 */
	int length=100;                        // The length of this line

	/**
	 * Construct a new Separator which is horizontal, not raised,
	 * and thickness of 2.
	 */
	public Separator() {
	}

	/**
	 * Construct a new Separator
	 * @param raised Should the separator appear raised?
	 * @param horizontal Should the separator appear horizontal?
	 * @param thickness The separator thickness.
	 */
	public Separator(boolean raised,boolean horizontal,int thickness) {
		this.raised=raised;
		this.horizontal=horizontal;
		setThickness(thickness);
	}

	/**
	 * Construct a new Separator
	 * @param raised Should the separator appear raised?
	 * @param horizontal Should the separator appear horizontal?
	 * @param thickness The separator thickness.
	 * @param length The length of the separator.
	 */
	public Separator(boolean raised,boolean horizontal,int thickness,int length) {
		this.raised=raised;
		this.horizontal=horizontal;
		setThickness(thickness);
		this.length=length;
	}

	/**
	 * We override setting the background color to trigger repaints
	 * @param c The background color
	 */
	public synchronized void setBackground(Color c) {
		// Repaint follows because the highlight and shadow colors are derived from the background.
		super.setBackground(c);
		repaint();
	}

	/**
	 * Set the horizontal state
	 * @param horizontal The horizontal state
	 */
	public void setHorizontal(boolean horizontal) {
		this.horizontal=horizontal;
		// Switching orientation swaps the minimum size, so the layout is invalidated.
		invalidate();
		repaint();
	}

	/**
	 * Return the horizontal state
	 * @return The horizontal state
	 */
	public boolean isHorizontal() {
		return horizontal;
	}

	/**
	 * Set the raised state
	 * @param raised The raised state
	 */
	public void setRaised(boolean raised) {
		this.raised=raised;
		repaint();
	}

	/**
	 * Return the raised setting
	 * @return The raised setting
	 */
	public boolean getRaised() {
		return raised;
	}

	/**
	 * Set the thickness
	 * @param thickness The thickness
	 */
	public void setThickness(int thickness) {
		this.thickness=thickness;
		// An odd thickness is rounded up to even because paint draws two bands of thickness/2
		// each. 3 becomes 4, drawn as two 2-pixel bands.
		if (this.thickness%2==1)
			this.thickness++;
		invalidate();
		repaint();
	}

	/**
	 * Return the thickness
	 * @return The thickness
	 */
	public int getThickness() {
		return thickness;
	}

	/**
	 * Set the length
	 * @param length The length
	 */
	public void setLength(int length) {
		this.length=length;
		invalidate();
		repaint();
	}

	/**
	 * Return the length
	 * @return The length
	 */
	public int getLength() {
		return length;
	}

	// paint the separator
	public void paint(Graphics g) {
		// Local temps
		int w=size().width;
		int h=size().height;
		int t=thickness;

		// Get highlight and shadow colors
		Color highlight=getBackground().brighter().brighter().brighter();
		// Each tone is three steps brighter or darker than the background, so the bevel follows
		// any background color.
		Color shadow=getBackground().darker().darker().darker();
		// Raised puts the light tone on the top or left. Lowered swaps the tones.
		Color top=raised ? highlight : shadow;
		Color bot=raised ? shadow : highlight;

		// Draw it
		if (horizontal) {
			// Draw two-tone beveled line
			g.setColor(top);
			// The two bands meet at the center line. With h=20 and t=4, rows 8-9 get the top tone
			// and rows 10-11 the bottom tone.
			g.fillRect(0,h/2-t/2,w,t/2);
			g.setColor(bot);
			g.fillRect(0,h/2,w,t/2);
		} else {
			// Draw two-tone beveled line
			g.setColor(top);
			g.fillRect(w/2-t/2,0,t/2,h);
			g.setColor(bot);
			g.fillRect(w/2,0,t/2,h);
		}
	}

	/**
	 * Return the mininum size needed to create this component
	 * @return The mininum size needed to create this component
	 */
	public Dimension minimumSize() {
		// Length runs along the orientation and thickness across it. The preferred size is the
		// same.
		if (isHorizontal())
			return new Dimension(length,thickness);
		else
			return new Dimension(thickness,length);
	}

	/**
	 * Return the propoer size needed to create this component
	 * @return The propoer size needed to create this component
	 */
	public Dimension preferredSize() {
		return minimumSize();
	}
}
