/*
 * Stands in for the widget family's combo box list: the JCList of a JCComboBox, drawn by a
 * ComboListComponent. Selecting a row (click or space) or Enter chooses that item; a pop-up
 * list closes when it loses the focus.
 */
package shiva.jclass.bwt;

class ComboList extends JCList implements JCListListener, JCActionListener {
	JCComboBox box;

	ComboList(JCComboBox box) {
		this.box = box;
		addItemListener(this);
		addActionListener(this);
	}

	JCListComponent createList() {
		return new ComboListComponent(this);
	}

	void lostFocus() {
		if (box.style != BWTEnum.COMBOBOX_SIMPLE) box.hideList();
	}

	public void itemStateChanged(JCItemEvent e) {
		if (e.getStateChange() == JCItemEvent.SELECTED) box.choose(e.getItem());
	}

	public void listItemSelectBegin(JCListEvent e) {
	}

	public void listItemSelectEnd(JCListEvent e) {
	}

	public void actionPerformed(JCActionEvent e) {
		if (list.focus_row < list.items.size()) box.choose(list.items.elementAt(list.focus_row));
	}
}
