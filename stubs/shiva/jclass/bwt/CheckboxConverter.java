// Stand-in for the widget set's checkbox converter: the indicator names and values that
// IndicatorEditor reads.
package shiva.jclass.bwt;

class CheckboxConverter {
	static final String[] indicator_strings = {
		"INDICATOR_FILL", "INDICATOR_CHECK", "INDICATOR_CIRCLE", "INDICATOR_DIAMOND" };
	static final int[] indicator_values = {
		BWTEnum.INDICATOR_FILL, BWTEnum.INDICATOR_CHECK,
		BWTEnum.INDICATOR_CIRCLE, BWTEnum.INDICATOR_DIAMOND };
}
