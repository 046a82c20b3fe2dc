package com.pelberel.tools.sort;

import com.pelberel.tools.TimeSpan;

/** A sorting algorithm proposed for use with SortContainer objects.
*   <p> sortOnce() is to expend like the Runnable method run() : it must contain the basic implementation of the algorithm.
*   <p> The algorithm may run in the same thread as the one invoked (sort(false) ) or in a background thread (sort(true)).
*   @see SortContainer */
public abstract class SortAlgorithm implements Runnable
{
/**
 * Set by SortContainer.setAlgorithm. An algorithm serves the last container attached to it.
 */
private SortContainer container; //the array...
/**
 * Non-null only while a background run is pending or running.
 */
private Thread thread; //optional thread !
private boolean isRunning = false; //is a sort still running ?
private TimeSpan timing = new TimeSpan();

/** a basic method to override (as done all algorithms obviously */
protected abstract void sortOnce();
/** Method to override to control the end of sorting (useful in interactive and background mode (sortInThread) */
protected abstract boolean atEnd();

/** Brings the algorithm back to its first step; run() calls it before each sort. */
protected void reset() {}

/** Only used by SortContainer to attach itself to this algorithm */
protected final void setContainer(SortContainer c) { container = c; }

/**
Waits until this algorithm invocation is over. Be warned, this method is a hazardous thing !
<p>It may lead to wait forever, or the subclass must override method atEnd according to the number of times you want the algorithm to be invoked, if you have decided to create an interactive sorting algorithm.
@throw IllegalThreadStateException If this algorithm was not called in background mode (sort(true)
*/
protected final void join()
throws IllegalThreadStateException
{
// join is only meaningful after sort(true).
if(thread ==null)
    throw new IllegalThreadStateException(
            new StringBuffer().append(getClass().getName()).append(" : not in background mode").toString());

try { //wait until this algorithm is over.
    thread.join();
    } catch(InterruptedException e) {
        // An interrupted wait also stops the sort, leaving the container partly sorted.
        stop();
System.out.println(new StringBuffer().append(this).append(" : Interrupted : sorting not finished !").toString());
}
}

/** @return the array currently sorted */
protected final synchronized SortContainer getContainer() { return container; }
/** @return the element as the index in the sorted array */
protected final Sortable getElement(int i) { return getContainer().elementAt(i); }
/** Set the element as the index in the sorted array. */
protected final void setElement(Sortable elem, int i) { getContainer().setElementAt(elem, i); }

/**
 * The first element is read before anything is overwritten, then both positions are written.
 */
protected void swapObjects(int index1, int index2)
{
Sortable o = getContainer().elementAt(index1);
getContainer().setElementAt(getContainer().elementAt(index2), index1);
getContainer().setElementAt(o, index2);
}

/** @return the time this algo took (in millisecs) */
public long elapsedTime() { return timing.elapsed(); }

/** Runs the algorithm through the method run. End the algorithm.
*   @throws IllegalThreadStateException if background-running execution mode was previously launched. */
public final void sort(boolean backgroundRun) throws IllegalThreadStateException
{
if(backgroundRun)
{
    // One background run per instance at a time; once its thread has ended a new one may start.
    if(thread != null && thread.isAlive())
        throw new IllegalThreadStateException(
                    new StringBuffer().append(this).append(" : Create a new instance or wait until this sorting is finished").toString());

    thread = new Thread(this);
        thread.start();
}
else
{
    // Without a background run, the sort completes in the caller's thread before returning.
    run();
}
}

/** @return <B>true</B> if a sorting is operating now */
public final boolean isAlive() { return thread == null ? isRunning : (thread.isAlive() && isRunning); }

/** Stops this algorithm execution, this truncates the sorting and immediately stops the thread.
*   @see java.lang.Thread#stop
*/
public synchronized void stop()
{
// Clearing isRunning makes run() leave its loop after the current sortOnce.
isRunning = false;
// A run ending in its own thread keeps the reference, so waitForSorting still works after it.
if(thread != null && thread != Thread.currentThread()) {
    if(thread.isAlive()) thread.stop();
    thread = null;
}
}

/* Do not try to invoke this programmatically. */
public final void run() //send a new timer and set boolean 'running' !
{
// Set before the loop so that stop() from another thread can end it.
isRunning = true;

// Each run gets its own timing, so elapsedTime reports only the latest run.
timing = new TimeSpan();
reset();

while(!atEnd() && isRunning) sortOnce();

timing.stopTiming();
// Ends the run; the instance can run again.
stop();
}

/** @return the name of the sort algorithm and optionally "tm s ms" spent during sorting.  */
public String toString()
{
String ret = getClass().getName();

return isRunning ? new StringBuffer(ret).append(" : stopped").toString() :
new StringBuffer(ret).append(" : Sorting (").append(timing.toString()).append(")").toString();
}

/**
 * Stops any still-running sort when the instance is collected.
 */
public void finalize() throws Exception { stop(); }
}
