package galtatia;

import java.awt.Event;

/**
*An <B>HotSpotEvent</B> is sent to <B>HotMap.handleEvent</B> when the 
*mouse rolls over a hotspot.
*
*@see	HotMap
*@see	HotSpot
*/

public class HotSpotEvent extends Event {
	/**HotSpot click*/
	public static final int CLICK = 0;
	/**Mouse enter*/
	public static final int ENTER = 1;
	/**Mouse exit*/
	public static final int EXIT = 2;
	/**The click or mouse action for this event.*/
	int hsAction;
	/**The hot spot that generated the event.*/
	HotSpot hsTarget;

	public HotSpotEvent(HotSpot target, int action) {
		// The hotspot also becomes Event.target, which is what HotMap.handleHotSpotEvent casts.
		// Events are recognised by type rather than by id.
		super(target,-1,null);
		switch(action) {
			case CLICK:
			case ENTER:
			case EXIT:
				hsAction = action;
				hsTarget = target;
				break;
			// Only CLICK, ENTER and EXIT are accepted.
			default:
				throw new IllegalArgumentException("improper action: "+action);
		}
	}

	public int getAction() { return hsAction; }
	public HotSpot getHotSpot() { return hsTarget; }

	protected String paramString() {
		String str = " hotspot action=";
		switch(hsAction) {
			case CLICK: str += "CLICK"; break;
			case ENTER: str += "ENTER"; break;
			case EXIT: str += "EXIT"; break;
		}
		return super.paramString() + str;
	}
}
