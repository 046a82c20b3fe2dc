package galtatia;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;

/**An ImageToggleButton is either up or down (as it is painted), and it
*is either on or off, as determined by the up/down state. 
*An ImageToggleButton is a button that gets its label from an image. 
*An ImageToggleButton can be thought of as a "ImageRadioButton without a group".
*Clicking on the button toggles it and sends the event Event.ACTION_EVENT to 
*the component's containing frame.
*@see		java.awt.Image
*/

public class ImageToggleButton extends Canvas {

	int t = 2;
	/**
	 * The toggle state; it starts up.
	 */
	boolean up = true;
	boolean hasCapture = false;
	int inset = 1;

	Image image;

	///////////////////////////////////////////////////////////////
	//Initialization
	///////////////////////////////////////////////////////////////

	public ImageToggleButton(Image image) {
		setImage(image);
	}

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

	///////////////////////////////////////////////////////////////
	//Component methods
	///////////////////////////////////////////////////////////////

	/**Triggers a repaint.*/
	public synchronized void setBackground(Color color) {
		// Repaints because the bevel colors are derived from the background.
		super.setBackground(color);
		repaint();
	}

	/**Triggers a repaint.*/
	public synchronized void setForeground(Color color) {
		super.setForeground(color);
		repaint();
	}

	/**Invalidates the size and triggers a repaint.*/
	public synchronized void setFont(Font font) {
		super.setFont(font);
		invalidate();
		repaint();
	}

	///////////////////////////////////////////////////////////////
	//Accessors & Mutators
	///////////////////////////////////////////////////////////////

	/**True if up*/
	public boolean isUp() { return up; }	

	/**Toggles the up/down state.*/
	public void toggle() {
		// Only flips the state and repaints; no action event is sent from here.
		if (up)
			up = false;
		else
			up = true;
		repaint();
	}

	public Image getImage() { return image; }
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

	/**Thickness of the bevel border*/
	public int getThickness() { return t; }
	
	public Dimension minimumSize() {
		int cx = image.getWidth(this);
		int cy = image.getHeight(this);
		// For a 32x32 image with t=2 and inset=1 this gives 38x38.
		return new Dimension(cx + t*2 + inset*2,cy + t*2 + inset*2);
	}

	public Dimension preferredSize() {
		return minimumSize();
	}

	///////////////////////////////////////////////////////////////
	//Canvas methods
	///////////////////////////////////////////////////////////////
	
	public void paint(Graphics g) {
		Color ts = getBackground().brighter().brighter().brighter();
		Color bs = getBackground().darker().darker().darker();

		int x2 = size().width - 1;
		int y2 = size().height - 1;

		Color base, highlight;
		// Up shows the light edge at top-left and the dark edge at bottom-right; down swaps them.
		base = up ? ts : bs;

		highlight = up ? bs : ts;
		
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
	
		// When down, the image moves one pixel right and down.
		int imgx = up ? t+inset : t+1+inset;
		int imgy = up ? t+inset : t+1+inset;
		int imgw = x2-t*2-inset*2;
		int imgh = y2-t*2-inset*2;

		g.drawImage(image,imgx,imgy,imgw,imgh,this);
	}

	public void update(Graphics g) {
		paint(g);
	}

	///////////////////////////////////////////////////////////////
	//Event Handlers
	///////////////////////////////////////////////////////////////

	public boolean mouseDown(Event evt, int x, int y) {
		// Toggles on press rather than release, and before the event is sent, so handlers calling
		// isUp() see the new state. Every press sends an action event.
		toggle();
		deliverEvent(new Event(this,Event.ACTION_EVENT,null));
		return true;
	}
}
