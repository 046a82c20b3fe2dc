package shiva.nm.dialogs.utils;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;

public abstract class OurDialog extends Dialog
{
	Thread mainThread;
	boolean finishing, suspended;
	boolean modal, blocking=true;
	
	public void cleanup()
	{
    mainThread = null;
		removeAll();
		System.gc();
	}

	public OurDialog(Frame parent, boolean m)
	{
		super(parent,m);
		modal = m;
	}
	
	public OurDialog(Frame parent, String title,
					 boolean m)
	{
		this(parent,title,m,true);
	}	

	public OurDialog(Frame parent, String title,
					 boolean m, boolean block)
	{
		super(parent,title,m);
		modal = m;
		blocking = block;
	}
	
	public void setBlocking(boolean block) {blocking = block;}
	
	public void setVisible(boolean b)
	{

		if(b) 
		{
			// Center us on our parent
			Dimension frameSize = getParent().getSize();
			Point frameLoc = getParent().getLocation();
			Dimension mySize = getSize();
			// Centers on the parent. Example: parent at (100,100) sized 800x600 and dialog 200x100
			// give x=100+400-100=400 and y=100+300-50=350.
			int x = frameLoc.x + (frameSize.width / 2) - (mySize.width / 2);
			int y = frameLoc.y + (frameSize.height / 2) - (mySize.height / 2);
			setBounds(x,y, getSize().width, getSize().height);
			if ( !modal || !blocking )
				super.setVisible(true);
			else
			{
				// A modal blocking dialog keeps the calling thread waiting until setVisible(false)
				// wakes it.
				mainThread = Thread.currentThread();
				finishing = suspended = false;
				super.setVisible(true);
				// finishing is checked, under the same lock as setVisible(false) sets it, because
				// the dialog may already have been hidden during super.setVisible(true).
				synchronized (this)
				{
					while ( !finishing )		// not yet hidden again
					{
						suspended = true;
						try { wait(); } catch (InterruptedException e) {}	// stop until the dialog is hidden
					}
				}	
			}
		}
		else
		{
			super.setVisible(false);
			if ( modal && blocking )
			{
				synchronized (this)
				{
					finishing = true;
					// The thread is woken only if it is actually waiting.
					if ( suspended )
						notifyAll();
				}
			}	
		}	
	}

	public void pack()
	{
		super.pack();
	}
	
	
}
