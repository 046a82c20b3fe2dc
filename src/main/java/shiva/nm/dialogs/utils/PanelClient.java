package shiva.nm.dialogs.utils;

import java.awt.Panel;

/**
* Implemented by objects which want to know when a 
* panel has been closed.
* 
*/
public interface PanelClient
{
	/**
	Called when a panel is dismissed
	@param panel The panel being closed
	*/
	public void panelDismissed(Panel panel);
}
