// Stand-in for the widget set's label converter: the alignment names and values that
// AlignmentEditor reads.
package shiva.jclass.bwt;

class LabelConverter {
	static final String[] alignment_strings = {
		"TOPLEFT", "TOPCENTER", "TOPRIGHT",
		"MIDDLELEFT", "MIDDLECENTER", "MIDDLERIGHT",
		"BOTTOMLEFT", "BOTTOMCENTER", "BOTTOMRIGHT" };
	static final int[] alignment_values = {
		BWTEnum.TOPLEFT, BWTEnum.TOPCENTER, BWTEnum.TOPRIGHT,
		BWTEnum.MIDDLELEFT, BWTEnum.MIDDLECENTER, BWTEnum.MIDDLERIGHT,
		BWTEnum.BOTTOMLEFT, BWTEnum.BOTTOMCENTER, BWTEnum.BOTTOMRIGHT };
}
