package com.pelberel.util;

import java.util.Vector;

/**
 * Blocking FIFO queue
 */ 
public class SyncQueue 
{
    private Vector queue = new Vector();

    public SyncQueue()
    {
    }
	  
    /**
     * waits until an object is available and removes it from the queue
     * @exception InterruptedException if interrupted while waiting
     */	  
    public Object get() throws InterruptedException 
    {	  	
        Object retVal = null;
	  	
        synchronized(queue) 
        {
            // A loop, not an if: notifyAll wakes every reader, and the element may be gone by the
            // time this one holds the lock.
            while (queue.isEmpty()) 
            {
                queue.wait();
            }
	  	 	
            retVal = queue.firstElement();
            // The first element is the one removed, which keeps FIFO order.
            queue.removeElement(retVal); 
            return retVal;			   
        }
    }

    /**
     * adds an object and wakes up the waiting readers
     */	  
    public void put(Object o) 
    {
        synchronized(queue) 
        {
            queue.addElement(o);
            // Wakes every reader; those that find the queue empty wait again.
            queue.notifyAll();
        }
    }
	
}
