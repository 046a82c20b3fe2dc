/*
 * Shows one image centred in a canvas whose minimum and preferred size match the image; setImage
 * loads the image first, then asks for relayout and repaint.
 */
package galtatia;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;

/**A Canvas object to draw images.
*@see java.awt.Image
*/

public class ImageCanvas extends Canvas {

	private Image image;

	public ImageCanvas(Image image) {
		setImage(image);
	}

	/**
	 * Blocks until the image is loaded so the size methods return real dimensions.
	 */
	void forceLoad() {
		try {
			MediaTracker mt = new MediaTracker(this);
			mt.addImage(image,0);
			mt.waitForAll();
		} catch(InterruptedException e){ 
			System.err.println(e);
		}
	}

	public Image getImage() {
		return image;
	}

	public void setImage(Image image) {
		this.image = image;
		forceLoad();	
		invalidate();
		repaint();
	}
	
	public void paint(Graphics g) {
		// A 100-wide canvas with a 60-wide image draws at x=20; a smaller canvas gives a negative
		// offset, clipping both sides equally.
		g.drawImage(image,(size().width/2)-(image.getWidth(this)/2),
			(size().height/2)-(image.getHeight(this)/2),this);
	}

	public Dimension minimumSize() {
		return new Dimension(image.getWidth(this),image.getHeight(this));
	}

	public Dimension preferredSize() {
		return minimumSize();
	}
}
