/*
 * Reads the armLabel parameter into a button's arm label, passing the current arm label as the
 * default.
 */
package shiva.jclass.bwt;

import shiva.jclass.util.JCConverter;

class ButtonConverter {
	static void getParams(JCButton comp) {
		JCConverter conv = JCComponent.conv;

		comp.arm_label = conv.toJCString(comp, comp.getParam("armLabel"), 
					               comp.arm_label);
	}		
}
