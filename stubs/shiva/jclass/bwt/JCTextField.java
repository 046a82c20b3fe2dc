/*
 * Stands in for the widget family's text field: a self-drawn line of text with a cursor and a
 * selection, in a sunken shadow with a focus highlight (drawHighlight in highlight_color). Typed
 * characters go through insertChar, which honours editable, stringCase, overstrike and
 * maximumLength; every change of the text is told to the text listeners first (they may refuse
 * it) and after. Enter sends a JCActionEvent. JCTextArea draws more lines with the same code.
 */
package shiva.jclass.bwt;

import java.awt.Color;
import java.awt.Event;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.Vector;

import shiva.jclass.util.JCUtilConverter;

public class JCTextField extends JCComponent implements JCTextInterface {
	protected boolean editable = true;
	String text = "";
	/** The selection runs between anchor and cursor. */
	int cursor, anchor;
	int alignment = BWTEnum.LEFT, columns = 20, maximum_length = Integer.MAX_VALUE;
	int string_case = BWTEnum.CASE_AS_IS;
	boolean overstrike, show_cursor_position = true;
	char echo_char;
	/** null: the foreground and background swapped. */
	Color selected_bg, selected_fg;
	/** Horizontal scroll in pixels and first line shown. */
	int offset, top_line;
	Vector actionListeners = new Vector(), textListeners = new Vector();

	public JCTextField() {
		this("");
	}

	public JCTextField(String text) {
		highlight = 1;
		shadow = 2;
		insets = new Insets(1, 2, 1, 2);
		setText(text);
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		replace(0, this.text.length(), toCase(text == null ? "" : text));
	}

	public boolean isEditable() {
		return editable;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	public char getEchoChar() {
		return echo_char;
	}

	public void setEchoChar(char c) {
		echo_char = c;
		repaint();
	}

	public int getAlignment() {
		return alignment;
	}

	public void setAlignment(int alignment) {
		JCUtilConverter.checkEnum(alignment, "alignment", TextComponentConverter.alignment_values);
		this.alignment = alignment;
		repaint();
	}

	public int getColumns() {
		return columns;
	}

	public void setColumns(int columns) {
		this.columns = columns;
		invalidate();
	}

	public int getMaximumLength() {
		return maximum_length;
	}

	public void setMaximumLength(int length) {
		maximum_length = length;
		if (text.length() > length) setText(text.substring(0, length));
	}

	public int getStringCase() {
		return string_case;
	}

	public void setStringCase(int string_case) {
		JCUtilConverter.checkEnum(string_case, "stringCase", TextComponentConverter.case_values);
		this.string_case = string_case;
		setText(text);
	}

	public boolean getOverstrike() {
		return overstrike;
	}

	public void setOverstrike(boolean overstrike) {
		this.overstrike = overstrike;
	}

	public boolean getShowCursorPosition() {
		return show_cursor_position;
	}

	/** Whether the view scrolls to keep the cursor in sight. */
	public void setShowCursorPosition(boolean show) {
		show_cursor_position = show;
		repaint();
	}

	public int getCursorPosition() {
		return cursor;
	}

	public void setCursorPosition(int pos) {
		select(pos, pos);
	}

	public int getSelectionStart() {
		return Math.min(anchor, cursor);
	}

	public void setSelectionStart(int pos) {
		select(pos, getSelectionEnd());
	}

	public int getSelectionEnd() {
		return Math.max(anchor, cursor);
	}

	public void setSelectionEnd(int pos) {
		select(getSelectionStart(), pos);
	}

	public void select(int start, int end) {
		anchor = Math.max(0, Math.min(start, text.length()));
		cursor = Math.max(0, Math.min(end, text.length()));
		repaint();
	}

	public Color getSelectedBackground() {
		return selected_bg;
	}

	public void setSelectedBackground(Color c) {
		selected_bg = c;
		repaint();
	}

	public Color getSelectedForeground() {
		return selected_fg;
	}

	public void setSelectedForeground(Color c) {
		selected_fg = c;
		repaint();
	}

	public void addActionListener(JCActionListener l) {
		actionListeners.addElement(l);
	}

	public void removeActionListener(JCActionListener l) {
		actionListeners.removeElement(l);
	}

	public void addTextListener(JCTextListener l) {
		textListeners.addElement(l);
	}

	public void removeTextListener(JCTextListener l) {
		textListeners.removeElement(l);
	}

	String toCase(String s) {
		return string_case == BWTEnum.CASE_UPPER ? s.toUpperCase() :
			string_case == BWTEnum.CASE_LOWER ? s.toLowerCase() : s;
	}

	/** Replaces the text from lo to hi by s, the cursor after it, unless a listener refuses. */
	boolean replace(int lo, int hi, String s) {
		JCTextEvent ev = new JCTextEvent(this, text.substring(0, lo) + s + text.substring(hi));
		for (int i = 0; i < textListeners.size(); i++)
			((JCTextListener) textListeners.elementAt(i)).textValueChangeBegin(ev);
		if (!ev.doit) return false;
		text = ev.text;
		cursor = anchor = lo + s.length();
		repaint();
		for (int i = 0; i < textListeners.size(); i++)
			((JCTextListener) textListeners.elementAt(i)).textValueChangeEnd(ev);
		return true;
	}

	/** Puts the typed character in place of the selection (or, overstriking, of the next one). */
	protected boolean insertChar(Event ev, int key) {
		int lo = getSelectionStart(), hi = getSelectionEnd();
		if (lo == hi && overstrike && hi < text.length() && text.charAt(hi) != '\n') hi++;
		if (!editable || text.length() - (hi - lo) >= maximum_length) return false;
		return replace(lo, hi, toCase(String.valueOf((char) key)));
	}

	/** Enter: the field's action. */
	boolean enter(Event ev) {
		JCActionEvent aev = new JCActionEvent(this, ActionEvent.ACTION_PERFORMED, text,
			ev.modifiers);
		for (int i = 0; i < actionListeners.size(); i++)
			((JCActionListener) actionListeners.elementAt(i)).actionPerformed(aev);
		return true;
	}

	void moveCursor(int pos, boolean extend) {
		cursor = Math.max(0, Math.min(pos, text.length()));
		if (!extend) anchor = cursor;
		repaint();
	}

	public boolean keyDown(Event ev, int key) {
		int[] starts = lineStarts(text);
		int line = lineOf(starts, cursor);
		if (ev.id == Event.KEY_ACTION) {
			if (key == Event.LEFT) moveCursor(cursor - 1, ev.shiftDown());
			else if (key == Event.RIGHT) moveCursor(cursor + 1, ev.shiftDown());
			else if (key == Event.HOME) moveCursor(starts[line], ev.shiftDown());
			else if (key == Event.END) moveCursor(lineEnd(starts, line), ev.shiftDown());
			else return false;
			return true;
		}
		if (key == '\n' || key == '\r') return enter(ev);
		if (key == '\b' || key == Event.DELETE) {
			int lo = getSelectionStart(), hi = getSelectionEnd();
			if (lo == hi && key == '\b') lo = Math.max(0, lo - 1);
			else if (lo == hi) hi = Math.min(text.length(), hi + 1);
			return editable && replace(lo, hi, "");
		}
		if (key < ' ' || key >= 0xffff || ev.controlDown()) return false;
		insertChar(ev, key);
		return true;
	}

	/** The text as shown: each character as the echo character when there is one. */
	String shown() {
		if (echo_char == 0) return text;
		char[] c = new char[text.length()];
		for (int i = 0; i < c.length; i++) c[i] = text.charAt(i) == '\n' ? '\n' : echo_char;
		return new String(c);
	}

	static int[] lineStarts(String s) {
		Vector v = new Vector();
		v.addElement(Integer.valueOf(0));
		for (int i = s.indexOf('\n'); i >= 0; i = s.indexOf('\n', i + 1))
			v.addElement(Integer.valueOf(i + 1));
		int[] starts = new int[v.size()];
		for (int i = 0; i < starts.length; i++)
			starts[i] = ((Integer) v.elementAt(i)).intValue();
		return starts;
	}

	static int lineOf(int[] starts, int pos) {
		int i = starts.length - 1;
		while (i > 0 && starts[i] > pos) i--;
		return i;
	}

	int lineEnd(int[] starts, int line) {
		return line + 1 < starts.length ? starts[line + 1] - 1 : text.length();
	}

	/** Where the line starts on screen: aligned when it fits, else scrolled by offset. */
	int lineX(FontMetrics fm, Rectangle r, String line) {
		int w = fm.stringWidth(line);
		return w < r.width ? r.x + (r.width - w) * alignment / 2 : r.x - offset;
	}

	protected int preferredWidth() {
		return columns * fontMetrics().charWidth('N');
	}

	protected int preferredHeight() {
		return fontMetrics().getHeight();
	}

	public void paintInterior(Graphics gc) {
		Rectangle r = getDrawingArea();
		FontMetrics fm = gc.getFontMetrics();
		String s = shown();
		int[] starts = lineStarts(s);
		int h = fm.getHeight(), lines = Math.max(1, r.height / h), cl = lineOf(starts, cursor);
		if (show_cursor_position) {
			int cx = fm.stringWidth(s.substring(starts[cl], cursor));
			if (cx - offset >= r.width) offset = cx - r.width + 1;
			else if (cx < offset) offset = cx;
			if (cl < top_line) top_line = cl;
			else if (cl >= top_line + lines) top_line = cl - lines + 1;
		}
		gc.setColor(getBackground());
		gc.fillRect(r.x, r.y, r.width, r.height);
		gc.clipRect(r.x, r.y, r.width, r.height);
		int lo = getSelectionStart(), hi = getSelectionEnd();
		for (int i = top_line; i < starts.length && i < top_line + lines + 1; i++) {
			int end = i + 1 < starts.length ? starts[i + 1] - 1 : s.length();
			String line = s.substring(starts[i], end);
			int x = lineX(fm, r, line), y = r.y + (i - top_line) * h;
			gc.setColor(isEnabled() ? getForeground() : Color.gray);
			gc.drawString(line, x, y + fm.getAscent());
			int a = Math.max(lo, starts[i]), b = Math.min(hi, end);
			if (a < b) {
				int sx = x + fm.stringWidth(s.substring(starts[i], a));
				gc.setColor(selected_bg != null ? selected_bg : getForeground());
				gc.fillRect(sx, y, fm.stringWidth(s.substring(a, b)), h);
				gc.setColor(selected_fg != null ? selected_fg : getBackground());
				gc.drawString(s.substring(a, b), sx, y + fm.getAscent());
			}
			if (i == cl && hasFocus() && editable) {
				int cx = x + fm.stringWidth(s.substring(starts[i], cursor));
				gc.setColor(getForeground());
				gc.drawLine(cx, y, cx, y + h - 1);
			}
		}
	}

	/** The text position under the point x, y. */
	int positionAt(int x, int y) {
		Rectangle r = getDrawingArea();
		FontMetrics fm = fontMetrics();
		String s = shown();
		int[] starts = lineStarts(s);
		int i = Math.max(0, Math.min(starts.length - 1, top_line + (y - r.y) / fm.getHeight()));
		int end = lineEnd(starts, i), pos = starts[i];
		int lx = lineX(fm, r, s.substring(pos, end));
		while (pos < end && lx + fm.stringWidth(s.substring(starts[i], pos + 1))
		       - fm.charWidth(s.charAt(pos)) / 2 <= x)
			pos++;
		return pos;
	}

	public boolean mouseDown(Event ev, int x, int y) {
		requestFocus();
		moveCursor(positionAt(x, y), ev.shiftDown());
		return true;
	}

	public boolean mouseDrag(Event ev, int x, int y) {
		moveCursor(positionAt(x, y), true);
		return true;
	}
}
