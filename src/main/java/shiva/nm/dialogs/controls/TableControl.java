/*
 * Sets up a multi-column list with the given headings as column buttons, a white list,
 * white-on-blue selection and header height 20.
 */
package shiva.nm.dialogs.controls;

import java.awt.Color;

import shiva.jclass.bwt.JCMultiColumnList;

public class TableControl extends JCMultiColumnList
{
	public TableControl(String [] listHeadings)
	{
		super();
		getList().setBackground(Color.white);
		setColumnButtons(listHeadings);
		getList().setHighlightThickness(0);
		setSelectedForeground(Color.white);
		setSelectedBackground(Color.blue);
		getHeader().setPreferredSize(-999, 20);
	}
}
