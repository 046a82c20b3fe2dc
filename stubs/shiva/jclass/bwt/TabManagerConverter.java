// Stand-in for the widget set's tab manager converter: the colour policy names and values that
// TabManagerColorPolicyEditor reads (tabs take the manager's colours, or their page's).
package shiva.jclass.bwt;

class TabManagerConverter {
	static final String[] color_strings = { "COLOR_INHERIT", "COLOR_PAGE" };
	static final int[] color_values = { BWTEnum.COLOR_INHERIT, BWTEnum.COLOR_PAGE };
}
