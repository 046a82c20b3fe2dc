/*
 * Holds named DialogPanel pages, shown one at a time in a CardPanel under a row of tabs, and fans
 * the dialog's OK, Cancel, Help and setup calls out to them. Pages are registered with addPanel;
 * create then runs every page's CreateControls and, only if all succeed, their InitialisePanels.
 * OKClicked validates every page before letting any page apply its values. The owning OCHDialog or
 * OCHPanel is stored in parent.
 */
package shiva.nm.dialogs.utils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.Enumeration;
import java.util.Hashtable;

import galtatia.CardPanel;

import shiva.nm.core.Disposable;

/**
* Class is the container for 
* directing the calls to the individual dialog panels
*/

public class TabDialogPanel  extends MyPanel  implements Disposable
{
	public boolean dispose()
	{
		cards = null;
		tabs = null;
		if ( panels != null )
			{
        panels.clear();
				panels = null; 
			}
		curPanel = null;
		parent =  null;
		removeAll();
		System.gc();

		return(true);
	}

  CardPanel cards;
  TabDialogRow tabs;
  protected Hashtable panels;
  String curPanel;
  public Object parent;

  public TabDialogPanel()
  {
    setBackground(Color.lightGray);
    setLayout(new BorderLayout());
    cards = new CardPanel();
    tabs = new TabDialogRow(this);
    // Initial capacity 10 with load factor 0.75, so the table grows once it holds more than 7
    // pages.
    panels = new Hashtable(10,(float)0.75);
    add("North",tabs);
    add("Center",cards);
  }

  public Enumeration elements() { return panels.elements(); }
  
  
  
  public boolean create()
  {
	  return  CreateControls() && InitialisePanels();
  } 
  

  

  public void addPanel(String panelName, DialogPanel DPanel)
  {
    tabs.addTab(panelName);
    cards.addPage(panelName,DPanel);
    panels.put(panelName,DPanel);
    // The first page added becomes the current one; later additions leave the selection alone.
    if ( curPanel == null )
      curPanel = new String(panelName);
    DPanel.setParentPanel(this,panelName);
  }

  public void selectPanel(String panelName)
  {
    // Unknown names are ignored, leaving tabs, cards and curPanel unchanged.
    if ( !panels.containsKey(panelName) ) return;
    tabs.selectTab(panelName);
    cards.selectPage(panelName);
    // notify Panel
    ((DialogPanel)(panels.get(curPanel))).LostFocus();
    ((DialogPanel)(panels.get(panelName))).GotFocus();
    // Fire an action event so parent Dialog can update buttons
    ActionEvent action = new ActionEvent(this,ActionEvent.ACTION_PERFORMED,panelName);
    dispatchEvent(action);
    // Updated last, so LostFocus above went to the previous page; reselecting the current page
    // calls LostFocus and then GotFocus on the same page.
    curPanel = panelName;
  }

  public void selectPanel(DialogPanel panel)
{
	String next;
  // Matches by identity; a page that was never added selects nothing.
  for(Enumeration e=panels.keys(); e.hasMoreElements(); )
	{
		next = (String)e.nextElement();
		if ( panels.get(next) == panel )
		{
			selectPanel(next);
			return;
		}	
	}  
}  
  
  
  public String whichPanel()
	{
  		return(curPanel);
	}
  

  public boolean CreateControls()
	{
		DialogPanel d;
		// Hashtable enumeration order is not the order pages were added, so pages are visited in
		// no guaranteed order.
		for(Enumeration e=panels.elements(); e.hasMoreElements() ; )
		{
			d = (DialogPanel)e.nextElement();
			if ( !d.CreateControls() )
				return(false);	
		}
		return(true);
	}
  
  public boolean InitialisePanels()
	{
		DialogPanel d;
		for(Enumeration e=panels.elements(); e.hasMoreElements() ; )
		{
			d = (DialogPanel)e.nextElement();
			if ( !d.InitialiseControls() )
				return(false);	
		}
		return(true);
	}


  public boolean OKClicked()
	{
	    DialogPanel d;
		// First pass: any failed checkControls returns false before any page's OKClicked runs.
		for(Enumeration e=panels.elements(); e.hasMoreElements() ;)
		{
			
			d = (DialogPanel)e.nextElement();
			if ( !d.checkControls() )
				return(false);
		}
	    
		// Second pass stops at the first page whose OKClicked returns false; pages after it are
		// not called.
		for(Enumeration e=panels.elements(); e.hasMoreElements() ;)
		{

			d = (DialogPanel)e.nextElement();
			if ( !d.OKClicked() )
				return(false);
		}
		return(true);
	}

  public boolean CancelClicked()
	{
	    DialogPanel d;
		for(Enumeration e=panels.elements(); e.hasMoreElements() ;) {
			d = (DialogPanel)e.nextElement();
			// One refusing page stops the loop and keeps the dialog open.
			if ( !d.CancelClicked() )
				return(false);
		}
    return(true);
	}

  public void HelpClicked()
	{
		((DialogPanel)(panels.get(curPanel))).HelpClicked();
	}	

  /* Method checkValues for class TabDialogPanel
		@return an empty string
	 */
	
  public String checkValues()
	{
		return("");
	}	
  
  public void setParentDialog(OCHDialog dialog)
	{ 
		parent = dialog;
	}
  
  public void setParentPanel(OCHPanel panel)
  {
	  parent = panel;
  }
  
  public synchronized void setBackground(Color c)
	{
		super.setBackground(c);
		repaint();
	}
	
  public synchronized void setForeground(Color c)
	{
		super.setForeground(c);
		repaint();
	}

	public synchronized void setFont(Font f)
	{
		super.setFont(f);
		// The tab row gets the same font, and invalidate makes the layout recompute its size.
		tabs.setFont(f);
		invalidate();
		repaint();
	}

	public Dimension getMinimumSize()
	{
		Dimension d1 = tabs.getMinimumSize();
		Dimension d2 = cards.getMinimumSize();
		// Sizes add in both directions: tabs of 200x20 and cards of 300x150 give 500x170.
		return new Dimension(d1.width + d2.width,
							d1.height + d2.height);
	}
	
	public Dimension getPreferredSize()
	{
		return getMinimumSize();
	}	
	

}
