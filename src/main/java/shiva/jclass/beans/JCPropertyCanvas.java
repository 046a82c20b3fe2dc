/*
 * Shows one property editor inside a panel by choosing the editor's custom component, a tag
 * selector or a text field, and paints the editor's value.
 */
package shiva.jclass.beans;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.Rectangle;
import java.beans.PropertyEditor;

class JCPropertyCanvas extends Panel
{
	
	private PropertyEditor editor;

	JCPropertyCanvas()
	{
	}

	void setEditor(PropertyEditor pe)
	{
		// already set?
		if(editor == pe) return;

		editor = pe;

		// editor may provide custom panel
		setLayout(new GridLayout(1,1));

		// The custom component comes first, but only for an editor that is paintable and supports
		// one; tags come next, then text; an editor with none of these adds no child.
		if (editor.isPaintable() && editor.supportsCustomEditor())
		{
			Component c = editor.getCustomEditor();
			if (c instanceof Frame)
			{
				((Frame)c).show();
			}
			else
			{
				add(editor.getCustomEditor());
			}
		}
		// else provide menu of tag options
		else if (editor.getTags() != null)

		{
			add(new JCPropertySelector(editor));
		}
		// else provide textfield
		else if (editor.getAsText() != null)
		{
			editor.getAsText();
			add (new JCPropertyText(editor));
		}
		// Lays the panel out again so the added child appears.
		invalidate();
		validate();

	}

	public void paint(Graphics g)
	{
		Rectangle box = new Rectangle(2,2,size().width,size().height);
		if (editor == null) return;
		editor.paintValue(g,box);
	}
}
