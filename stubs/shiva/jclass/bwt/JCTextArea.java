/*
 * Stands in for the widget family's text area: a JCTextField of several lines. Multiline, Enter
 * starts a new line and Up/Down move between lines; rows and columns give its preferred size.
 */
package shiva.jclass.bwt;

import java.awt.Event;

public class JCTextArea extends JCTextField {
	boolean multiline = true;
	int rows = 5;

	public JCTextArea() {
		this("");
	}

	public JCTextArea(String text) {
		super(text);
	}

	public boolean getMultiline() {
		return multiline;
	}

	public void setMultiline(boolean multiline) {
		this.multiline = multiline;
	}

	public int getRows() {
		return rows;
	}

	public void setRows(int rows) {
		this.rows = rows;
		invalidate();
	}

	boolean enter(Event ev) {
		if (!multiline) return super.enter(ev);
		insertChar(ev, '\n');
		return true;
	}

	public boolean keyDown(Event ev, int key) {
		if (ev.id != Event.KEY_ACTION || (key != Event.UP && key != Event.DOWN))
			return super.keyDown(ev, key);
		int[] starts = lineStarts(text);
		int line = lineOf(starts, cursor), to = line + (key == Event.UP ? -1 : 1);
		if (to >= 0 && to < starts.length)
			moveCursor(Math.min(starts[to] + cursor - starts[line], lineEnd(starts, to)),
				ev.shiftDown());
		return true;
	}

	protected int preferredHeight() {
		return rows * super.preferredHeight();
	}
}
