// Stand-in for the widget set's orientation property editor (JCSeparator, JCSlider,
// JCSplitterWindow).
package shiva.jclass.bwt;

import shiva.jclass.beans.EnumEditor;

public class OrientationEditor extends EnumEditor {
	static final String[] strings = { "HORIZONTAL", "VERTICAL" };
	static final int[] values = { BWTEnum.HORIZONTAL, BWTEnum.VERTICAL };

	public OrientationEditor() {
		super(strings, values, "shiva.jclass.bwt.BWTEnum.");
	}
}
