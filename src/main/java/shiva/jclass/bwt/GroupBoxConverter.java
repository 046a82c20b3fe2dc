/*
 * Reads a group box's title and shadow thickness from its title and ShadowThickness parameters,
 * passing the current values as defaults.
 */
package shiva.jclass.bwt;

import shiva.jclass.util.JCConverter;

class GroupBoxConverter {
	static void getParams(JCGroupBox comp) {
		JCConverter conv = JCContainer.conv;

		comp.title = conv.toJCString(comp, comp.getParam("title"), 
						comp.title);
		comp.shadow = conv.toInt(comp.getParam("ShadowThickness"), 
						comp.shadow);
	}		
}
