/*
 * Declares the begin and end callbacks of a spin box listener.
 */
package shiva.jclass.bwt;

public interface JCSpinBoxListener extends JCEventListener {
    public void spinBoxChangeBegin(JCSpinBoxEvent e);
    public void spinBoxChangeEnd(JCSpinBoxEvent e);
}
