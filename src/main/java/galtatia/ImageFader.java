package galtatia;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.image.FilteredImageSource;

/**
*An <B>ImageFader</B> fades in an image over a background, and also fades
*the image out.  Your LAF could use it for a graphic branding screen 
*at startup, and another when exiting your interface.  Or, use it to 
*fade in the image of your product over your standard product image.  
*Or, you could use it to fade in an image over a large complex background 
*that takes time to display (or if the size is causing some delay).<P>
*
*There are four constructors to specify the image to fade in,the 
*background image, the number of frames, and the delay between frames.
*To use the fader, first call <B>fadeIn()</b> or <B>fadeOut()</B>.
*<B>fadeIn()</B> assumes the component is displaying the image returned by 
*<B>getBackgroundImage()</B>.
*<P>
*Rather than display an animated GIF, an Image Fader is the better choice 
*in most cases because it allows you to specify the number of frames and 
*the delay between frames in your Java code.
*
*@see			ImageFader#fadeIn()
*@see			ImageFader#fadeOut()
*@see			ImageFader#ImageFader(Image,Image)
*@see			ImageFader#ImageFader(Image)
*@see			ImageFader#ImageFader(Image,int,int)
*@see			ImageFader#ImageFader(Image,Image,int,int)
*/

public class ImageFader extends Canvas {

	private Image[] images;
	private Image image;
	private Image imagebkg;
	private Image current;

	private int ix,iy,iw,ih;
	private int ix2,iy2,iw2,ih2;
	private int iwfill,ihfill;
	private int frames;
	private int delay;

	private Image offscreen;


	private static Image[] makeFrames(Image image,int frames,Component component) 
		throws InterruptedException {

		Image [] imgFrames = new Image[frames];
		MediaTracker mt = new MediaTracker(component);

		for(int i=0;i<frames-1;i++) {
			// Integer step per frame. With 10 frames the step is 255/9=28, giving 0, 28, ... 224
			// for frames 0 to 8. frames must be at least 1.
			int alpha = (255 / (frames-1)) * i;
			FilteredImageSource fis = new FilteredImageSource(image.getSource(),new FadeFilter(alpha));
			imgFrames[i] = component.createImage(fis);
			mt.addImage(imgFrames[i],i);
		}
		// The last frame is the source image itself, so a fade-in ends on the exact image.
		imgFrames[frames-1] = image;
		mt.waitForAll();
		return imgFrames;
	}

	//------------------------------------------------------------

	/**
	*Constructs an ImageFader where the first argument is the image 
	*to fade in over a background color.  The number of frames
	*is 10, and the delay between frames is 50 milleseconds.
	*
	*@param image	The image
	*/

	public ImageFader(Image image) {
		this(image,null,10,50);
	}

	/**
	*@param image	The image
	*@param frames	The number of frames
	*@param delay	The delay between frames
	*/

	public ImageFader(Image image,int frames,int delay) {
		this(image,null,frames,delay);
	}

	/**
	*@param image		The image to fade in over a background color
	*@param imagebkg	The background image
	*/

	public ImageFader(Image image,Image imagebkg) {
		this(image,imagebkg,10,50);
	}

	/**
	*@param image		The image to fade in over a background color
	*@param imagebkg	The background image
	*@param frames		The number of frames
	*@param delay		The delay between frames
	*/

	public ImageFader(Image image,Image imagebkg,int frames,int delay) {
		this.image = image;
		this.imagebkg = imagebkg;
		current = image;
		this.frames = frames;
		this.delay = delay;
		// A missing background leaves its size at zero, so the fill size is taken from the image
		// alone.
		ih2 = iw2 = iw = ih = 0;
		try {
			waitForLoad(image);
			iw = image.getWidth(this);
			ih = image.getHeight(this);
			if (imagebkg != null) {
				waitForLoad(imagebkg);
				iw2 = imagebkg.getWidth(this);
				ih2 = imagebkg.getHeight(this);
			}
			iwfill = Math.max(iw,iw2);
			ihfill = Math.max(ih,ih2);
			// At construction the images are centered only on each other; reshape recenters them
			// within the actual canvas size.
			centerImages(0,0);
			images = makeFrames(image,frames,this);
		} catch(InterruptedException e){ 
			System.err.println("Image failed to load or operation interrupted.");
			System.err.println("*** " + e + "***");
		}

	}


	//-------------------------------------------
	//component methods
	//-------------------------------------------

	public synchronized void setBackground(Color color) {
		super.setBackground(color);
		repaint();
	}


	/**
	*Fades in the image over the background image.
	*/

	public synchronized void fadeIn() {
		// offscreen is created on the first paint, so call this only after the component has been
		// painted.
		Toolkit.getDefaultToolkit().sync();
     	Graphics og = offscreen.getGraphics();
		Graphics g = getGraphics();
		try {
			// draw each frame to the backing store, and then draw this to the screen
			for (int i = 0; i < frames; i++) {
				og.setColor(getBackground());
				og.fillRect(0,0,size().width-1,size().height-1);
				if (imagebkg != null)
					og.drawImage(imagebkg,ix2,iy2,this);
				og.drawImage(images[i],ix,iy,this);
				g.drawImage(offscreen,0,0,this);
				// Sleeps on the calling thread while holding the lock, so paint and reshape wait.
				// 10 frames at 50 ms take about 500 ms.
				Thread.sleep(delay);
			}
		}
		catch (InterruptedException e){
			System.err.println("Operation interrupted.");
			System.err.println("*** " + e + "***");
		}
		// Later repaints show the full image.
		current = image;
	}


	/**
	*Fades out the image over the background image.
	*/

	public synchronized void fadeOut() {
		Toolkit.getDefaultToolkit().sync();
     	Graphics og = offscreen.getGraphics();
		Graphics g = getGraphics();
		try {
			// draw each frame to the backing store, and then draw this to the screen
			for (int i = frames-1; i >=0; i--) {
				og.setColor(getBackground());
				og.fillRect(0,0,size().width-1,size().height-1);
				if (imagebkg != null)
					og.drawImage(imagebkg,ix2,iy2,this);
				og.drawImage(images[i],ix,iy,this);
				g.drawImage(offscreen,0,0,this);
				Thread.sleep(delay);
			}
		}
		catch (InterruptedException e){
			System.err.println("Operation interrupted.");
			System.err.println("*** " + e + "***");
		}
		// Frame 0 is the most faded, so later repaints keep the faded-out look.
		current = images[0];
	}

	//-------------------------------------------
	//private stuff
	//-------------------------------------------

	void waitForLoad(Image image) throws InterruptedException { 
			MediaTracker mt = new MediaTracker(this);
			mt.addImage(image,0);
			mt.waitForAll();
	}


	///////////////////////////////////////////////////////////////
	//Accessors & Mutators
	///////////////////////////////////////////////////////////////

	/**The image to fade in over the background region.*/
	public Image getImage() { return image; }

	/**
	*The background image or null if there is none.
	*If no background image is specified, the area of the canvas 
	*that is not painted over with the image is filled with the 
	*background color.
	*/

	public Image getBackgroundImage() { return imagebkg; }

	///////////////////////////////////////////////////////////////
	//Canvas methods
	///////////////////////////////////////////////////////////////

	public synchronized void reshape(int x, int y, int width, int height){
		super.reshape(x,y,width,height);
		// The buffer is only replaced once paint has created it. Zero sizes are skipped.
		if ((offscreen != null) && (width > 0) && (height > 0)) {
			// Releases the old buffer's resources before it is replaced.
			offscreen.flush();
			offscreen = createImage(width,height);
			centerImages(width,height);
		}
	}


	public synchronized void paint(Graphics g) {
		// Created lazily, because createImage needs the component to be displayable.
		if (offscreen == null)
			offscreen = createImage(size().width,size().height);

		Toolkit.getDefaultToolkit().sync();
     	Graphics og = offscreen.getGraphics();

		og.setColor(getBackground());
		og.fillRect(0,0,size().width-1,size().height-1);
		if (imagebkg != null)
			og.drawImage(imagebkg,ix2,iy2,this);
		og.drawImage(current,ix,iy,this);
		g.drawImage(offscreen,0,0,this);
	}


	public Dimension minimumSize() {
		return new Dimension(iwfill,ihfill);
	}


	public Dimension preferredSize() {
		return minimumSize();
	}


	//private stuff

	private void centerImages(int localwidth,int localheight){
		// The smaller image is offset to sit centered on the larger one. A 100x80 image over a
		// 200x100 background gives ix=50, iy=10. A 300-wide canvas then adds 50 to both ix and
		// ix2.
		ix = iw < iw2? (iw2-iw)/2: 0;
		iy = ih < ih2? (ih2-ih)/2: 0;
		ix2 = iw2 < iw? (iw-iw2)/2: 0;
		iy2 = ih2 < ih? (ih-ih2)/2: 0;
		if (iwfill < localwidth) {
			ix = ix + (localwidth-iwfill)/2;
			ix2 = ix2 + (localwidth-iwfill)/2;
		}
		if (ihfill < localheight) { 
			iy = iy + (localheight-ihfill)/2;
			iy2 = iy2 + (localheight-ihfill)/2;
		}
	}

}
