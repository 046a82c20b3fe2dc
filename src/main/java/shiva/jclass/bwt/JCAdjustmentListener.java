/*
 * Listener called with a JCAdjustmentEvent when an adjustable value changes.
 */
package shiva.jclass.bwt;

public interface JCAdjustmentListener extends JCEventListener {
	public void adjustmentValueChanged(JCAdjustmentEvent event);
}
