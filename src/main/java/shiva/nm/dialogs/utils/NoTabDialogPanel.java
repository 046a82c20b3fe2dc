package shiva.nm.dialogs.utils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Panel;

/**
 * 	Dialog panel holding a single DialogPanel without tabs.
 */
public class NoTabDialogPanel extends TabDialogPanel
{
	Panel card;
	public DialogPanel panel;
	
	public boolean dispose()
	{
		// The contained panel is disposed before the superclass releases its own resources.
		card = null;
		if(panel != null)
		{
			panel.dispose();
			panel = null;
		}
		return super.dispose();
	}

	public NoTabDialogPanel()
	{
		super();
		// set the colours
		setBackground(Color.lightGray);

		// create the panel
		setLayout(new BorderLayout());
		
		// create the card holder
		card = new Panel();
		card.setLayout(new BorderLayout());
		
		// add card to parent
		add("Center",card);
	}
	
	public void addPanel(String panelName,DialogPanel DPanel)
	{
		// The card has a BorderLayout, so each call replaces the visible panel; only the last one
		// is kept in 'panel'.
		card.add("Center",DPanel);
		panel = DPanel;

		// set current panel if not already set
		if (curPanel == null)
			curPanel = new String(panelName);
	
		// tell the panel about the parent and its name
		DPanel.setParentPanel(this, panelName);
	}
	
	/**
	 * Does nothing, because only one panel is ever shown.
	 */
	public void selectPanel(String panelName)
	{
	}

	public boolean CreateControls()
	{
		// addPanel must have been called first; 'panel' is used without a null check.
		if(!panel.CreateControls()) return false;
		return true;
	}
	
	public boolean InitialisePanels()
	{
		if(!panel.InitialiseControls()) return false;
		return true;
	}

	public boolean OKClicked()
	{
		// OKClicked runs only after checkControls passes; false from either keeps the dialog from
		// accepting.
		if(!panel.checkControls()) return false;
		if(!panel.OKClicked()) return false;
		return true;
	}
	
	public boolean CancelClicked()
	{
		if(!panel.CancelClicked()) return false;
		return true;
	}
	
	public void HelpClicked()
	{
		panel.HelpClicked();
	}
	
	public synchronized void setFont(Font f)
	{
		super.setFont(f);
		invalidate();
		repaint();
	}
	
	public Dimension getMinimumSize()
	{
		// The size is the card's alone; this panel adds nothing to it.
		return card.getMinimumSize();
	}

	public Dimension getPreferredSize()
	{
		return getMinimumSize();
	}
	
}
