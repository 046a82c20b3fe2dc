// Stand-in for the widget set's label converter: the alignment names and values that
// AlignmentEditor reads, and a label's label and alignment read from applet parameters.
package shiva.jclass.bwt;

import shiva.jclass.util.JCConverter;

class LabelConverter {
	static final String[] alignment_strings = {
		"TOPLEFT", "TOPCENTER", "TOPRIGHT",
		"MIDDLELEFT", "MIDDLECENTER", "MIDDLERIGHT",
		"BOTTOMLEFT", "BOTTOMCENTER", "BOTTOMRIGHT" };
	static final int[] alignment_values = {
		BWTEnum.TOPLEFT, BWTEnum.TOPCENTER, BWTEnum.TOPRIGHT,
		BWTEnum.MIDDLELEFT, BWTEnum.MIDDLECENTER, BWTEnum.MIDDLERIGHT,
		BWTEnum.BOTTOMLEFT, BWTEnum.BOTTOMCENTER, BWTEnum.BOTTOMRIGHT };

	static void getParams(JCLabel comp) {
		JCConverter conv = JCComponent.conv;

		comp.label = conv.toJCString(comp, comp.getParam("label"), comp.label);
		comp.alignment = conv.toEnum(comp.getParam("alignment"), "alignment",
			alignment_strings, alignment_values, comp.alignment);
	}
}
