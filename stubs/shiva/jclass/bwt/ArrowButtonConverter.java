// Stand-in for the widget set's arrow button converter: the orientation names and values that
// ArrowButtonOrientationEditor reads.
package shiva.jclass.bwt;

class ArrowButtonConverter {
	static final String[] orientation_strings = { "UP", "DOWN", "LEFT", "RIGHT" };
	static final int[] orientation_values = {
		BWTEnum.UP, BWTEnum.DOWN, BWTEnum.LEFT, BWTEnum.RIGHT };
}
