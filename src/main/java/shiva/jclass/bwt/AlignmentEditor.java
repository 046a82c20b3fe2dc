/*
 * Property editor offering label alignment names and values, passing EnumEditor the BWTEnum class
 * prefix.
 */
package shiva.jclass.bwt;

import shiva.jclass.beans.EnumEditor;

public class AlignmentEditor extends EnumEditor {
	public AlignmentEditor() {
		super(LabelConverter.alignment_strings, 
			  LabelConverter.alignment_values, 
			  "shiva.jclass.bwt.BWTEnum.");
	}
}
