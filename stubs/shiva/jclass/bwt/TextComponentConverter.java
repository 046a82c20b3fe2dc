// Stand-in for the widget set's text component converter: the alignment and case names and
// values that HorizAlignmentEditor and StringCaseEditor read.
package shiva.jclass.bwt;

class TextComponentConverter {
	static final String[] alignment_strings = { "LEFT", "CENTER", "RIGHT" };
	static final int[] alignment_values = { BWTEnum.LEFT, BWTEnum.CENTER, BWTEnum.RIGHT };

	static final String[] case_strings = { "CASE_AS_IS", "CASE_LOWER", "CASE_UPPER" };
	static final int[] case_values = { BWTEnum.CASE_AS_IS, BWTEnum.CASE_LOWER, BWTEnum.CASE_UPPER };
}
