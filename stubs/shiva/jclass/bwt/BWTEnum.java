// Stand-in for the widget set's table of named int constants: the names its property editors
// offer, which the Java initializers they write refer to (e.g. shiva.jclass.bwt.BWTEnum.VERTICAL).
package shiva.jclass.bwt;

public class BWTEnum {
	// Positions run row by row from the top left corner: value % 3 is the column (left, centre,
	// right), value / 3 the row.
	public static final int TOPLEFT = 0;
	public static final int TOPCENTER = 1;
	public static final int TOPRIGHT = 2;
	public static final int MIDDLELEFT = 3;
	public static final int MIDDLECENTER = 4;
	public static final int MIDDLERIGHT = 5;
	public static final int BOTTOMLEFT = 6;
	public static final int BOTTOMCENTER = 7;
	public static final int BOTTOMRIGHT = 8;

	public static final int LEFT = 0;
	public static final int CENTER = 1;
	public static final int RIGHT = 2;
	public static final int UP = 3;
	public static final int DOWN = 4;

	public static final int HORIZONTAL = 0;
	public static final int VERTICAL = 1;

	public static final int CASE_AS_IS = 0;
	public static final int CASE_LOWER = 1;
	public static final int CASE_UPPER = 2;

	public static final int INDICATOR_FILL = 0;
	public static final int INDICATOR_CHECK = 1;
	public static final int INDICATOR_CIRCLE = 2;
	public static final int INDICATOR_DIAMOND = 3;

	public static final int COLOR_INHERIT = 0;
	public static final int COLOR_PAGE = 1;

	public static final int SHADOW_ETCHED_IN = Shadow.SHADOW_ETCHED_IN;
	public static final int SHADOW_ETCHED_OUT = Shadow.SHADOW_ETCHED_OUT;
	public static final int SHADOW_IN = Shadow.SHADOW_IN;
	public static final int SHADOW_OUT = Shadow.SHADOW_OUT;
	public static final int SHADOW_PLAIN = Shadow.SHADOW_PLAIN;

	public static final int DISPLAY_AS_NEEDED = 0;
	public static final int DISPLAY_ALWAYS = 1;
	public static final int DISPLAY_NONE = 2;

	public static final int COMBOBOX_SIMPLE = 0;
	public static final int COMBOBOX_DROPDOWN = 1;
	public static final int COMBOBOX_DROPDOWN_LIST = 2;

	// List row heights that are not a number of pixels.
	public static final int VARIABLE = -998;
	public static final int FONT_HEIGHT = -997;
}
