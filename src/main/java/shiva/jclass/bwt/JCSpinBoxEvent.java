package shiva.jclass.bwt;

/**
 * JCSpinBoxEvent allows developers to do cool stuff when a JCSpinBox
 * changes its state.
 * Normally, you want to listen to this event when you want to know when the
 * SpinBox's value has changed. You may want to update some other pieces of your
 * GUI.
 *
 * @see JCSpinBoxListener
 */

public class JCSpinBoxEvent extends JCAWTEvent {
    int position;
    /**
     * Mutable through setValue, so a listener may replace the value it was handed.
     */
    Object value;
    /**
     * Starts true, so a change goes ahead unless a listener calls setAllowChange(false).
     */
    boolean doit = true;

    /** Whether the change is allowed to take place. */
    public boolean getAllowChange() { return doit; }
    public void setAllowChange(boolean v) { doit = v; }

    /**
     * Returns the position of the SpinBox
     *
     * @return Position of SpinBox
     */
    public int getPosition() { return position; }

    /**
     * Get the value of the SpinBox
     *
     * @return Value of the SpinBox
     */
    public Object getValue() { return value; }

    /**
     * Set the value of the SpinBox.
     * Can be called inside a JCSpinBoxListener if
     * you want to change the value of the SpinBox.
     *
     * @param v Value of SpinBox
     */
    public void setValue(Object v) { value = v; }

    /**
     * Constructor
     *
     * @param source Source of this JCSpinBoxEvent
     * @param position Position of the SpinBox
     * @param value Value of the SpinBox
     */
    public JCSpinBoxEvent(Object source, int position, Object value) {
        // Both begin and end events carry the same id 1001; only the listener method called tells
        // them apart.
        super(source, 1001);
        this.position = position;
        this.value = value;
    }
}
