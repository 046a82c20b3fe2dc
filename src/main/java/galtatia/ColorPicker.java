package galtatia;

import java.awt.Color;
import java.awt.Event;
import java.awt.GridLayout;
import java.awt.Panel;

/**
 *
 * This class implements a color picker component.
 *
 * To initialize a component with default colors, construct it as:
 *
 *   ColorPicker picker = new ColorPicker();
 *
 * To initialize a component with custom colors, construct it as:
 *
 *   import java.awt.Color;
 *   Color[] colors = new Color[ColorPicker.PALETTE_SIZE];
 *
 *   for (int i=0; i<colors.length; i++)
 *     colors[i] = (i<colors.length/2) ?
 *                   new Color(230,10,15*i) : new Color(230,15*i,170);
 *   ColorPicker picker = new ColorPicker(colors);
 *
 *
 * To capture the selected color, put code like this in an event handler:
 *
 *   else if (evt.target instanceof ColorPicker)
 *      Color c_selected = picker.getSelectedColor();
 *
 */



public class ColorPicker extends Panel {

    /**
     * 16 swatches fill the 4 by 4 grid built in buildPalette.
     */
    public static final int PALETTE_SIZE = 16;

    ColorCanvas[] colors = new ColorCanvas[PALETTE_SIZE];
    ColorCanvas selectedColor;

    public ColorPicker() {
        colors[0] = new ColorCanvas(Color.black, false);
        colors[1] = new ColorCanvas(Color.blue, false);
        colors[2] = new ColorCanvas(Color.cyan, false);
        colors[3] = new ColorCanvas(Color.darkGray, false);
        colors[4] = new ColorCanvas(Color.gray, false);
        colors[5] = new ColorCanvas(Color.lightGray, false);
        colors[6] = new ColorCanvas(Color.green, false);
        colors[7] = new ColorCanvas(Color.magenta, false);
        colors[8] = new ColorCanvas(Color.orange, false);
        colors[9] = new ColorCanvas(Color.pink, false);
        colors[10] = new ColorCanvas(Color.red, false);
        colors[11] = new ColorCanvas(Color.white, false);
        colors[12] = new ColorCanvas(Color.yellow, false);
        colors[13] = new ColorCanvas(new Color(255,128,128), false);
        colors[14] = new ColorCanvas(new Color(128,255,128), false);
        colors[15] = new ColorCanvas(new Color(128,128,255), false);
        // The first swatch starts selected, so selectedColor is never null.
        selectedColor = colors[0];
        selectedColor.setSelected(true);
        buildPalette(colors);
    }

    public ColorPicker(Color[] newColors) {
        // Exactly PALETTE_SIZE colours are required.
        if (newColors.length != PALETTE_SIZE)
            throw new IllegalArgumentException("incorrect colors array length");

        for (int i=0; i<PALETTE_SIZE; i++)
           colors[i] = new ColorCanvas(newColors[i], false);
        selectedColor = colors[0];
        selectedColor.setSelected(true);
        buildPalette(colors);
    }

    /**
     * Matching uses equals; if several swatches share the colour, the last one ends up selected.
     * With no match, the selection is unchanged.
     */
    public void setSelectedColor(Color c) {
        for (int i=0; i<PALETTE_SIZE; i++) {
            if ( c.equals(colors[i].getColor()) ) {
                selectedColor.setSelected(false);
                selectedColor = colors[i];
                selectedColor.setSelected(true);
            }
        }
    }

    public Color getSelectedColor() {
        return selectedColor.getColor();
    }

    /**
     * Clicks on swatches reach this panel with evt.target set to the swatch. An ACTION_EVENT is
     * posted with this picker as target and the colour as argument. true is always returned, so
     * every click is consumed.
     */
    public boolean mouseDown(Event evt, int iX, int iY) {
        for (int i=0; i<PALETTE_SIZE; i++) {
            if ( evt.target == colors[i] ) {
                selectedColor.setSelected(false);
                selectedColor = colors[i];
                selectedColor.setSelected(true);
                deliverEvent(new Event(this, Event.ACTION_EVENT, selectedColor.getColor()));
                return true;
            }
        }
        return true;
    }

    private void buildPalette(ColorCanvas[] colors) {
        // The swatches sit in a bordered 4 by 4 grid with 3-pixel gaps.
        BorderPanel panel = new BorderPanel();
        panel.setThickness(2);
        panel.setLayout(new GridLayout(4,4,3,3));
        for (int i=0; i<PALETTE_SIZE; i++) {
            panel.add(colors[i]);
        }
        add(panel);
    }


}
