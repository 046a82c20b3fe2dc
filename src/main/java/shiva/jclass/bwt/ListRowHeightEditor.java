package shiva.jclass.bwt;

import shiva.jclass.beans.IntEditor;

/**
 * List Row Height property editor class.
 * This class defines properties used for the JCList RowHeight property.
 * @see JCList#RowHeight
 */
public class ListRowHeightEditor extends IntEditor
{
	/**
	 * Paired by index with strings: -998 is VARIABLE, -997 is FONT_HEIGHT; keep both arrays
	 * aligned.
	 */
	static final int[] values 		= 	{	BWTEnum.VARIABLE,
										BWTEnum.FONT_HEIGHT	};
	static final String[] strings	= 	{	"VARIABLE",
										"FONT_HEIGHT",
									};
	public ListRowHeightEditor()
	{
		super( strings, values, BWTEnum.class.getName()+"." );
	}
}
