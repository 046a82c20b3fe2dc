package com.pelberel.tools;

import java.util.Vector;

/**
 *	Spawns a Thread which ask error sources if they want to handle their errors.
 *	At time of error, the faulty component referrer Object calls ErrorQueue#postError(ErrorRecord)
 */
public class ErrorQueue extends Thread
{
	/**
	 * Static, so every ErrorQueue shares one list, and a polling thread is started when a record
	 * arrives in the empty list.
	 */
	private static Vector errors = new Vector();

	String name;

	public ErrorQueue(String name)
	{
		super(name);

		this.name = name;
	}

	public void run()
	{
		// Each pass delivers only the records whose source accepts them, then waits 3 seconds
		// before offering the rest again.
		while(errors.size() != 0)
		{
			for(int i = 0; i < errors.size(); i++)
			{
				if(((ErrorRecord)errors.elementAt(i)).getSource().isReadyToHandleError((ErrorRecord)errors.elementAt(i)))
				{
					( (ErrorRecord)errors.elementAt(i)).getSource().errorOccured( (ErrorRecord)errors.elementAt(i));

					// Locked with postError, so a record posted now either keeps this thread
					// going or starts the next one.
					synchronized(errors)
					{
						errors.removeElementAt(i--);

						// Autokill when no more error to watch
						if(errors.size() == 0)
							stop();
					}
                }
            }

            try 
			{
				Thread.sleep(3000);
            }
            catch (InterruptedException e) 
			{
			}
        }
		stop();
	}

	public void postError(ErrorRecord error)
	{
		synchronized(errors)
		{
			// Queue the error record
			errors.addElement(error);

			// Start me if not already exists
			if(errors.size() == 1)
				new ErrorQueue( name ).start();
		}
    }
}
