/*
 * Property editor for horizontal text alignment, built from the text component converter's names
 * and values.
 */
package shiva.jclass.bwt;

import shiva.jclass.beans.EnumEditor;

public class HorizAlignmentEditor extends EnumEditor {
    public HorizAlignmentEditor() {
		super(TextComponentConverter.alignment_strings,
			  TextComponentConverter.alignment_values,
			  "shiva.jclass.bwt.BWTEnum.");
    }
}
