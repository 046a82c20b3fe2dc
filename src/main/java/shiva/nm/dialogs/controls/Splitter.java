/*
 * A thin bar dragged by the mouse to move the division between the two sides of a SplitterPanel.
 * mousePressed arms the drag, and mouseDragged moves the bar live. mouseReleased writes the
 * clamped release coordinate into the panel's resizedX or resizedY and sets resized, so
 * layoutContainer sizes the first side from it. The bar's 3D box is drawn into a cached offscreen
 * image that setBounds and update discard.
 */
package shiva.nm.dialogs.controls;

import java.awt.Canvas;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import shiva.nm.dialogs.utils.util3D;

public class Splitter extends Canvas
implements MouseListener,MouseMotionListener
{
	/**
	 * getWidth and getHeight return these fixed values rather than the real bounds; the panel
	 * reads them as the bar's thickness.
	 */
	int wid = 7, height = 7;

	// alignment can be VERTICAL or HORIZONTAL
	int alignment;

	// resizing is true if we're resizing
	boolean resizing = false;
	Image offscreen;
	Frame frame;
	SplitterPanel parent;

	public Splitter(SplitterPanel parent)
		{ this(SplitterPanel.VERTICAL, parent); }

	public Splitter(int alignment, SplitterPanel parent)
	{
		this.alignment = alignment;
		addMouseListener(this);
		addMouseMotionListener(this);		
		this.parent = parent;
	}

	public void paint(Graphics gc) {

		// create offscreen image on first paint()
        if (offscreen == null) {
    		int w = getSize().width;
     		int h = getSize().height;
            
			offscreen = createImage(w, h);
			Graphics g = offscreen.getGraphics();
            util3D.draw3DBox(g, w, h, true);
        }
		gc.drawImage(offscreen, 0, 0, this);
	}

    public void update() { offscreen= null; repaint(); }

    public void mouseClicked(MouseEvent e) {}
    public void mouseEntered(MouseEvent e) {}
    public void mouseExited(MouseEvent e) {}

    public void mousePressed(MouseEvent e)
     {  resizing= true;
      }			

     public void mouseReleased(MouseEvent e)
     {  int x = e.getX() + getLocation().x;
        int y = e.getY() + getLocation().y;
        // The release position, kept within the drag's limits, becomes the far edge of the first
        // side. Setting resized makes layoutContainer use it instead of preferred sizes.
        if(resizing)
         {  if(alignment == SplitterPanel.VERTICAL)
              parent.resizedX= Math.max(21, Math.min(x, parent.getSize().width - getWidth() - 21));
            else
              parent.resizedY= Math.max(21, Math.min(y, parent.getSize().height - getHeight() - 21));
			// Example: with a panel 300 wide, a release at x=290 gives min(290, 300-7-21)=272, so
			// resizedX becomes 272.
			parent.resized= true;
            resizing= false;
			doLayout();
            getParent().validate();
            parent.repaintAll(parent);
				
			return;
          }
      }

     public void mouseMoved(MouseEvent e)
     { if(alignment == SplitterPanel.VERTICAL)
       {
			 // The resize cursor shows only over pixels 2 to 4 across the 7-pixel bar.
			 if(e.getX()>1 &&e.getX()<5)
			 {
            	   setCursor(new Cursor(Cursor.W_RESIZE_CURSOR));
            	   return;
			 }
        }
       else if(alignment == SplitterPanel.HORIZONTAL && e.getY()>1 && e.getY()<5)
       {
                setCursor(new Cursor(Cursor.N_RESIZE_CURSOR));
                return;
       }
       setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
     }

     public void mouseDragged(MouseEvent e)
    {  int x = e.getX() + getLocation().x;
       int y = e.getY() + getLocation().y;
       if(resizing)
        {  
			boolean ok= true;
			// The bar moves only while x (or y) is strictly between 20 and the far limit. For a
			// 7-pixel bar that is the same range, 21 to size-28, that mouseReleased clamps to. The
			// other axis stays at 1.
			if(alignment == SplitterPanel.VERTICAL)
			{	ok= ((x < parent.getSize().width - getWidth() - 20)&& (x > 20));
				if (ok) setLocation(x, 1);
			}
			else
			{	ok= (y < parent.getSize().height - getHeight() -20)&&(y> 20);
				if (ok)	setLocation(1, y);
			}

         }
	 }

	 public void setBounds(int x, int y, int wid, int ht) {
	 	// A new size needs a new offscreen image, so the next paint rebuilds it.
	 	offscreen= null;
		super.setBounds(x, y, wid, ht);
	 }

	 public int getWidth() { return wid; }
	 public int getHeight() { return height; }
    public Dimension getPreferredSize() {
        return getMinimumSize();
	 }

	 public Dimension getMinimumSize() {
		return new Dimension(wid, height);
	 }

     public void addNotify() {
        super.addNotify();

		// Walks up the parents to the nearest Frame; frame stays null if there is none.
		Container c = getParent();
		while(c != null) {
			if (c instanceof Frame) {
				this.frame = (Frame)c;
				break;
			}
			c = c.getParent();
		}
	}			
}
