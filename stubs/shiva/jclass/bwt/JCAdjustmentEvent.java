package shiva.jclass.bwt;

/**
 * Stand-in for the widget set's adjustment event: sent by a JCScrollbar to its JCAdjustmentListeners,
 * with an adjustment type (1 unit increment, 2 unit decrement, 3 block decrement, 4 block increment,
 * 5 track) and the new value.
 */
public class JCAdjustmentEvent extends JCAWTEvent {
	int type, value;

	public JCAdjustmentEvent(Object source, int id, int type, int value) {
		super(source, id);
		this.type = type;
		this.value = value;
	}

	public int getAdjustmentType() {
		return type;
	}

	public int getValue() {
		return value;
	}
}
