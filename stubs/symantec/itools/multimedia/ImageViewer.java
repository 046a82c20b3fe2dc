/*
 * Stand-in for symantec.itools.multimedia.ImageViewer, outside code that no registry serves:
 * a Canvas that loads the image at a URL and draws it, centred when centre mode is on.
 */
package symantec.itools.multimedia;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.net.URL;

public class ImageViewer extends Canvas {
	private Image image;
	private boolean centerMode;

	public void setCenterMode(boolean centerMode) {
		this.centerMode = centerMode;
		repaint();
	}

	/**
	 * Loads the image and waits for it; an image that cannot be loaded throws.
	 */
	public void setURL(URL url) throws InterruptedException {
		Image img = Toolkit.getDefaultToolkit().getImage(url);
		MediaTracker tracker = new MediaTracker(this);
		tracker.addImage(img, 0);
		tracker.waitForID(0);
		if (tracker.isErrorID(0))
			throw new IllegalArgumentException("Cannot load image " + url);
		image = img;
		invalidate();
		repaint();
	}

	public Dimension getMinimumSize() {
		if (image == null)
			return new Dimension(0, 0);
		return new Dimension(image.getWidth(this), image.getHeight(this));
	}

	public Dimension getPreferredSize() {
		return getMinimumSize();
	}

	public void paint(Graphics g) {
		if (image == null)
			return;
		int x = 0, y = 0;
		if (centerMode) {
			x = (getSize().width - image.getWidth(this)) / 2;
			y = (getSize().height - image.getHeight(this)) / 2;
		}
		g.drawImage(image, x, y, this);
	}
}
