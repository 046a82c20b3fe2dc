/*
 * Applies the shared multi-column parameters to a header, then its comma-separated labels and
 * buttons lists.
 */
package shiva.jclass.bwt;

import shiva.jclass.util.JCConverter;
import shiva.jclass.util.JCVector;

class HeaderConverter {
	static void getParams(JCHeader comp) {
		JCConverter conv = JCContainer.conv;

		MultiColumnConverter.getParams(comp, conv);
		JCVector v = conv.toVector(comp, comp.getParam("labels"), 
				',', true, null);
		
		// Null, the default passed above, leaves the current labels unchanged.
		if (v != null)
			comp.setLabels(v);

		v = conv.toVector(comp, comp.getParam("buttons"), 
				',', true, null);
		if (v != null)
			comp.setButtons(v);
	}
}
