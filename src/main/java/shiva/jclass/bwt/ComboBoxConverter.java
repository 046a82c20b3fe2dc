package shiva.jclass.bwt;

import shiva.jclass.util.JCConverter;
import shiva.jclass.util.JCUtilConverter;

/**
 * Misc utility methods for the ComboBox component.
 */
class ComboBoxConverter {
        /**
         * Kept in the same order as style_strings, so "COMBOBOX_DROPDOWN" at index 1 maps to
         * BWTEnum.COMBOBOX_DROPDOWN; ComboBoxStyleEditor reuses both arrays.
         */
        static final int[] style_values = {
			BWTEnum.COMBOBOX_SIMPLE,
                         BWTEnum.COMBOBOX_DROPDOWN,
                         BWTEnum.COMBOBOX_DROPDOWN_LIST
                };

        static final String[] style_strings = {
                         "COMBOBOX_SIMPLE",
                         "COMBOBOX_DROPDOWN",
                         "COMBOBOX_DROPDOWN_LIST"
                };



        static void checkStyle(int style) {
                JCUtilConverter.checkEnum(style, "style", style_values);
        }

	static void getParams(JCComboBox comp) {
		JCConverter conv = JCContainer.conv;

		comp.setStyle(conv.toEnum(comp.getParam("Style"), "style", 
			style_strings, style_values, comp.style));
	}		
}
