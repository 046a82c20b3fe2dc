// Stand-in for the widget family's multi-column converter: reads a multi-column part's column
// widths ("ColumnWidths", comma-separated pixels) from its applet parameters.
package shiva.jclass.bwt;

import shiva.jclass.util.JCConverter;
import shiva.jclass.util.JCUtilConverter;

class MultiColumnConverter {
	static void getParams(JCHeader comp, JCConverter conv) {
		String s = comp.getParam("ColumnWidths");
		try {
			if (s != null) comp.setColumnWidths(JCUtilConverter.toIntList(s, ','));
		}
		catch (NumberFormatException e) {
			System.err.println("Bad value for ColumnWidths: " + s);
		}
	}
}
