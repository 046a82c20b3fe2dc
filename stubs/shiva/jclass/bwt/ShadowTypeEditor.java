// Stand-in for the widget set's shadow type property editor (JCLabel).
package shiva.jclass.bwt;

import shiva.jclass.beans.EnumEditor;

public class ShadowTypeEditor extends EnumEditor {
	static final String[] strings = {
		"SHADOW_ETCHED_IN", "SHADOW_ETCHED_OUT", "SHADOW_IN", "SHADOW_OUT", "SHADOW_PLAIN" };
	static final int[] values = {
		BWTEnum.SHADOW_ETCHED_IN, BWTEnum.SHADOW_ETCHED_OUT, BWTEnum.SHADOW_IN,
		BWTEnum.SHADOW_OUT, BWTEnum.SHADOW_PLAIN };

	public ShadowTypeEditor() {
		super(strings, values, "shiva.jclass.bwt.BWTEnum.");
	}
}
