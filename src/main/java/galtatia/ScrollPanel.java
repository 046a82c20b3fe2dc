package galtatia;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Scrollbar;

/**
 * ScrollPanel is a component analogous to the AWT ScrollPane.
 * <p>
 * 1: Scrollbars are shown on demand, so the actual viewport size is the
 * panel size less any visible scrollbars.
 * 2: Intelligent scrollbar setup and response is done so viewport is adequately
 * presented.
 * 3: There is no requirement to know scroll Insets.
 * 4: Scrollbar values are the components coordinate position, this allows
 * much simpler scrollbar indicator handling.
 * <p>
 * A simple viewport is used so the scrollbars, and therefore the entire
 * viewport size, are accessible.
 */
public class ScrollPanel extends Panel {
	/** We handle the scrolling of this component */
	Component scrollComponent;          // The component to scroll

	/** Always show scrollbars instead of showing them on demand */
	boolean showScrollbarsAlways=false; // Always show the scrollbars?

	/** The viewport holding the scrolled component */
	Panel viewport=new Panel();         // The viewport

	/** Horizontal Scrollbar managed or user reference */
	Scrollbar hscroll=new Scrollbar(Scrollbar.HORIZONTAL); // The horizontal scrollbar

	/** Vertical Scrollbar managed or user reference */
	Scrollbar vscroll=new Scrollbar(Scrollbar.VERTICAL);   // The vertical scrollbar

	// Are we created with a valid peer()
	boolean peer_created=false;             // Has our peer been created yet?
	/**
	 * Construct new ScrollPanel with this component
	 * @param component The component
	 */
	public ScrollPanel(Component component) {
		this(component,false);
	}

	/**
	 * Construct new ScrollPanel with this component
	 * @param component The component
	 * @param showAlways Show scrollbars always?
	 */
	public ScrollPanel(Component component,boolean showAlways) {
		// Record the component
		scrollComponent=component;

		// Record always show state
		showScrollbarsAlways=showAlways;

		// Create the component container
		Container c=new BorderPanel(2,false);

		// With no layout manager the viewport leaves the component at its own size, so scrolling
		// is done by moving the component to negative coordinates inside the viewport.
		viewport.setLayout(null);
		viewport.add(scrollComponent);

		// Add the viewport to the center and scrollbars where the can go
		c.setLayout(new BorderLayout());
		c.add("Center",viewport);
		// The scrollbars sit beside the viewport, not over it, which is why getViewportSize
		// subtracts each visible bar.
		c.add("East",vscroll);
		c.add("South",hscroll);

		// Add the container
		setLayout(new BorderLayout());
		add("Center",c);
	}

	/**
	 * Return scrolling component
	 * @return The scrolling component
	 */
	public Component getScrollComponent() {
		return scrollComponent;
	}

	/**
	 * Set scrolling component
	 * @param c The scrolling component
	 */
	public void setScrollComponent(Component c) {
		viewport.remove(scrollComponent);
		scrollComponent=c;
		viewport.add(c);
		// Invalidate and validate
		c.invalidate();
		viewport.validate();
		// As in addNotify, the null layout leaves sizing the component to us
		c.resize(c.preferredSize());
		manageScrollbars();
		sync();
	}

	/**
	 * Return the h scrollbar value
	 * @return The h scrollbar value
	 */
	public int getHScrollValue() {
		return hscroll.getValue();
	}

	/**
	 * Set the h scrollbar value
	 * @param val The h scrollbar value
	 */
	public void setHScrollValue(int val) {
		setScrollPosition(val,vscroll.getValue());
	}

	/**
	 * Return the v scrollbar value
	 * @return The v scrollbar value
	 */
	public int getVScrollValue() {
		return vscroll.getValue();
	}

	/**
	 * Set the v scrollbar value
	 * @param val The v scrollbar value
	 */
	public void setVScrollValue(int val) {
		setScrollPosition(hscroll.getValue(),val);
	}

	/**
	 * Return the scroll position of component being viewed
	 * @return The scroll position of component being viewed
	 */
	public Point getScrollPosition() {
		return new Point(hscroll.getValue(),vscroll.getValue());
	}

	/**
	 * Set the scroll position of component being viewed
	 * @param x Top left x coord to be viewed
	 * @param y Top left y coord to be viewed
	 */
	public void setScrollPosition(int x,int y) {
		// Move scrollbars
		hscroll.setValue(x);
		// The component is moved by the values read back from the scrollbars, not by x and y. A
		// Scrollbar clamps its value to its range, so the view and the bars always agree.
		vscroll.setValue(y);

		// Move the component and repaint
		scrollComponent.move(-hscroll.getValue(),-vscroll.getValue());
		scrollComponent.repaint();
	}

	/**
	 * Always scrollbars are viewable?
	 * @param always Always show scrollbars?
	 */
	public void setShowScrollbarsAlways(boolean always) {
		showScrollbarsAlways=always;
	}

	/**
	 * Are scrollbars always shown?
	 * @return True if scrollbars are always shown
	 */
	public boolean scrollbarsAlwaysShown() {
		return showScrollbarsAlways;
	}

	/**
	 * Return the horizontal scrollbar
	 * @return The horizontal scrollbar
	 */
	public Scrollbar getHScroll() {
		return hscroll;
	}

	/**
	 * Return the vertical scrollbar
	 * @return The vertical scrollbar
	 */
	public Scrollbar getVScroll() {
		return vscroll;
	}

	/**
	 * Return the size of the viewport
	 * @return The size of the viewport
	 */
	public Dimension getViewportSize() {
		// Get size of this component, less the border around the viewport and bars
		Dimension d=size();
		Insets in=((Container)getComponent(0)).insets();
		d.width-=in.left+in.right;
		d.height-=in.top+in.bottom;

		// Ajust size for scrollbars
		if (hscroll.isVisible())
			d.height-=hscroll.size().height;
		// Only visible bars are subtracted. A 200x150 panel with its 2-pixel border and a 16-pixel
		// vertical bar showing gives a 180x146 viewport.
		if (vscroll.isVisible())
			d.width-=vscroll.size().width;

		return d;
	}

	/**
	 * Inform us our peer is created and do any inits which require it
	 */
	public void addNotify() {
		super.addNotify();
		// The flag is set before manageScrollbars, which does nothing until the peer exists. The
		// component is then sized to its preferred size because the null layout of the viewport
		// never sizes it.
		peer_created=true;
		Dimension d=scrollComponent.preferredSize();
		scrollComponent.resize(d);
		manageScrollbars();
		invalidate();
		super.validate();
	}

	/**
	 * The component has been resized, recompute scrollbar positions
	 * @param x The x pos of this component
	 * @param y The y pos of this component
	 * @param w The width of this component
	 * @param h The height of this component
	 */
	public synchronized void reshape(int x,int y,int w,int h) {
		// Super class will do the resizing
		super.reshape(x,y,w,h);

		// Handle the scrollbars
		manageScrollbars();

		// Sync with updated scrollbars
		sync();
	}

	/**
	 * Return the Insets of this component
	 * @return The Insets of this component
	 */
	public Insets insets() {
		// Zero insets keep the viewport and bars flush with the panel edges, so getViewportSize
		// needs no inset correction.
		return new Insets(0,0,0,0);
	}

	/**
	 * Show me this component
	 * @return The string representation of this component
	 */
	protected String paramString() {
		String s=super.paramString();
		s+=",scrollComponent="+scrollComponent.toString();
		s+=",hscroll="+hscroll.toString();
		s+=",vscroll="+vscroll.toString();
		return s;
	}

	/**
	 * Show me this component componenets
	 */
	public void dump() {
		System.out.println(viewport.toString());
		System.out.println(scrollComponent.toString());
		System.out.println("hscroll="+hscroll.toString());
		System.out.println("vscroll="+vscroll.toString());
	}

	/**
	 * A scroll event from either bar moves the component to the current values of both bars. Every
	 * event, scroll or not, is still passed to the superclass.
	 */
	public boolean handleEvent(Event e) {
		// We interested only in scroll messages
		switch(e.id) {
			case Event.SCROLL_LINE_UP:
			case Event.SCROLL_LINE_DOWN:
			case Event.SCROLL_PAGE_UP:
			case Event.SCROLL_PAGE_DOWN:
			case Event.SCROLL_ABSOLUTE:
			{
				// OK, its one of ours, scroll the componenet
				if (e.target==vscroll || e.target==hscroll) {
					// Get scrollbar positions
					int scrollX=hscroll.getValue();
					int scrollY=vscroll.getValue();

					// Move the component
					scrollComponent.move(-scrollX,-scrollY);
					scrollComponent.repaint();
				}
        		break;
		 	}
		}

		return super.handleEvent(e);
	}

	//================ Private Methods ===============

	/**
	 * Handle scrollbars in any way required
	 */
	void manageScrollbars() {
		// If our peer hasn't been created, won't work
		if (!peer_created)
			return;

		// Get the preferred & actual size of the component
		Dimension preferred=scrollComponent.preferredSize();
		// The range in each direction is how far the preferred size overflows the viewport. A
		// preferred height of 500 in a 300-pixel viewport gives max 200. A component that fits
		// gives 0.
		Dimension view=getViewportSize();

		// Compute V range
		int max=0;
		if (view.height>=preferred.height)
			max=0;
		else
			max=preferred.height-view.height;
		// A value past the new range snaps back to 0, not to the new maximum.
		int pos=(vscroll.getValue()>max) ? 0 : vscroll.getValue();
		if (max==0)
			pos=0;

		// Now compute H range
		int hmax=0;
		if (view.width>=preferred.width)
			hmax=0;
		else
			hmax=preferred.width-view.width;
		int hpos=(hscroll.getValue()>hmax) ? 0 : hscroll.getValue();
		if (hmax==0)
			hpos=0;

		// Check scrollbar visibility changes and adjustments
		if ((max<=0) && vscroll.isVisible() && !showScrollbarsAlways) {
			// We don't cliped, but the scrollbar is visible
			vscroll.hide();       // hide the scrollbar
			// A hidden bar can no longer scroll, so the view returns to the top.
			pos=0;                // reset the scroll pos
			invalidate();         // Mark layout invalid
			// The parent is revalidated so the layout gives the viewport the space the bar freed
			// or now needs. A parent is required here.
			getParent().validate(); // Revalidate
		} else if ((max>0) && !vscroll.isVisible() && !showScrollbarsAlways) {
			// We do cliped, but the scrollbar doesn't show
			vscroll.show();
			invalidate();          // Mark layout invalid
			getParent().validate(); // Revalidate
		}

		// Check if we need to hide the h scrollbar
		if ((hmax<=0) && hscroll.isVisible() && !showScrollbarsAlways) {
			// We don't cliped, but the scrollbar is visible
			hscroll.hide();       // hide the scrollbar
			hpos=0;               // reset the scroll pos
			invalidate();          // Mark layout invalid
			getParent().validate(); // Revalidate
		} else if ((hmax>0) && !hscroll.isVisible() && !showScrollbarsAlways) {
			// We do cliped, but the scrollbar doesn't show
			hscroll.show();
			invalidate();          // Mark layout invalid
			getParent().validate(); // Revalidate
		}

		// Adjust scrollbar parameters: the bars just shown or hidden change the viewport, and the
		// largest value is maximum less the visible amount
		view=getViewportSize();
		vscroll.setValues(pos,view.height,0,preferred.height);
		hscroll.setValues(hpos,view.width,0,preferred.width);
	}

	/**
	 * Synchronize scrollcomponent with the scrollbars
	 */
	private void sync() {
		// Get scrollbar pos
		int scrollX=hscroll.getValue();
		int scrollY=vscroll.getValue();

		// Move the component
		scrollComponent.move(-scrollX,-scrollY);
		scrollComponent.repaint();
	}

}
