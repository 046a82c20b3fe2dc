package galtatia;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;

/**
 * Slider is a slider control and is useful for scaleable integer
 * value input. A slider value is selected between min and max and
 * can optionally show tics to indicate position.
 * <p>
 * Slider can be oriented either horizontally or vertically and
 * therefore expects a size appropriately.  If size larger than
 * minimum sized the size is honored.
 * <p>
 * In order to support an arbitrary sized slider length the slider
 * length is computed at reshape time and not paint time.
 * <p>
 * Painting is double buffered to avoid flicker.
 */
public class Slider extends Canvas {
	/** Horizontal slide thumb width in pixels */
	static int hthumbw=8; // pixels wide for horizontal control

	/** Horizontal slide thumb height in pixels */
	static int hthumbh=18; // pixels high for horizontal control

	/** Vertical slide thumb width in pixels */
	static int vthumbw=18; // pixels wide for vertical control

	/** Vertical slide thumb height in pixels */
	static int vthumbh=8; // pixels high for vertical control

	/** Tic length in pixels */
	static int ticlen=3; // pixels long for tics

	/** Is our slide control vertical? */
	private boolean vertical             =false; // Is our slider control vertical?

	/** Flag for down states and captured */
	private boolean hasCapture         =false; // Is mouse captured for dragging?

	/** The slider length in pixels (-1 uses preferred for orientation) */
	private int length                 =-1;    // The slider length;

	/** Rectangle used to paint the slide */
	private Rectangle slider_rect      =new Rectangle(); // Slider rectangle

	/** Rectangle used to paint the tics */
	private Rectangle tic_rect         =new Rectangle(); // Tics area rectangle

	/** Rectangle used to paint the thumb */
	private Rectangle thumb_rect       =new Rectangle(); // Thumb rectangle

	/** Slide control value */
	private int pos                    =-1;    // Slider pos

	/** Slide control min */
	private int min                    =-1;    // Slider min

	/** Slide control max */
	private int max                    =-1;    // Slider max

	/** Slide control tic spacing in values (0 no tics) */
	private int ticspace               =-1;    // Slider ticspace

	/** Our offscreen image for flicker free painting */
	private Image offscreen;                   // offscreen backing

	//================ Public Methods ===============

	/**
	 * Construct horizontal slider with specified parameters
	 * @param value The initial slider value
	 * @param max The slider maximum value
	 * @param ticspace The slider ticks spacing (0 no tics)
	 */
	public Slider(int value,int max,int ticspace) {
		// Record values
		pos=value;
		// The initial value also becomes the minimum, so a new slider starts at its lowest
		// position.
		min=value;
		this.max=max;
		this.ticspace=ticspace;
	}

	/**
	 * Construct slider with specified parameters
	 * @param value The initial slider value
	 * @param max The slider maximum value
	 * @param ticspace The slider ticks spacing (0 no tics)
	 * @param vertical Should the slider be orientated vertically?
	 */
	public Slider(int value,int max,int ticspace,boolean vertical) {
		// Record values
		pos=value;
		min=value;
		this.max=max;
		this.ticspace=ticspace;
		this.vertical=vertical;
	}

	/**
	 * Construct slider with specified parameters
	 * @param value The initial slider value
	 * @param max The slider maximum value
	 * @param ticspace The slider ticks spacing (0 no tics)
	 * @param vertical Should the slider be orientated vertically?
	 * @param length set actual pixel length of slider (-1 to use preferred size)
	 */
	public Slider(int value,int max,int ticspace,boolean vertical,int length) {
		// Record values
		pos=value;
		min=value;
		this.max=max;
		this.ticspace=ticspace;
		this.vertical=vertical;
		this.length=length;
	}

	/**
	 * Set the slider orientation
	 * @param vert True sets component to vertical state
	 */
	public void setVertical(boolean vert) {
		vertical=vert;
		invalidate();
		// getParent is used directly, so the slider must already be in a container.
		getParent().validate();
		repaint();
	}

	/**
	 * Tests if this slider instance is vertical
	 * @return True if the slider instance is vertical
	 */
	public boolean isVertical() {
		return vertical;
	}

	/**
	 * Return the slide position
	 * @return The slide position
	 */
	public int getPosition() {
		return pos;
	}

	/**
	 * Set the slides value
	 * @param position The slides position
	 */
	public void setPosition(int position) {
		// Record value
		pos=position;

		// Clip
		if (pos<min)
			pos=min;
		if (pos>max)
			pos=max;

		// Repaint
		repaint();
	}

	/**
	 * Set the slides min value
	 * @param val The min value
	 */
	public void setMin(int val) {
		min=val;
		repaint();
	}

	/**
	 * Return slides min value
	 * @return The slides min value
	 */
	public int getMin() {
		return min;
	}

	/**
	 * Set the slides max value
	 * @param val The max value
	 */
	public void setMax(int val) {
		max=val;
		repaint();
	}

	/**
	 * Return slides max value
	 * @return The slides max value
	 */
	public int getMax() {
		return max;
	}

	/**
	 * Set the slides actual length (in pixels)
	 * @param len The slides actual length
	 */
	public void setLength(int len) {
		// Record value
		length=len;

		// Update layout
		invalidate();
		getParent().validate();
		repaint();
	}

	/**
	 * Return the slides length
	 * @return The slides length
	 */
	public int getLength() {
		return length;
	}

	/**
	 * Called when our bounds are set; computes the slider metrics.
	 * @param x Our x position on parent
	 * @param y Our y position on parent
	 * @param w Our width
	 * @param h Our height
	 */
	public synchronized void reshape(int x,int y,int w,int h) {
		// Do base first
		super.reshape(x,y,w,h);

		// Resize our image if it exists
		if (offscreen!=null && w>0 && h>0) {
			offscreen.flush();
			// Only an existing offscreen image is replaced here. The first one is created in
			// paint. Empty sizes keep the old image.
			offscreen=createImage(w,h);
		}

		// Compute slider rectangles for easy paint work
		if (h>0 && w>0 && vertical) {
			// Tic rectangle
			tic_rect.x=0;
			// The slide and tic areas are inset by half a thumb at each end, so a thumb centered
			// on either end value stays inside the component.
			tic_rect.y=vthumbh/2;
			tic_rect.width=ticlen;
			tic_rect.height=h-vthumbh-1;

			// Slider
			slider_rect.x=ticlen+2;
			slider_rect.y=vthumbh/2;
			slider_rect.width=vthumbw;
			slider_rect.height=h-vthumbh-1;
		} else if (h>0 && w>0) {
			// Tic rectangle
			tic_rect.x=hthumbw/2;
			tic_rect.y=0;
			tic_rect.width=w-hthumbw-1;
			tic_rect.height=ticlen;

			slider_rect.x=hthumbw/2;
			slider_rect.y=ticlen+2;
			slider_rect.width=w-hthumbw-1;
			slider_rect.height=hthumbh;
		}
	}

	/**
	 * Update is done to us in order to prevent erase and flicker
	 * @param g The graphics to paint to
	 */
	public void update(Graphics g) {
		// Calling paint directly skips the background clear. The offscreen buffer already covers
		// every pixel, so there is no flicker.
		paint(g);
	}

	/**
	 * Paints the slider using double buffering
	 * @param g The graphics to paint to
	 */
	public void paint(Graphics g) {
		// Create offscreen if needed
		if (offscreen==null)
			offscreen=createImage(size().width,size().height);

		// Get an Offscreen graphics
		Graphics og=offscreen.getGraphics();

		// Set clean background color and draw it
		og.setColor(getBackground());
		og.fillRect(0,0,size().width,size().height);

		// Set foreground color and font
		og.setColor(getForeground());
		og.setFont(getFont());

		// Draw the offscreen image
		paintSlide(og);
		paintThumb(og);
		paintTics(og);

		// Blit it
		g.drawImage(offscreen,0,0,this);
	}

	/**
	 * Return the minimum size needed to create this component
	 * @return The minimum size needed to create this component
	 */
	public Dimension minimumSize() {
		if (vertical)
			return new Dimension(vthumbw+ticlen+2,2*vthumbh);
		else
			return new Dimension(2*vthumbw,vthumbh+ticlen+2);
	}

	/**
	 * Return the proper size needed to create this component
	 * @return The proper size needed to create this component
	 */
	public Dimension preferredSize() {
		// Return size with appropriate length
		if (vertical) {
			// The default length is 15 thumb lengths, 120 pixels. The cross size is 18+3+7=28.
			int h=15*vthumbh;
			if (length>0)
				h=length;
			return new Dimension(vthumbw+ticlen+7,h);
		} else {
			int w=15*hthumbw;
			if (length>0)
				w=length;
			return new Dimension(w,hthumbh+ticlen+7);
		}
	}

	/**
	 * Mouse down, start a drag
	 * @param e The mouse event
	 * @param x The x coordinate
	 * @param y the y coordinate
	 * @return True always
	 */
	public boolean mouseDown(Event e,int x,int y) {
		// If thumb is hit, then start tracking
		if (getThumbRect().inside(x,y)) {
			// Only a press on the thumb starts a drag. Presses elsewhere are consumed and leave
			// the value unchanged.
			hasCapture=true;
			repaint();
		}
		return true;
	}

	/**
	 * Mouse up, stop tracking the slider thumb
	 * @param e The mouse event
	 * @param x The x coordinate
	 * @param y the y coordinate
	 * @return True always
	 */
	public boolean mouseUp(Event e,int x,int y) {
		// If its tracking, then we got to turn it off now
		if (hasCapture) {
			hasCapture=false;
			repaint();
		}
		return true;
	}

	/**
	 * Mouse drag while down, process new slider thumb position
	 * @param e The mouse event
	 * @param x The x coordinate
	 * @param y the y coordinate
	 * @return True always
	 */
	public boolean mouseDrag(Event e,int x,int y) {
		// Vertical sliders grow upward, with the top end at max and the bottom at min. Dragging
		// past an end pins the value to that end.
		if (hasCapture) {
			// We got to track the mouse now
			if (vertical) {
				// We got to compute new position along this vertical axis
				if (y>=slider_rect.y && y<=slider_rect.y+slider_rect.height) {
					// compute the position from y
					pos=translateToPos(y);
				} else if (y<slider_rect.y) {
					// It's off the top, make value max
					pos=max;
				} else if (y>slider_rect.y+slider_rect.height) {
					// It's off the bottom, make value min
					pos=min;
				}
			} else {
				// We got to compute new position along this horizontal axis
				if (x>=slider_rect.x && x<=slider_rect.x+slider_rect.width) {
					// compute the position from x
					pos=translateToPos(x);
				} else if (x<slider_rect.x) {
					// It's off the left, make value min
					pos=min;
				} else if (x>slider_rect.x+slider_rect.width) {
					// It's off the right, make value max
					pos=max;
				}
			}

			// Fire the event and repaint().
			deliverEvent(new Event(this,Event.SCROLL_ABSOLUTE,null));
			// The event goes through deliverEvent so containers up the chain can react to every
			// change during the drag.
			repaint();
		}

		return true;
	}

	//================ Private Methods ===============

	/**
	 * Paint proper bevel for the slide
	 * @param g The graphics
	 */
	private void paintSlide(Graphics g) {
		// Local temps for convience
		Color highlight=Color.white;
		Color shadow=Color.black;

		// Draw depending on if we are horizontal or vertical
		if (vertical) {
			// Local temps for convience
			int w=slider_rect.width;
			int h=slider_rect.height;
			// The slide is a dark and a light one-pixel line side by side, centered in the slide
			// area.
			int mx=slider_rect.x+w/2-1;
			int my=slider_rect.y;

			// Paint it
			g.setColor(shadow);
			g.drawLine(mx,my,mx,my+h);
			g.setColor(highlight);
			g.drawLine(mx+1,my,mx+1,my+h);
		} else {
			// Local temps for convience
			int w=slider_rect.width;
			int h=slider_rect.height-1;
			int mx=slider_rect.x;
			int my=slider_rect.y+h/2-1;

			// Paint it
			g.setColor(shadow);
			g.drawLine(mx,my,mx+w,my);
			g.setColor(highlight);
			g.drawLine(mx,my+1,mx+w,my+1);
		}
	}

	/**
	 * Paint tics area
	 * @param g The graphics
	 */
	private void paintTics(Graphics g) {
		// If no ticspace return
		if (ticspace<=0)
			return;

		// Paint using black
		g.setColor(Color.black);

		// Local temps
		int x=tic_rect.x;
		int y=tic_rect.y;

		// Do tics vertical or horizontal
		if (vertical) {
			 // Tics are drawn at min, min+ticspace and so on up to max. Min 0, max 100 with
			 // ticspace 25 gives five tics.
			 for (int i=min;i<=max;i+=ticspace) {
			 	int pos=translateFromPos(i);
			 	g.drawLine(x,pos,x+ticlen,pos);
			 }
		} else {
			 for (int i=min;i<=max;i+=ticspace) {
			 	int pos=translateFromPos(i);
			 	g.drawLine(pos,y,pos,y+ticlen);
			 }
		}
	}


	/**
	 * Paint the slide thumb with erase
	 * @param g The graphics
	 */
	private void paintThumb(Graphics g) {
		// Local temps for convience
		Color highlight=Color.white;
		Color shadow=Color.black;

		// Get the thumb rectangle
		Rectangle r=getThumbRect();
		int x=r.x;
		int y=r.y;
		int w=r.width;
		int h=r.height;

		// Erase the rectangle
		g.setColor(Color.lightGray);
		g.fillRect(x,y,w,h);

		// Draw highlight tracers
		g.setColor(highlight);
		// A single pass draws a one-pixel bevel, light on the top and left and dark on the bottom
		// and right.
		for (int i=0;i<1;i++) {
			g.drawLine(x+i,y+i,x+w-i,y+i);
			g.drawLine(x+i,y+i,x+i,y+h-i);
		}

		// Draw shadow tracers
		g.setColor(shadow);
		for (int i=0;i<1;i++) {
			g.drawLine(x+w-i,y+h-i,x+w-i,y+i);
			g.drawLine(x+w-i,y+h-i,x+i,y+h-i);
		}

	}

	/**
	 * Translate a slider max min coord to pixel pos
	 * @param pos The slider max min coord to translate
	 * @return The pixel slider pos
	 */
	private int translateFromPos(int pos) {
		if (vertical) {
			// The scale is pixels per value unit, and max must differ from min. A 111-pixel slide
			// over 0..100 gives 1.11, so value 50 maps to 55 plus the slide offset. Vertical maps
			// max to the top.
			float pixPerx=((float)slider_rect.height/(max-min));
			int returnpix=(int)((max-pos)*(pixPerx));
			return returnpix+slider_rect.y;
		} else {
			float pixPerx=((float)slider_rect.width/(max-min));
			int returnpix=(int)((pos-min)*(pixPerx));
			return returnpix+slider_rect.x;
		}
	}

	/**
	 * Translate pixel slider pos to max min slider pos
	 * @param pixval The pixel slider pos
	 * @return The slider max min coord
	 */
	private int translateToPos(int pixval) {
		if (vertical) {
			// This is the inverse of translateFromPos and truncates toward zero. A pixel offset of
			// 55 at 1.11 per unit gives 49, so a round trip can land one value low.
			float pixPerx=((float)slider_rect.height/(max-min));
			return max-(int)((pixval-slider_rect.y)/pixPerx);
		} else {
			float pixPerx=((float)slider_rect.width/(max-min));
			return min+(int)((pixval-slider_rect.x)/pixPerx);
		}
	}

	/**
	 * Compute thumb rect from current position
	 * @return The rectangle of the slide thumb
	 */
	private Rectangle getThumbRect() {
		if (vertical) {
			// Get slider coord
			int sy=translateFromPos(pos);

			// Translate to thumb coord
			thumb_rect.x=slider_rect.x+slider_rect.width/2-vthumbw/2;
			// The thumb is centered on the pixel of the value in both directions.
			thumb_rect.y=sy-vthumbh/2;

			// Set thumb dims
			thumb_rect.width=vthumbw;
			thumb_rect.height=vthumbh;
		} else {
			// Get slider coord
			int sx=translateFromPos(pos);

			// Translate to thumb coord
			thumb_rect.x=sx-hthumbw/2;
			thumb_rect.y=slider_rect.y+slider_rect.height/2-hthumbh/2;

			// Set thumb dims
			thumb_rect.width=hthumbw;
			thumb_rect.height=hthumbh;
		}

		// The same rectangle object is returned and overwritten on every call.
		return thumb_rect;
	}
}
