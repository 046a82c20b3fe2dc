/*
 * Scrolls one line of text from right to left across an AWT Canvas. A background thread, started
 * by start() or by addNotify() when autoStart is set, calls step() and then repaint() every pause
 * milliseconds once the native peer exists. init() reads the font metrics and resets the text
 * position to the right edge, and it runs again whenever the font, text or bounds change. paint()
 * draws into an offscreen image and copies it to the screen in one call. pause() and resume()
 * suspend and resume the runner thread, and stop() stops it and clears runner so start() can make
 * a new one.
 */
package galtatia;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;

/**
 *
 * This class implements an animated banner component, which simply
 * displays an animated text string.
 *
 * Here is an example usage for the class:
 *
 *   Banner banner = new Banner("Display String", true);
 *
 *
 * The instantiator specifies the text string to be displayed, and whether the sign should
 * start automatically or not.
 *
 * The class provides methods for start, stop, pause and resume the animation.
 *
 */

public class Banner extends Canvas implements Runnable {


    private Thread runner;
    private String text;
    private int speed = 3;
    private boolean autoStart = true;
    /**
     * Pixels the text moves each tick, and the milliseconds to sleep between ticks; setSpeed
     * derives both from speed.
     */
    private int step;
    private int pause;

    private int textX;
    private int textY;
    private int textW;

    private FontMetrics fm;

    private Image offscreen;
    private boolean peer_created = false;


    public Banner(String s, boolean autoStart) {

        // Called so that step and pause, which start at zero, are derived from the default speed
        // of 3.
        setSpeed(speed);
        text = s;
        this.autoStart = autoStart;

    }

    protected void finalize() throws Throwable {
        super.finalize();
        stop();
    }

    public synchronized void setBackground(Color c) {
        super.setBackground(c);
        repaint();
    }

    public synchronized void setForeground(Color c) {
        super.setForeground(c);
        repaint();
    }

    public synchronized void setFont(Font f) {
        super.setFont(f);
        init();
        invalidate();
        repaint();
    }

    public String getText() {
        return text;
    }

    public synchronized void setText(String s) {
        text = s;
        init();
        invalidate();
        repaint();
    }

    public int getSpeed() {
        return speed;
    }

    public synchronized void setSpeed(int i) {

        if (i < 1) i = 1;
        if (i > 10) i = 10;
        speed = i;

        // With speed clamped to 1..10, step is 2*speed-1 and pause is 10*speed+30; for speed 3
        // that gives 5 pixels every 60 ms.
        step = (speed-1) * 2 + 1;
        pause = speed * 10 + 30;

    }

    public void start() {

        // stop sets runner back to null, so only a running or paused thread keeps start from
        // creating a new one.
        if (runner==null) {
            runner = new Thread(this);
            runner.start();
        }

    }

    public void stop() {

        if (runner!=null && runner.isAlive()) runner.stop();
        runner = null;

    }

    public void pause() {

        if (runner!=null && runner.isAlive()) runner.suspend();

    }

    public void resume() {

        if (runner!=null && runner.isAlive()) runner.resume();

    }


    public void addNotify() {

        super.addNotify();
        // Lets the run loop begin moving the text, since it polls every 500 ms until this is set.
        peer_created = true; 
        init();
        if (autoStart)
            start();

    }


    public synchronized void reshape(int x, int y, int w, int h) {

        super.reshape(x, y, w, h);
        init();
        // Only an image that paint() already created is replaced, at the new size; a zero or
        // negative width or height keeps the old image.
        if (offscreen!=null && w>0 && h>0) {
            offscreen.flush();
            offscreen = createImage(w,h);
        }

    }


    public void paint(Graphics g) {

        if (offscreen==null)
            offscreen = createImage(size().width, size().height);
        Graphics off = offscreen.getGraphics();
        off.setColor(getBackground());
        off.fillRect(0,0,size().width, size().height);
        off.setColor(getForeground());
        off.setFont(getFont());
        off.drawString(text, textX, textY);
        off.dispose();
        g.drawImage(offscreen,0,0,this);

    }

    /**
     * Skips the default clear of the component, so the full offscreen copy is the only drawing
     * done.
     */
    public void update(Graphics g) {
        paint(g);
    }

    public Dimension minimumSize() {
        return new Dimension(textW + 10, fm.getHeight() + 10);
    }

    public Dimension preferredSize() {
        return minimumSize();
    }

    public void run() {

        // The animation thread runs at minimum priority.
        Thread.currentThread().setPriority(Thread.MIN_PRIORITY);

        while(true) {

            if (peer_created) {
                step();
                repaint();

                try {
                    Thread.sleep(pause);
                }
                catch (InterruptedException ie) {
                    // An interrupt during the sleep ends the loop and the thread.
                    break;
                }

            } else { // wait until peer is created by the toolkit
                try {
                    Thread.sleep(500);
                } catch (InterruptedException ie) {
                    break;
                }
            }



        }

    }



    private void paintText(Graphics g) {

        g.setColor(getForeground());
        g.drawString(text, textX, textY);

    }


    private void step() {

        // The text wraps once its right end passes the left edge; for example, with width 200,
        // textW 80 and step 5, x falls from 200 until it is below -80, then resets to 200.
        textX -= step;
        if (textX+textW < 0)
            textX = size().width;

    }


    private void init() {

        // Without a font or metrics, the old position and width are kept; fm is assigned inside
        // the condition.
        if (getFont() == null || (fm = getFontMetrics(getFont())) == null)
            return;

        textX = size().width;
        textW = fm.stringWidth(text);
        // Centres the text vertically by placing the baseline at half the height plus half the
        // ascent; for example, height 40 and ascent 12 give 26.
        textY = size().height/2 + fm.getAscent()/2;

    }


    private void measure() {

        if (getFont() == null || (fm = getFontMetrics(getFont())) == null)
            return;

        textW = fm.stringWidth(text);
        textY = size().height/2 + fm.getAscent()/2;

    }


}
