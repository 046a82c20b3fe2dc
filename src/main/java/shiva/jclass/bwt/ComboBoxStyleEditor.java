/*
 * Property editor listing the three combo box styles by name, reusing ComboBoxConverter's parallel
 * name and value arrays.
 */
package shiva.jclass.bwt;

import shiva.jclass.beans.EnumEditor;

public class ComboBoxStyleEditor extends EnumEditor {
        public ComboBoxStyleEditor() {
                super(ComboBoxConverter.style_strings,
			 ComboBoxConverter.style_values,
                         "shiva.jclass.bwt.BWTEnum.");
        }
}
