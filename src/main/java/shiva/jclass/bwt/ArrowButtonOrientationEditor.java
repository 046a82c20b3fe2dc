/*
 * Property editor that pairs the arrow button orientation names with their values, passing
 * EnumEditor the BWTEnum class name as prefix.
 */
package shiva.jclass.bwt;

import shiva.jclass.beans.EnumEditor;

public class ArrowButtonOrientationEditor extends EnumEditor {
        public ArrowButtonOrientationEditor() {
                super(ArrowButtonConverter.orientation_strings, 
			   ArrowButtonConverter.orientation_values, 
                           "shiva.jclass.bwt.BWTEnum.");
        }
}
