/*
 * Offers an enumerated editor built from TextComponentConverter's case strings and matching
 * values.
 */
package shiva.jclass.bwt;

import shiva.jclass.beans.EnumEditor;

public class StringCaseEditor extends EnumEditor {

public StringCaseEditor() {
    super(TextComponentConverter.case_strings, TextComponentConverter.case_values,"shiva.jclass.bwt.BWTEnum.");
}


}
