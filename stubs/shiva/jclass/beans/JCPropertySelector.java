// Stands in for the widget family's tag chooser of a property sheet: a Choice of a property
// editor's tags; choosing one sets it as the editor's text.
package shiva.jclass.beans;

import java.awt.Choice;
import java.awt.Event;
import java.beans.PropertyEditor;

class JCPropertySelector extends Choice {
	private PropertyEditor editor;

	JCPropertySelector(PropertyEditor editor) {
		this.editor = editor;
		String[] tags = editor.getTags();
		for (int i = 0; i < tags.length; i++)
			addItem(tags[i]);
		repaint();
	}

	/** Shows the editor's current tag, so a repaint after a value change refreshes the choice. */
	public void repaint() {
		if (editor != null && editor.getAsText() != null) select(editor.getAsText());
	}

	public boolean action(Event ev, Object what) {
		try { editor.setAsText(getSelectedItem()); }
		catch (Exception e) { repaint(); }
		return true;
	}
}
