package com.pelberel.tools.sort;

/** A SortContainer is an abstract class that should be extended to create your own collection by simply implementing
*   the methods size(), elementAt() and setElementAt().
*   The main operation of this class is one of those methods : sort(), sort(SortAlgorithm), blockingSort(), blockingSort(SortAlgorithm).
*   Blocking means that the current thread will wait for the execution of the algorithm else it will return immediately after having set the new algorithm.
*   <p>Note : calling other methods while a background sort is running may lead to unpredictable results.
<p>The default constructor sets no algorithm; setAlgorithm() must then be called before sorting.
*/
public abstract class SortContainer implements Cloneable
{
/**
 * null until setAlgorithm is called. The sorting methods then throw NullPointerException.
 */
protected SortAlgorithm algorithm; //the sort algorithm to use internally, if not set, induces a later user choice

public SortContainer() {}
public SortContainer(SortAlgorithm alg) { setAlgorithm(alg); }

public abstract Sortable elementAt(int i);
public abstract void setElementAt(Sortable obj, int i);
public abstract int size();

/** Try to sort in the background using the current algorithm
@throws IllegalThreadStateException if an exception should occur with the threaded execution */
public void sort() throws IllegalThreadStateException { getAlgorithm().sort(true); }

/** Sort using an algorithm.
*The running algorithm will be stopped if it has been previously set. */
public void sort(SortAlgorithm alg) throws IllegalThreadStateException
{
// setAlgorithm stops a previous algorithm that is still sorting.
setAlgorithm(alg);
sort();
}

/** Waits until this algorithm invocation is over. Be warned, this method is a hazardous thing !
@throw IllegalThreadStateException : if this algorithm was not called in background mode (sort(true) */
public void waitForSorting() throws IllegalThreadStateException
{
// Throws IllegalThreadStateException unless the current algorithm was started with sort(true).
getAlgorithm().join();
}

/** Sorts in the current thread using the current algorithm. */
public void blockingSort() { getAlgorithm().sort(false); }

/** Sorts in the current thread using the given algorithm.
*	The same as <code>setAlgorithm(alg); blockingSort();</code>
@param alg : the algorithm to set */
public void blockingSort(SortAlgorithm alg) throws IllegalThreadStateException
{
setAlgorithm(alg);
blockingSort();
}

/** Ask if a sorting is operating now. */
public boolean isSorting() { return (algorithm == null) ? false : algorithm.isAlive(); }

/** The time spent by the current algorithm in ms */
public final long sortingTime() { return getAlgorithm().elapsedTime(); }

public final SortAlgorithm getAlgorithm()
{
    // Fails with a message naming this container rather than a bare NullPointerException.
    if(algorithm == null) throw new NullPointerException(new StringBuffer().append(this).append(" : no algorithm set").toString());
    return algorithm;
}

/**Set this algorithm. Stops the previous algorithm if it was set */
public void setAlgorithm(SortAlgorithm alg) throws IllegalThreadStateException
{
if(alg == null) throw new NullPointerException(new StringBuffer().append(this).append(" : null algorithm !").toString());

// Only a running algorithm is stopped. An idle one is just replaced.
if(isSorting()) algorithm.stop();

algorithm = alg;
// Attaching moves the algorithm to this container, so an algorithm shared between containers sorts
// only the last one set.
algorithm.setContainer(this);
}

/** The clone shares the algorithm of this container, which is then attached to the clone.
*   The class of 'this' should override this method to clone the structure of the underlying collection.
*    @see java.lang.Cloneable */
public Object clone()
{
try {
    SortContainer c = (SortContainer)super.clone();

    // The shared algorithm is re-attached to the clone, so sorting through it afterwards works on
    // the clone.
    if(algorithm != null) c.setAlgorithm(algorithm);
    return c;
} catch (CloneNotSupportedException e) {
// Unreachable, since this class implements Cloneable.
throw new InternalError(e.toString());
}
}
}
