package shiva.jclass.bwt;

import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;

/*-----------------------------------------------------------------------------
/ ComboField
/----------------------------------------------------------------------------*/
// this class modifies the highlight stuff of JCTextField... 
// when the highlight is off, it is drawn in the background colour of the
// combo box (simple style) or of the field itself (other styles).

class ComboField extends JCTextField {
        JCComboBox      combo;

        ComboField(JCComboBox combo) {
                this.combo = combo;
        }

        protected void drawHighlight(Graphics gc, boolean doit) {
		if (!isEnabled())
			doit = false;

                // highlight_color is read by the superclass, so it is swapped only for this draw
                // and restored afterwards.
                Color tempClr = highlight_color;

                // An off highlight is still drawn, in a background colour, which paints over any
                // earlier highlight; style 0 uses the combo box background.
                if (!doit && combo.style == BWTEnum.COMBOBOX_SIMPLE) {
                        highlight_color = combo.getBackground();
                        doit=true;
                } else if (!doit) {
                        highlight_color = getBackground();
                        doit=true;
                }

                super.drawHighlight(gc, doit);

                highlight_color = tempClr;
        }

	public boolean mouseDown(Event event, int x, int y) {
		// In non-simple styles a read-only field behaves like a button that opens the list.
		if (combo.style != BWTEnum.COMBOBOX_SIMPLE && !editable) {
			combo.showListAction(null);
			return true;
		} else return super.mouseDown(event, x, y);
	}
}
