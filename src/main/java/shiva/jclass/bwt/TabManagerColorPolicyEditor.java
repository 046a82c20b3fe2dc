package shiva.jclass.bwt;

import shiva.jclass.beans.EnumEditor;

/**
 * An enumerated color policy editor for use by integrated development
 * environments (IDEs).
 */

public class TabManagerColorPolicyEditor extends EnumEditor {

public TabManagerColorPolicyEditor() {
    // The choices come from TabManagerConverter's color tables.
    super(TabManagerConverter.color_strings, TabManagerConverter.color_values,"shiva.jclass.bwt.BWTEnum.");
}

}
