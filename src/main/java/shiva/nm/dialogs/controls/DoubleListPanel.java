/*
 * Shows the String keys of a Hashtable in a left list and, for the selected key, the elements of
 * its Vector value in a right list, with the two lists side by side in a SplitterPanel. The
 * constructor builds both lists, fills the left one through setTable and registers the panel as
 * item listener on both. Selecting a key makes itemStateChanged rebuild the right list from the
 * shared table. When a selection label was given, each event also rewrites that label with the
 * current selection.
 */
package shiva.nm.dialogs.controls;

import com.pelberel.tools.ShivaColor;
import com.pelberel.util.AWTUtil;

import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import galtatia.ListItem;
import galtatia.MultiColumnList;

import shiva.nm.dialogs.utils.BorderPanel;

public class DoubleListPanel
	extends BorderPanel
	implements ItemListener {

	protected MultiColumnList left, right;
	protected Hashtable table;
	protected boolean bhasLabel = false;
	protected Label label;
	protected String strLabel;
	/**
	 * Row 0 holds the left list's single column title and row 1 the right list's; each row is
	 * handed to its list at construction.
	 */
	String headers[][] = new String[2][1];

	public DoubleListPanel(Hashtable table, String titleLeft, String titleRight, String selectionLabel) {
		super(true);
		headers[0][0] = new String(titleLeft);
		headers[1][0] = new String(titleRight);
		this.table = table;
		// The left list must exist before setTable runs, since setTable adds rows to it.
		left = new MultiColumnList(headers[0], true);
		right = new MultiColumnList(headers[1], true);
		setTable(table); // fill the left list
		left.setAtLeastOneSelected(true);
		setLayout(new GridBagLayout());
		setBackground(ShivaColor.control);
		SplitterPanel sp = new SplitterPanel();
		sp.add(left);
		sp.add(right);
		// Hashtable key order is unspecified, so the keys are sorted once here and user sorting is
		// then turned off. A list sorts only once it has a parent.
		left.sort(0);
		left.setSortable(false);
		AWTUtil.constrain(this, sp, 0, 0, 1, 1, GridBagConstraints.BOTH, GridBagConstraints.CENTER, 1.0, 1.0, 5, 5, 5, 10);

		if (selectionLabel != null) {
			strLabel = selectionLabel;
			label = new Label(selectionLabel, Label.LEFT);
			AWTUtil.constrain(this, label, 0, 1, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTH, 1.0, 0.0, 5, 5, 5, 5);
			// Only when this flag is set does itemStateChanged rewrite the label.
			bhasLabel = true;
		}
		left.addItemListener(this);
		right.addItemListener(this);

	}

	public DoubleListPanel(Hashtable table, String titleLeft, String titleRight) {
		this(table, titleLeft, titleRight, null);
	}

	public DoubleListPanel(Hashtable table) {
		this(table, "", "", null);
	}

	public void setLeftTitle(String title) {
		headers[0][0] = title;
	}

	public void setRightTitle(String title) {
		headers[1][0] = title;
	}

	/**
	 * Adds one left row per key whose value is a Vector, without clearing the list, so a second
	 * call appends. Keys must be Strings. A value of another type stops the loop, leaving that key
	 * and any keys enumerated after it out.
	 */
	public void setTable(Hashtable table) {
		this.table = table;
		for (Enumeration e = table.keys(); e.hasMoreElements();) {
			String key = (String) e.nextElement();
			try {
				Vector v = (Vector) table.get(key);
				if (v != null) {
					String cells[] = new String[1];
					cells[0] = key;
					left.addItem(new ListItem(cells, null));
				}
			} catch (ClassCastException e1) {
				return;
			}
		}
	}

	public MultiColumnList getLeftList() {
		return left;
	}

	public MultiColumnList getRightList() {
		return right;
	}

	public void itemStateChanged(ItemEvent e) {
		// Only a selection in the left list rebuilds the right one; a deselection or a right-list
		// event just refreshes the label.
		if (e.getSource() == left && e.getStateChange() == ItemEvent.SELECTED) {
			refreshRightFromLeft(leftIndex() == -1 ? 0 : leftIndex());
		}
		// Example with label "Item:": left "A" and no right selection gives "Item: A"; right "x"
		// gives "Item:  x" with two spaces; with nothing selected, string concatenation yields
		// "Item: null".
		if (bhasLabel) {
			String text = strLabel + " ";
			if (rightSelection() == null)
				text += leftSelection();
			else
				text += (" " + rightSelection());
			label.setText(text);
		}

	}

	/**
	 * Clears the right list, then adds one row per element of the selected key's Vector, shown by
	 * toString and carrying the element itself as tag, which getSelectedTag later returns.
	 */
	private void refreshRightFromLeft(int idx) {
		right.clear();
		if (leftSelection() != null) {
			Vector v = (Vector) table.get(leftSelection());
			if (v != null) {
				for (Enumeration e = v.elements(); e.hasMoreElements();) {
					String cells[] = new String[1];
					Object o = e.nextElement();
					cells[0] = o.toString();
					right.addItem(new ListItem(cells, o));
				}
			}
			right.paint(getGraphics());
		}
	}

	public int rightIndex() {
		return right.getSelectedIndex();
	}

	public int leftIndex() {
		return left.getSelectedIndex();
	}

	public String rightSelection() {
		int idx = right.getSelectedIndex();
		return idx == -1 ? null : right.getCellValue(idx, 0);
	}

	public String leftSelection() {
		int idx = left.getSelectedIndex();
		return idx == -1 ? null : left.getCellValue(idx, 0);
	}

	public Object getSelectedTag() {
		return rightIndex() == -1 ? null : right.getItem(rightIndex()).getTagalong();
	}

	public void paint(Graphics g) {
		super.paint(g);
		left.paint(g);
		right.paint(g);
	}

	} // DoubleListPanel
