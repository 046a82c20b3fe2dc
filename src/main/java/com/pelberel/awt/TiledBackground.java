/*
 * Container that fills its area by repeating one image from the top-left corner, and falls back to
 * normal container painting when no image is set. An image can be set directly, from a file name
 * through the toolkit, or picked by the user relative to an applet's code base; each route ends in
 * setImage, which waits for loading and repaints.
 */
package com.pelberel.awt;

import com.pelberel.resources.manager.ResUtil;
import com.pelberel.util.AWTUtil;

import java.applet.Applet;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;

/*
	TiledBackground.java
*/

public class TiledBackground extends Container {
	Image		image;

	public void setImage(Image image) {
		this.image = image;
		// Blocks until the image is loaded so paint sees its real width and height; any
		// interruption or error is ignored.
		MediaTracker tracker = new MediaTracker(this);
		tracker.addImage(this.image, 0);
		try {
			tracker.waitForAll();
		} catch (Exception e) {
			// Nothing!
		}
		repaint();
	}

	public void setImage(String filename) {
		setImage(getToolkit().getImage(filename));
	}

	public Image getImage() {
		return image;
	}

	public void chooseBackground(Applet applet)
	{
		try {
			FileDialog d = new FileDialog(AWTUtil.getFrame(applet), ResUtil.get("IDD_BKGNDFILEOPEN"));
			d.setDirectory(".");
			d.setFile(ResUtil.get("IDS_BKGNDFILEEXT"));
			d.show();
			if (d.getFile() != null) {
				setImage(applet.getImage(applet.getCodeBase(), d.getFile()));
			}
		} catch (Throwable e) {
			// nothing!
		}
	}

	public void update(Graphics g) {
		paint(g);
	}

	public void paint(Graphics g) {
		if (image != null) {
			// Get size of container and matching image.
			Dimension dimPn = getSize();
			Dimension dimIm = new Dimension(image.getWidth(this), image.getHeight(this));
			if (dimIm.width == 0) dimIm.width = 1; // Prevent division by zero later.
			if (dimIm.height == 0) dimIm.height = 1;

			// Number of repeats in x and y directions (+1 as we don't know border sizes).
			int dx = dimPn.width / dimIm.width + 1;
			int dy = dimPn.height / dimIm.height + 1;
			
			// Offset of first image pasted.
			int x = (dimPn.width - dx * dimIm.width) / 2;
			int y = (dimPn.height - dy * dimIm.height) / 2;

			for (int i = 0; i < dx; i++) {
				for (int j = 0; j < dy; j++) {
					g.drawImage(image, i * dimIm.width, j * dimIm.height, this);
				}
			}
		} else {
			super.paint(g);
		}
	}

}
