package shiva.jclass.bwt;

/**
 * JClass SpinBox supports the JavaBeans event processing model.
 * Therefore, similar to java.awt.event.MouseAdapter, java.awt.event.KeyAdapter, etc,
 * we provide a JCSpinBoxAdapter class as a convenience.
 * You can extend this class to easily implement your own JCSpinBoxListener.
 */

public abstract class JCSpinBoxAdapter implements JCSpinBoxListener {
    /*
     * Some callbacks for JCSpinBoxEvent
     */  
    /**
     * This method is called before the value of the SpinBox changes.
     */
    public void spinBoxChangeBegin(JCSpinBoxEvent e) { }

    /**
     * This method gets called when value has changed in the SpinBox.
     */
    public void spinBoxChangeEnd(JCSpinBoxEvent e) { }
}
