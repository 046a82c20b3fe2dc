// Stand-in for the widget set's scrollbar display property editor (JCScrolledWindow).
package shiva.jclass.bwt;

import shiva.jclass.beans.EnumEditor;

public class ScrollbarDisplayEditor extends EnumEditor {
	static final String[] strings = { "DISPLAY_AS_NEEDED", "DISPLAY_ALWAYS", "DISPLAY_NONE" };
	static final int[] values = {
		BWTEnum.DISPLAY_AS_NEEDED, BWTEnum.DISPLAY_ALWAYS, BWTEnum.DISPLAY_NONE };

	public ScrollbarDisplayEditor() {
		super(strings, values, "shiva.jclass.bwt.BWTEnum.");
	}
}
