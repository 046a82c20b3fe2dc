/*
 * Displays one image, centred when the canvas is larger than it. The constructor waits on a
 * MediaTracker until the image has loaded and sizes the canvas to the image only if the load
 * succeeded.
 */
package shiva.nm.dialogs.controls;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;

public class PictureCanvas extends Canvas
{
	protected Image m_image;
	MediaTracker m_tracker;

	PictureCanvas(Image image) throws PicturePanelException
	{
		if (image == null)
			throw new PicturePanelException("Invalid image into PictureCanvas");
		m_image= image;
		m_tracker= new MediaTracker(this);
		m_tracker.addImage(image, 0);
		if (waitForLoading())
			setSize(getPreferredSize());
	}

	PictureCanvas(String imageFilename)
	{
		this(Toolkit.getDefaultToolkit().getImage(imageFilename));
	}

	public void paint(Graphics g)
	{
		Dimension d1= new Dimension(m_image.getWidth(this),m_image.getHeight(this));
		Dimension d2= getSize();
		int dx= 0, dy= 0;

		// Example: a canvas 100 high and an image 60 high give dy=20; a smaller canvas draws from
		// 0 and clips.
		if (d2.height > d1.height)
			dy= (d2.height-d1.height)/2;
		if (d2.width > d1.width)
			dx= (d2.width-d1.width)/2;

		g.drawImage(m_image, dx, dy, this);
	}
	
	public synchronized Dimension getPreferredSize()
	{
		return new Dimension(m_image.getWidth(this),m_image.getHeight(this));
	}

	public synchronized Dimension getMinimumSize()
	{
		return new Dimension(m_image.getWidth(this),m_image.getHeight(this));
	}

	/**
	 * Returns true only if waitForAll returns normally and the tracker reports no error; an
	 * interruption gives false.
	 */
	private boolean waitForLoading()
	{
		try
		{
			m_tracker.waitForAll();
		}
		catch(Exception e)
		{
			return false;
		}
		return (!m_tracker.isErrorAny());
	}
}
