/*
 * Contract for components with an orientation and an int value bounded by a minimum and a maximum.
 * The value is stepped by unit and block increments, and listeners are told of changes.
 */
package shiva.jclass.bwt;

public interface JCAdjustable {

	/**
	 * Interface fields are implicitly final, so these orientation constants cannot be reassigned.
	 */
	public static int HORIZONTAL = 0;
	public static int VERTICAL = 1;

	public int   getOrientation();
	public void  setMinimum(int minimum);
	public int   getMinimum();
	public void  setMaximum(int maximum);
	public int   getMaximum();
	public void  setUnitIncrement(int unit);
	public int   getUnitIncrement();
	public void  setBlockIncrement(int block);
	public int   getBlockIncrement();
	public void  setVisibleAmount(int visible);
	public int   getVisibleAmount();
	public void  setValue(int value);
	public int   getValue();
	public void  addAdjustmentListener(JCAdjustmentListener l);
	public void  removeAdjustmentListener(JCAdjustmentListener l);
}
