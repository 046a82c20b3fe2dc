/*
 * Draws a bevelled button around an image and reports a click as an ACTION_EVENT. A press sinks
 * the bevel, dragging in or out of the button updates that look, and releasing inside sends the
 * event. The image is loaded before use so the button can size itself from it.
 */
package galtatia;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;

/**
*ImageButton implements a button with an image, rather than a text label.
*Clicking on the button sends the event Event.ACTION_EVENT to 
*the component's containing frame.
*@see		java.awt.Image
*/

public class ImageButton extends Canvas {
	/**
	 * t is the bevel thickness in pixels and inset the gap between the bevel and the image; with a
	 * 40x20 image, t=2 and inset=1, minimumSize gives 46x26.
	 */
	private int t = 2;
	private boolean down = false;
	private boolean hasCapture = false;
	private int inset = 1;
	private Image image;
	
	public ImageButton(Image image) {
		setImage(image);
	}

	/**
	 * Blocks until the image has loaded so getWidth and getHeight give real sizes; an interrupt is
	 * only printed.
	 */
	void forceLoad() {
		try {
			MediaTracker mt = new MediaTracker(this);
			mt.addImage(image,0);
			mt.waitForAll();
		} catch(InterruptedException e) {
			System.err.println("Image failed to load.");
			System.err.println("*** " + e + "***");
		}
	}

	public Image getImage() {return image;}
	public void setImage(Image image) {
		this.image = image;
		forceLoad();	
		invalidate();
		repaint();
	}

	public void setThickness(int thickness) {
		t = thickness;
		invalidate();
		repaint();
	}
	public int getThickness() { return t; }
	
	public Dimension minimumSize() {
		int cx = image.getWidth(this);
		int cy = image.getHeight(this);
		return new Dimension(cx + t*2 + inset*2,cy + t*2 + inset*2);
	}

	public Dimension preferredSize() {
		return minimumSize();
	}

	public void paint(Graphics g) {
		Color ts = getBackground().brighter().brighter().brighter();
		Color bs = getBackground().darker().darker().darker();
		// x2 and y2 are the last pixel indices, so the bevel lines stay inside the component.
		int x2 = size().width - 1;
		int y2 = size().height - 1;
		Color base, highlight;
		// Swapping the light and dark colours when down makes the bevel look sunken.
		base = down ? bs : ts;
		highlight = down ? ts : bs;
		g.setColor(base);
		for(int i=0;i<t;i++) {
			g.drawLine(i,i,x2-i,i);
			g.drawLine(i,i,i,y2-i);
		}
		g.setColor(highlight);
		for(int i=0;i<t;i++) {
			g.drawLine(x2-i,y2-i,x2-i,i);
			g.drawLine(x2-i,y2-i,i,y2-i);
		}

		// A pressed image shifts one pixel right and down.
		int imgx = down ? t+1+inset : t+inset;
		int imgy = down ? t+1+inset : t+inset;
		// The image is scaled to fill the space inside the bevel and inset.
		int imgw = x2-t*2-inset*2;
		int imgh = y2-t*2-inset*2;
		g.drawImage(image,imgx,imgy,imgw,imgh,this);
	}

	public void update(Graphics g) {
		paint(g);
	}

	public boolean mouseDown(Event evt, int x, int y) {
		down = true;
		hasCapture = true;
		repaint();
		return true;
	}

	public boolean mouseUp(Event evt, int x, int y) {
		// An event is sent only when the press began on this button and the release is inside it.
		if (hasCapture) {
			if (inside(x,y)) deliverEvent(new Event(this,Event.ACTION_EVENT,null));
		}
		down = false;
		hasCapture = false;
		repaint();
		return true;
	}

	/**
	 * While the press is held, leaving the button raises it and coming back sinks it, repainting
	 * only when the state changes.
	 */
	public boolean mouseDrag(Event evt, int x, int y) {
		if (hasCapture) {
			if (inside(x,y)) {
				if (!down) {
					down = true;
					repaint();
				}
			} else {
				if (down) {
					down = false;
					repaint();
				}								
			}
		}
		return true;
	}
}
