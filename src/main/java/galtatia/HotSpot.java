package galtatia;

import java.applet.AudioClip;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.image.CropImageFilter;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageFilter;
import java.awt.image.ImageProducer;
import java.net.URL;

/**
*A hotspot defines a rectangular area on an <B>HotMap</B> that, when
*the mouse rolls over, posts an awt <B>Event</B> to be handled by
*<B>HotMap.handleEvent()</B>.
*A hotspot has a rectangular shape, a name, optional overlay image, 
*optional audio, and an url that can be either absolute or 
*relative to the base url.
*<P>
*A highlight is a special overlay that shows over the source hotmap 
*image the portion of it defined by the spots rectangular shape.  
*
*@see		HotMap
*@see		HotSpotEvent
*@see		java.awt.Image
*/

public class HotSpot {

	/**
	 * Set by HotMap.addHotSpot; null until the spot is added to a map.
	 */
	HotMap hotmap;
	Rectangle area;
	String name;
	URL url;
	AudioClip clip;
	boolean highlightEnabled = false;
	Image overlayImage;
	Image highlightImage;
	

	public HotSpot() { }

	public HotSpot(Rectangle area, String name, URL url, boolean highlight,
		AudioClip clip) {
		this.area = area;
		this.name = name;
		this.url = url;
		this.highlightEnabled = highlight;
		this.clip = clip;
	}

	public Rectangle getArea() { return area; }
	public void setArea(Rectangle area) { this.area = area; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public URL getURL() { return url; }
	public void setURL(URL url) { this.url = url; }
	public void setSound(AudioClip clip) { this.clip = clip; }
	public AudioClip getSound() { return clip; }
	public boolean isHighlightEnabled() { return highlightEnabled; }
	public Image getHighlightImage() { return highlightImage; }

	/**
	 * Before the spot is added to a map this builds nothing, because hotmap is still null. Turning
	 * highlight off keeps the old image, but HotMap only uses it while highlight is enabled.
	 */
	public void enableHighlight(boolean onoff) {
		highlightEnabled = onoff;
		if (onoff)
			createHighlightImage();
	}

	public Image getOverlayImage() { return overlayImage; }
	public void setOverlayImage(Image overlayImage) { 
		this.overlayImage = overlayImage;
	}

	public boolean inside(int mouseX, int mouseY) {
		// area must be set first. The left and top edges count as inside; the right and bottom
		// edges do not.
		return area.inside(mouseX,mouseY);
	}

	//-------------------------------------------
	//private stuff
	//-------------------------------------------

	void createHighlightImage() {
		if (hotmap == null) return;
		Image original = hotmap.image;
		// Crops the map's base image to this spot's area, so the highlight lines up with the spot.
		// A later setArea does not rebuild it.
		ImageFilter crop = new CropImageFilter(area.x,area.y,area.width,area.height);
		Image croppedImage = makeImage(original,crop);
		ImageFilter highlight = new HighlightFilter(.5);
		highlightImage = makeImage(croppedImage,highlight);
	}

	Image makeImage(Image source,ImageFilter filter) {
		ImageProducer producer = new FilteredImageSource(source.getSource(),filter);
		return hotmap.createImage(producer);
	}
}
