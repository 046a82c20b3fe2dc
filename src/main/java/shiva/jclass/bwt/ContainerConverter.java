/*
 * Applies a container's colors, font, insets and preferred size from its parameters, passing each
 * current value as the default.
 */
package shiva.jclass.bwt;

import shiva.jclass.util.JCConverter;

class ContainerConverter {
	static void getParams(JCContainer comp) {
		JCConverter conv = JCContainer.conv;

		comp.setBackground(conv.toColor(comp.getParam("background"), 
			comp.getBackground()));
		comp.setForeground(conv.toColor(comp.getParam("foreground"), 
			comp.getForeground()));
		comp.setFont(conv.toFont(comp.getParam("font"), comp.getFont()));

		// Insets and preferred size are assigned straight to fields rather than through setters,
		// unlike the colors and font above.
		comp.insets = conv.toInsets(comp.getParam("insets"), comp.insets);
		comp.pref_width = conv.toInt(comp.getParam("preferredWidth"), 
						comp.pref_width);
		comp.pref_height = conv.toInt(comp.getParam("preferredHeight"), 
						comp.pref_height);
	}		
}
