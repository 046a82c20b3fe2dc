package shiva.nm.dialogs.utils;

import java.awt.Panel;

/**
* Panel that remembers the enabled state of its components when it is disabled
* and restores that state when it is enabled again.
*/
public class MyPanel extends Panel
{
	private boolean[] compStates;
	
	public synchronized void setEnabled(boolean b)
	{
		if(b == false)
		{
			// Returning early keeps a second disable from overwriting the saved states with all
			// false.
			if (isEnabled() == false)
				return;
			super.setEnabled(false);
			if (compStates == null || compStates.length < getComponentCount())
				compStates = new boolean[getComponentCount()];
				
			for (int n=0;n<getComponentCount();n++)
			{
				compStates[n]=getComponent(n).isEnabled();
				getComponent(n).setEnabled(false);
			}
		}
		else
		{
			if (isEnabled())
				return;
			super.setEnabled(true);
			// With no saved states, enabling turns every component on.
			if (compStates == null)
				for (int n=0;n<getComponentCount();n++)
					getComponent(n).setEnabled(true);
			else
				for (int n=0;n<getComponentCount();n++)
				{
					// Components that were disabled before the panel was disabled stay disabled; one
					// added since then has no saved state and is turned on.
					if (n >= compStates.length || compStates[n])
						getComponent(n).setEnabled(true);
				}
		}
	}
}
