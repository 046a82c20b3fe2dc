/*
 * Draws a horizontal progress bar with a bevelled border, a bevelled fill whose width follows a
 * percent from 0 to 100, and optional centred percent text. paint draws into an offscreen image in
 * the order background, border, fill, text, then copies the image to the screen; update skips the
 * background clear. The font metrics are fetched in addNotify, so minimumSize and the text drawing
 * need the component to have been added first.
 */
package galtatia;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;

public class ProgressMeter extends Canvas {

    boolean showText = true;
    int thickness = 1;
     /**
      * False draws the border dark on the top and left and light on the bottom and right, giving a
      * sunken look.
      */
     boolean raised = false;

    int percent;

    /**
     * -1 means no fixed width; a positive value replaces the computed minimum width.
     */
    int length = -1;
    FontMetrics fm;
    Image offscreen;

    public ProgressMeter() {
    }

    public ProgressMeter( int length ) {
	this.length = length;
    }

    public synchronized void showPercentText(boolean showText) {
	this.showText = showText;
	repaint();
    }

    public boolean isShowingPercentText() {
	return showText;
    }

    public synchronized void setBackground(Color color) {
	super.setBackground(color);
	repaint();
    }

    public synchronized void setForeground(Color color) {
	super.setForeground(color);
	repaint();
    }

    public void setPercent(int percent) {
	// Clamps out-of-range values. Example: 150 is stored as 100 and -5 as 0.
	if ( percent < 0 ) percent = 0;
	 if ( percent > 100 ) percent = 100;
	this.percent = percent;
	repaint();
    }

    public int getPercent() {
	return percent;
    }
    
    public void setThickness( int thickness ) {

    this.thickness = thickness;
    invalidate();
    repaint();
    }
    
    public int getThickness() {
      return thickness;  
    }

    public void addNotify() {
	super.addNotify();
	fm = getFontMetrics(getFont());
    }

    public synchronized void reshape(int x, int y, int width, int height) {
	super.reshape( x, y, width, height);
	// Replaces the buffer at the new size only once one exists and the size is positive; before
	// the first paint, paint creates it.
	if ( offscreen != null && width > 0 && height > 0 ) {
	    offscreen.flush();
	    offscreen = createImage( width, height );
	}
    }

    public void paint(Graphics graphics) {

	if ( offscreen == null ) offscreen = createImage( size().width, size().height );
	Graphics offscreenGraphics = offscreen.getGraphics();
	offscreenGraphics.setColor(getBackground());
	offscreenGraphics.fillRect(0, 0, size().width, size().height);
	offscreenGraphics.setColor(getForeground());
	offscreenGraphics.setFont(getFont());
	
	paintBorder( offscreenGraphics );
	paintFill(offscreenGraphics);
	
	if (showText) 
	paintPercent(offscreenGraphics);
	
	
	graphics.drawImage( offscreen, 0, 0, this);
    }

    public void update(Graphics graphics) {
	// Skips the default clear so the buffered image is copied without flicker.
	paint(graphics);
    }

    public Dimension minimumSize() {
	int stringWidth = fm.stringWidth("100%");
	// Example: with "100%" 30 pixels wide, minWidth is 100, so the width is 110 + 75 = 185, unless
	// length is positive. The height is the font height plus 6.
	int minWidth = stringWidth > 100 ? stringWidth : 100;
	Dimension d = new Dimension( minWidth + 10, fm.getHeight() + 6 );
	if ( length > 0 ) d.width =  length; 
	else d.width += 75;
	return d;
    }

    public Dimension preferredSize() {
	return minimumSize();
    }
    
    private void paintFill( Graphics g ) {
    	
    	float p = (float)percent / (float)100;
    	Color middle = getBackground().brighter().brighter().brighter();
    	// When brightening leaves the background unchanged, white is used as the light colour
    	// instead.
    	if ( middle.equals( getBackground() ) ) middle = Color.white;
    	Color dark = getBackground().darker().darker().darker();
    	int w = size().width - 1;
    	int h = size().height - 1;
    	int x;
    	
    	// Example: a 200-pixel-wide bar gives w = 199, and at 50% the fill ends at x = 99.
    	x = (int) ( (float)w * p);
    	
    	g.setColor( middle );
    	
    	for ( int i = 0; i < thickness; i++ ){
    		
    		// Light top and left edges and dark right and bottom edges make the fill look raised.
    		g.drawLine( i, i, x - i, i );
    		g.drawLine( i, i, i, h - i );
    	}
    	
    	g.setColor( dark );
    	
    	for ( int i = 0; i < thickness; i++ ) {
    		
    		g.drawLine( x - i, h - i, x - i, i );
    		g.drawLine( x - i, h - i, i, h - i );
    	}
    }
    
    private void paintBorder(Graphics graphics) {
    	
	Color middle = getBackground().brighter().brighter().brighter();
	if ( middle.equals( getBackground() ) ) middle = Color.white;
	Color dark = getBackground().darker().darker().darker();
	int w = size().width - 1;
	int h = size().height - 1;
	
	graphics.setColor( raised ? middle : dark );
	
	
	for ( int i = 0; i < thickness; i++ ) {
	    graphics.drawLine( i, i, w - i, i );
	    graphics.drawLine( i, i, i, h - i );
	}

	graphics.setColor( raised ? dark : middle );
	
	for ( int i = 0; i < thickness; i++ ) {
	    graphics.drawLine( w - i, h - i, w - i, i );
	    graphics.drawLine( w - i, h - i, i, h - i );
	}

    }
    
    private void paintPercent( Graphics g ) {
    	
	int dx = size().width;
	int dy = size().height;
	
	String s = new StringBuffer().append(percent).append("%").toString();

	int w = fm.stringWidth(s);
	
	g.setColor( getForeground() );
	
	// Centres the text horizontally. The baseline sits a third of the ascent below the middle.
	g.drawString( s, dx / 2 - (w / 2), ( dy / 2 ) + fm.getAscent() / 3 );
	
    }


}
