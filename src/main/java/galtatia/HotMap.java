package galtatia;

import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Rectangle;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

/**
*A class that renders an awt <B>Image</B> along with optional overlay
*images, urls, names, and sounds.
*@see	HotSpot
*@see	HotSpotEvent
*@see	java.awt.Image
*/

public class HotMap extends Canvas {
	
    /**
     * May be null; the status-bar and link calls in handleHotSpotEvent are skipped then.
     */
    Applet applet;
	
	Image image;
	Image overlayImage;
	int overlayX, overlayY;
	Vector hotspots = new Vector();
	HotSpot chs;



	public HotMap(Applet applet, Image image) {
		this.applet = applet;
		this.image = image;
		// Blocks until the base image has loaded, so minimumSize returns its real width and height
		// rather than -1.
		forceLoad();
	}

	//-------------------------------------------
	//hotspots
	//-------------------------------------------

	/**Example - Add a HotSpot
	*<PRE>
	*	HotSpot hotspot1;
	*	hotspot1 = new HotSpot();
	*	hotspot1.setArea(new Rectangle(x,y,width,height));
	*	hotspot1.setOverlayImage(getImage(docBase,"img.gif"));
	*	hotspot1.setURL(url);
	*	hotspot1.setName("Hot Spot Name");
	*	hotspot1.setSound(getAudioClip(docBase,"snd.au"));
	*
	*	hotmap1 = new HotMap(this,image);
	*	hotmap1.addHotSpot(hotspot1);
	*</PRE>
	*/

	public void addHotSpot(HotSpot hs) {
		hotspots.addElement(hs);
		// The back-reference must be set before createHighlightImage, which does nothing while
		// hotmap is null. A spot enabled for highlight before it was added gets its highlight
		// image built here.
		hs.hotmap = this;
		if (hs.isHighlightEnabled()) hs.createHighlightImage();
	}

	/**Convenience method to add an array of hotspots.
	*@see	#addHotSpot
	*/

	public void addHotSpots(HotSpot [] hotspots) {
		for(int i=0;i<hotspots.length;i++) addHotSpot(hotspots[i]);
	}

	public void removeHotSpot(HotSpot hs) {
		hotspots.removeElement(hs);
	}

	public Enumeration getHotSpots() {
		return hotspots.elements();
	}
	
	//-------------------------------------------
	//applet parameters
	//-------------------------------------------
	
	/**Create hotspots based on applet params.
	*	<PRE>
	*	Applet Parameters
	*	-----------------
	*	area#		(x1,y1,x2,y2)		coordinates for rectangle
	*	name#		string				hot spot name
	*	url#		string				hyperlink (absolute or relative to document)
	*	overlay#	string				image (filename under images/)
	*	sound#		string				sound (filename under audio/)
	*	highlight#	string				on/off (syntax is case insensitive)
	*	</PRE>
	*	<PRE>
	*	Example HTML
	*	------------
	*	&lt;APPLET CODE=hottest.class WIDTH=460 HEIGHT=346&gt;
	*	&lt;PARAM NAME=area1 	VALUE="0,0,50,100"&gt;
	*	&lt;PARAM NAME=name1 	VALUE="welcome"&gt;
	*	&lt;PARAM NAME=url1 	VALUE="welcome.html"&gt;
	*	&lt;PARAM NAME=overlay1 VALUE="welcome.gif"&gt;
	*	&lt;PARAM NAME=sound1 	VALUE="good.au"&gt;
	*	&lt;PARAM NAME=area2	VALUE="50,0,100,100"&gt;
	*	&lt;PARAM NAME=name2 	VALUE="home"&gt;
	*	&lt;PARAM NAME=url2 	VALUE="index.html"&gt;
	*	&lt;PARAM NAME=overlay2 VALUE="home.gif"&gt;
	*	&lt;PARAM NAME=sound2	VALUE="good.au"&gt;
	*	&lt;/APPLET&gt;
	*	</PRE>
	*	<PRE>
	*	Example Code
	*	------------
	*	HotMap hotmap;
	*	Image imgPict;
	*
	*	imgPict = getImage(getCodeBase(),"wegs03.gif");
	*	hotmap = new HotMap(this,imgPict);
	*	hotmap.addHotSpots(hotmap.createHotSpotsFromAppletParams(this));
	*
	*	setLayout(new BorderLayout());
	*	add("Center", hotmap);
	*	</PRE>
	*/
		
	public static HotSpot[] createHotSpotsFromAppletParams(Applet applet) {
		Vector vtHotspots = new Vector();
		
		int i=1;
		while(true) {
			String strArea = applet.getParameter("area" + i);
			String strName = applet.getParameter("name" + i);
			String strURL = applet.getParameter("url" + i);
			String strOverlay = applet.getParameter("overlay" + i);
			String strSound = applet.getParameter("sound" + i);
			String strHighlight = applet.getParameter("highlight" + i);
			// Spots are numbered from 1, and the first missing area parameter ends the list. A gap
			// in the numbering drops every later spot, even one with its own name or url.
			if (strArea == null) break;
			
			HotSpot hs = new HotSpot();
			StringTokenizer st = new StringTokenizer(strArea,",");
			// The area needs four comma-separated integers. Fewer tokens or a non-number throws,
			// and nothing here catches it, so the whole call fails.
			int x = Integer.parseInt(st.nextToken());
			int y = Integer.parseInt(st.nextToken());
			int x2 = Integer.parseInt(st.nextToken());
			int y2 = Integer.parseInt(st.nextToken());
			// The origin is the smaller of each pair of corners, so "0,0,50,100" and "50,0,0,100"
			// both give x=0, width 50.
			hs.setArea(new Rectangle(Math.min(x,x2),Math.min(y,y2),Math.abs(x2-x),Math.abs(y2 - y)));

			if (strOverlay != null) {
				// Overlay names are resolved under images/ relative to the document base.
				hs.setOverlayImage(applet.getImage(applet.getDocumentBase(),"images/" + strOverlay));
			}
			if (strName != null) {
				hs.setName(strName);
			}
			if (strURL != null) {
				try {
					URL url = new URL(applet.getDocumentBase(),strURL);
					hs.setURL(url);
				} catch (MalformedURLException e) {
					System.err.println("Invalid URL in parameter " + i);
					System.err.println(e.toString());
					e.printStackTrace();
				}
			}
			if (strSound != null) {
				try {
					// Sound names are resolved relative to the audio/ directory under the document
					// base.
					URL url = new URL(applet.getDocumentBase(),"audio/");
					AudioClip ac = applet.getAudioClip(url,strSound);
					hs.setSound(ac);
				} catch(MalformedURLException e) {
					System.err.println("Invalid URL in parameter " + i);
					System.err.println(e.toString());
					e.printStackTrace();
				}
			}
			if (strHighlight != null) {
				// Any value other than "on", in any case, turns the highlight off.
				if (strHighlight.equalsIgnoreCase("on"))
					hs.enableHighlight(true);
				else
					hs.enableHighlight(false);
			}
			vtHotspots.addElement(hs);
			i++;
		}
		HotSpot[] hs = new HotSpot[vtHotspots.size()];
		vtHotspots.copyInto(hs);
		return hs;
	}

	//-------------------------------------------
	//Canvas methods
	//-------------------------------------------

	public void paint(Graphics g) {
		g.drawImage(image,0,0,this);
		if (overlayImage != null)
			g.drawImage(overlayImage,overlayX,overlayY,this);
	}

	/**
	 * Skips the default background clear. paint redraws the whole base image, which also erases
	 * the previous overlay without a flicker.
	 */
	public void update(Graphics g) {
		paint(g);
	}

	public Dimension minimumSize() {
		// Correct only once the image has loaded, which forceLoad ensures in the constructor.
		return new Dimension(image.getWidth(this),image.getHeight(this));
	}

	public Dimension preferredSize() {
		return minimumSize();
	}

	protected String paramString() {
		String str = "num hotspots=" + hotspots.size() + "," + hotspots.toString();
		return super.paramString() + str;
	}

	//-------------------------------------------
	// Event Handlers
	//-------------------------------------------

	public boolean handleHotSpotEvent(HotSpotEvent evt) {
		HotSpot hs = (HotSpot) evt.target;
		if (evt.getAction() == HotSpotEvent.EXIT) {
			if (applet != null) applet.showStatus("");
			overlayImage = null;
			repaint();
		} else if (evt.getAction() == HotSpotEvent.ENTER) {
			AudioClip ac = hs.getSound();
			if (ac != null) ac.play();
			overlayImage = hs.getOverlayImage();
			// An overlay image takes precedence, and the highlight is only used when the spot has
			// none.
			if (overlayImage == null && hs.isHighlightEnabled())
				overlayImage = hs.getHighlightImage();
			Rectangle r = hs.getArea();
			// The overlay is drawn with its top-left corner at the spot's top-left corner.
			overlayX = r.x;
			overlayY = r.y;
			URL url = hs.getURL();
			if (url != null && applet != null) {
				String str = url.toExternalForm();
				applet.showStatus(str);
			}
			repaint();
		} else if (evt.getAction() == HotSpotEvent.CLICK) {
			URL url = hs.getURL();
			if (url != null && applet != null) {
				applet.getAppletContext().showDocument(url);
			}		
		}
		return true;
	}

	public boolean handleEvent(Event e) {
		// Every hotspot event is handled here before super sees it. Whatever super returns decides
		// whether the event is passed on to the parent.
		if (e instanceof HotSpotEvent)
			handleHotSpotEvent((HotSpotEvent)e);
		return super.handleEvent(e);
	}

	public boolean mouseExit(Event evt, int x, int y) {
		// Leaving the canvas ends the current spot, so its overlay and status text are cleared.
		if (chs != null) {
			deliverEvent(new HotSpotEvent(chs,HotSpotEvent.EXIT));
			chs = null;
		}
		return super.mouseExit(evt,x,y);
	}

	public boolean mouseMove(Event evt, int x, int y) {
		HotSpot hs = chs;
		chs = itemAt(x,y);
		
		// EXIT for the old spot must be sent before ENTER for the new one. EXIT sets overlayImage
		// to null, so the reverse order would wipe out the new spot's overlay.
		if (chs != hs) {
			if (hs != null)
				deliverEvent(new HotSpotEvent(hs,HotSpotEvent.EXIT));
			if (chs != null)
				deliverEvent(new HotSpotEvent(chs,HotSpotEvent.ENTER));
		}
		return super.mouseMove(evt,x,y);
	}

	public boolean mouseDown(Event evt, int x, int y) {
		HotSpot hs = itemAt(x,y);
		if (hs != null)
			deliverEvent(new HotSpotEvent(hs,HotSpotEvent.CLICK));
		return super.mouseMove(evt,x,y);
	}

	//-------------------------------------------
	//private stuff
	//-------------------------------------------

	void forceLoad() {
		try {
			MediaTracker mt = new MediaTracker(this);
			mt.addImage(image,0);
			// Blocks the calling thread. If it is interrupted, the image may still be unloaded and
			// its size unknown.
			mt.waitForAll();
		} catch(InterruptedException e) {
			System.err.println(e.toString());
			e.printStackTrace();
		}
	}

	HotSpot itemAt(int x, int y) {
		// Overlapping spots resolve to the one added first.
		Enumeration e = hotspots.elements();
		while (e.hasMoreElements()) {
			HotSpot hs = (HotSpot) e.nextElement();
			if (hs.inside(x,y)) return hs;
		}
		return null;
	}

}
