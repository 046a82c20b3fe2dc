/*
 * Loads a numbered series of gif frames and waits until all of them have loaded. While started,
 * each TimerManager tick moves to the next frame, draws it into a light-grey off-screen buffer and
 * paints that buffer. Frames come either from the applet's document base or through ImageLoader.
 * An optional scenes array replaces the plain cyclic order. setVisible is routed to start and
 * stop, which add and remove the timer listener.
 */
package shiva.nm.dialogs.utils;

import com.pelberel.tools.ImageLoader;
import com.pelberel.tools.TimerEvent;
import com.pelberel.tools.TimerListener;
import com.pelberel.tools.TimerManager;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Panel;
import java.awt.image.ImageProducer;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Panel that animates a numbered series of gif images.
 */

public class MediaPanel extends Panel implements TimerListener {
	Image[] images;
	boolean useURL = true;
	MediaTracker tracker;
	int index;
	int maxWidth = 1000;
	int maxHeight = 1000;
	int posx;
	int posy;
	String file;
	String direct;

	URL base;
	boolean keep_running=false;
	Dimension prefSize = new Dimension(0,0);
	Applet applet;
	Frame frame;
	int[] scenes;
	int no_scenes;
	int scenes_idx;
	/**
	 * Timer period handed to TimerManager in start. A new value applies only when the listener is
	 * added again after a stop.
	 */
	int nTimeOut = 200;
	Image offScrImage;
	Graphics offScrGC;
	Panel buttonPanel = new Panel();
	Button closeButton;

/**
 * Set scenes configuration
 * @param scenes -- array
 * @param no_scenes -- no. of scenes.
 */
public void setScenes(int[] scenes, int no_scenes) {
	// Entries are 1-based frame numbers, and only the first no_scenes are used. For example,
	// {3,1,2} with 3 cycles images[2], images[0], images[1].
	this.scenes=scenes;
	this.no_scenes=no_scenes;
}
//fetch images locally
private boolean loadImagesFile(String filename, int no_frames) {
	images = new Image[no_frames];
	tracker = new MediaTracker(this);
	for(int i=0;i < images.length; i++) {
		// For "anim" and 3 frames this loads anim1.gif, anim2.gif and anim3.gif.
		images[i] = ImageLoader.getImage(filename + String.valueOf(i+1)+".gif");
		tracker.addImage(images[i], i);
	}
	try { tracker.waitForAll(); } catch (Exception e) { }//InterruptedException

	// If any frame fails, prefSize keeps its previous value.
	if (tracker.isErrorAny())
		return false;
	else {
		prefSize = new Dimension(images[0].getWidth(this),
								images[0].getHeight(this));

		return true;
		}
	}
public Image fetchImage(String address, Component c) throws MalformedURLException,
				IOException {
	// A relative address is resolved against the applet's document base, so this needs a non-null
	// applet.
	URL url = new URL(applet.getDocumentBase(), address);
	return c.createImage((ImageProducer)url.getContent());
}

//fetch images from server
private boolean loadImagesURL(String address, int no_frames) {
	images = new Image[no_frames];
	tracker = new MediaTracker(this);
	for(int i=0;i < images.length; i++) {
		String imagefile = new String( address+String.valueOf(i+1)+".gif");
		try {
			images[i] = fetchImage(imagefile,applet);
		} catch (MalformedURLException e){
		}catch (IOException e){
		}
		// A frame that cannot be fetched becomes an empty image, which the tracker reports as an
		// error and which measures -1.
		if (images[i] == null) images[i] = getToolkit().createImage(new byte[0]);
		tracker.addImage(images[i], 0);
	}
	try { tracker.waitForAll(); } catch (Exception e) { }//InterruptedException

	if (tracker.isErrorAny())
		return false;
	else {
		prefSize = new Dimension(images[0].getWidth(this),
								images[0].getHeight(this));

		return true;
		}
	}

public synchronized Dimension getMinimumSize() {
	return new Dimension(
				images[0].getWidth(this),
				images[0].getHeight(this));
}

public Dimension getPreferredSize() {
	return getMinimumSize();
}
public void setURL(boolean value){
	useURL = value;
	}
public void setMaxWidth(int value){
	maxWidth = value;
	}
public void setMaxHeight(int value){
	maxHeight = value;
	}
public void setTimeOut(int nTimeOut){
	// Zero or negative values are ignored and the previous period is kept.
	if (nTimeOut>0) this.nTimeOut = nTimeOut;
	}
public MediaPanel(Applet app, String imageFile, int no_images) {
	applet = app;
	// No setter can run before the constructor, so useURL is still true here and this constructor
	// loads through the applet.
	if (useURL)	loadImagesURL(imageFile, no_images);
	else loadImagesFile(imageFile, no_images);
	createOffScreen(applet);
}

public MediaPanel(Frame parent, String imageFile, int no_images) {
	applet = null;
	frame = parent;
	loadImagesFile(imageFile,no_images);
	createOffScreen(frame);
}
/**
 * Only a displayable component gives an image. Until the owner is one, the buffer is made from
 * this panel at the first frame that finds it displayable.
 */
private void createOffScreen(Component c) {
	// The buffer is sized by the maxima current at creation. Later setMaxWidth or setMaxHeight
	// calls change only the area cleared each tick.
	offScrImage = c.createImage(maxWidth,maxHeight);
	if (offScrImage == null) return;
	offScrGC = offScrImage.getGraphics();
	offScrGC.setColor(Color.lightGray);
	offScrGC.fillRect(posx,posy,maxWidth,maxHeight);
}
public void start() {
	if ((no_scenes>0)&&(scenes!=null)) {
		scenes_idx=0;
		index=scenes[scenes_idx]-1;
	}
	else
		index = 0;

	// The flag keeps a second start from registering the listener twice.
	if (!keep_running) {
		TimerManager.addTimerListener(this,nTimeOut);
		keep_running = true;
	}
	repaint();
	// Calls the superclass method, because the overridden setVisible would call start again.
	super.setVisible(true);

}
public void setVisible(boolean val) {
	if (val) start(); else stop();
}
public void stop() {
	if (keep_running) {
		TimerManager.removeTimerListener(this);
		keep_running=false;
		super.setVisible(false);
	}
}
/**
 * Paints offscreen image on Graphics context
 * specified
 */
public void paint(Graphics g) {
	if (g!=null) g.drawImage(offScrImage, posx, posy, this);
}
public void processTimerEvent(TimerEvent event) {
	if (( no_scenes>0)&&(scenes!=null)) {
		scenes_idx++;
		// Wraps around. With 3 scenes, index 2 becomes 3 and then 0.
		scenes_idx=scenes_idx%no_scenes;
		index=scenes[scenes_idx]-1;
	}
	else
		index = ++index%images.length;

	if (offScrGC == null) createOffScreen(this);
	if (offScrGC == null) return;

	// Clears to the grey set at creation, so transparent parts of a frame do not show the previous
	// frame.
	offScrGC.fillRect(posx,posy,maxWidth,maxHeight);
	offScrGC.drawImage(images[index], posx, posy, this);
	// Paints at once instead of queueing a repaint. paint ignores the null context that
	// getGraphics gives when the panel is not displayable.
	paint(getGraphics());
}
}
