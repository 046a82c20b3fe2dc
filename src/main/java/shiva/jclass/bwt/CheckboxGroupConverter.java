/*
 * Sets a checkbox group's orientation and radio behavior from its parameters, passing each current
 * value as the default.
 */
package shiva.jclass.bwt;

import shiva.jclass.util.JCConverter;

class CheckboxGroupConverter {
	/**
	 * Parallel to orient_values, so "horizontal" at index 1 maps to BWTEnum.HORIZONTAL.
	 */
	static final String[] orient_strings = { "vertical", "horizontal" };
	static final int[] orient_values = { BWTEnum.VERTICAL, BWTEnum.HORIZONTAL };

	static void getParams(JCCheckboxGroup comp) {
		JCConverter conv = JCContainer.conv;

		comp.setOrientation(conv.toEnum(comp.getParam("orientation"), 
			"orientation", orient_strings, orient_values, 
			comp.orientation));
		comp.setRadioBehavior(conv.toBoolean(
			comp.getParam("RadioBehavior"), comp.radio_behavior));
	}		
}
