// Stand-in for the widget set's progress meter label position property editor: the label sits
// left of the bar, over it or right of it.
package shiva.jclass.bwt;

import shiva.jclass.beans.EnumEditor;

public class ProgressMeterLabelPosEditor extends EnumEditor {
	static final String[] strings = { "LEFT", "CENTER", "RIGHT" };
	static final int[] values = { BWTEnum.LEFT, BWTEnum.CENTER, BWTEnum.RIGHT };

	public ProgressMeterLabelPosEditor() {
		super(strings, values, "shiva.jclass.bwt.BWTEnum.");
	}
}
