/*
 * Stands in for the widget family's combo box: a ComboField and a ComboList of items. In the
 * simple style the list shows under the field; in the drop-down styles an arrow button (or, in
 * the drop-down-list style, a click on the read-only field) pops the list up in a ComboDialog
 * under the field (showListAction), and choosing an item puts it in the field and hides the list
 * (hideList), as do Escape and the list losing the focus. Built with an applet and a name, it
 * reads its style through ComboBoxConverter.
 */
package shiva.jclass.bwt;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Point;

public class JCComboBox extends JCContainer implements JCActionListener {
	ComboField text = new ComboField(this);
	ComboList list = new ComboList(this);
	JCArrowButton arrow = new JCArrowButton(BWTEnum.DOWN);
	ComboDialog dialog;
	int style = BWTEnum.COMBOBOX_DROPDOWN;

	public JCComboBox() {
		this(null, null);
	}

	public JCComboBox(Applet applet, String name) {
		super(applet, name);
		setLayout(new BorderLayout());
		arrow.addActionListener(this);
		arrow.setFocusable(false);
		setStyle(style);
		if (applet != null) ComboBoxConverter.getParams(this);
	}

	public int getStyle() {
		return style;
	}

	public void setStyle(int style) {
		ComboBoxConverter.checkStyle(style);
		hideList();
		this.style = style;
		removeAll();
		add("Center", text);
		add(style == BWTEnum.COMBOBOX_SIMPLE ? "South" : "East",
			style == BWTEnum.COMBOBOX_SIMPLE ? (Component) list : arrow);
		text.setEditable(style != BWTEnum.COMBOBOX_DROPDOWN_LIST);
		validate();
	}

	public void addItem(Object item) {
		list.addItem(item);
	}

	public String getText() {
		return text.getText();
	}

	public void setText(String s) {
		text.setText(s);
	}

	/** Pops the list up under the field, its row for the field's text selected. */
	public void showListAction(JCActionEvent ev) {
		if (style == BWTEnum.COMBOBOX_SIMPLE) return;
		if (dialog == null) {
			Component c = this;
			while (c != null && !(c instanceof Frame)) c = c.getParent();
			dialog = new ComboDialog(this, (Frame) c);
			dialog.add("Center", list);
		}
		int row = list.getItems().indexOf(text.getText());
		list.select(row);
		list.list.focus_row = Math.max(row, 0);
		dialog.pack();
		dialog.setSize(Math.max(getSize().width, dialog.getSize().width), dialog.getSize().height);
		dialog.setVisible(true);
		Point p = getLocationOnScreen();
		dialog.setLocation(p.x, p.y + getSize().height);
		list.list.requestFocus();
		list.list.makeVisible(list.list.focus_row);
	}

	public void hideList() {
		if (dialog != null && dialog.isVisible()) {
			boolean focus = list.list.hasFocus();
			dialog.setVisible(false);
			if (focus) text.requestFocus();
		}
	}

	void choose(Object item) {
		text.setText(item.toString());
		hideList();
	}

	public void actionPerformed(JCActionEvent ev) {
		showListAction(ev);
	}
}
