/*
 * Panel holding one LFWrappingLabel that fills it, used as the message area of a MessageBox; it
 * pads the label with fixed 10-pixel insets and reports a size one text line taller than the label
 * needs.
 */
package shiva.nm.dialogs.utils;

import com.pelberel.util.AWTUtil;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Panel;

import shiva.nm.dialogs.edit.LFWrappingLabel;

public class MessageLabel extends Panel
{
	private LFWrappingLabel msgLabel;

	public MessageLabel(String message)
	{
		msgLabel = new LFWrappingLabel(message);
		setLayout(new GridBagLayout());
		AWTUtil.constrain(	this, msgLabel, -1, -1, 0, 1, GridBagConstraints.BOTH,
							GridBagConstraints.WEST, 0.0, 1.0, 0, 0, 0, 0);
	}
	
	public void setMessage(String message)
	{
		remove(msgLabel);
		msgLabel = new LFWrappingLabel(message);
		AWTUtil.constrain(	this, msgLabel, -1, -1, 0, 1, GridBagConstraints.BOTH,
							GridBagConstraints.WEST, 0.0, 1.0, 0, 0, 0, 0);
	}
	
	public Insets getInsets()
	{
		return new Insets(10, 10, 10, 10);
	}
	
	/**
	 * Label minimum plus one font line plus insets: a 180x30 label with a 15-pixel line height
	 * gives 200x65. The extra line is skipped while no font metrics are available.
	 */
	public Dimension getMinimumSize()
	{
		Dimension d = msgLabel.getMinimumSize();
		FontMetrics fm = getFontMetrics(getFont());
		if(fm != null)
			d.height += fm.getHeight();
		return new Dimension(d.width+getInsets().left+getInsets().right,
		                     d.height+getInsets().top+getInsets().bottom);
	}

	public Dimension getPreferredSize()
	{
		return getMinimumSize();
	}
}
