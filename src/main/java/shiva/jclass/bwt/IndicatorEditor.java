package shiva.jclass.bwt;

import shiva.jclass.beans.EnumEditor;

/**
 * Property editor for checkbox indicator styles, built from the checkbox converter's names and
 * values.
 */
public class IndicatorEditor extends EnumEditor {
	public IndicatorEditor() {
		super(CheckboxConverter.indicator_strings, 
		      CheckboxConverter.indicator_values,
		      "shiva.jclass.bwt.BWTEnum.");
	}
}
