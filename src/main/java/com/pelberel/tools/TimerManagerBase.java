package com.pelberel.tools;

import com.pelberel.util.debug.Debug;

import java.util.Vector;

/**
 * TimerManagerBase sends timer events to registered listeners, each at its own interval.
 */
public class TimerManagerBase
{
/**
 * Interval in milliseconds that addTimerListener(listener) uses when none is given.
 */
public static long DEFAULT_INTERVAL = 500L; //500
public static long MINIMUM_INTERVAL = 50L; //50

/**
 * Pairs a listener with its interval and the time since its last event or interval change.
 */
class ListenerEntry
{
private Object _listener;
private long _interval;
private TimeSpan _timeSpan;

public ListenerEntry(final Object listener, final long interval)
{

_listener = listener;
setInterval(interval);

}

public long getInterval() { return _interval; }

public long getElapsedTime() { return _timeSpan.elapsed(); }

public TimerListener getListener() { return (TimerListener)_listener; }

public void reset() { _timeSpan = new TimeSpan(); }

public void setInterval(final long interval)
{
    // Intervals below MINIMUM_INTERVAL are raised to it, so 10 becomes 50. Setting an interval
    // also restarts the entry's timing.
    _interval = interval < MINIMUM_INTERVAL ? MINIMUM_INTERVAL : interval;
    reset();
}

public String toString() {
return new StringBuffer("TimerListener entry : Listener : ").append(getListener().getClass().getName()).append(" / ").append(getInterval()).toString();
}
}

/**
 * The one thread per manager. It sleeps for the smallest interval, then fires every entry whose
 * own interval has elapsed.
 */
static class TimerThread extends Thread
{
private TimerManagerBase manager;
private Object _sleepLOCK;
private boolean _isSleeping;

public TimerThread(TimerManagerBase manager, final String name)
{
    super(new StringBuffer("TimerManagerBase::").append(name).toString());
    this.manager = manager;
    _sleepLOCK = new Object();
    _isSleeping = false;
}

public void run()
{
int currentIndex = 0;
boolean doEntry;
ListenerEntry entry;
Vector cloned = null;

while(true) //forever
{
// With no listeners the thread waits until setMinResolution notifies it. Both hold the manager's
// lock, so a listener added after the check cannot notify before the wait.
synchronized(manager)
{
    while (manager._listeners.size() == 0)
        try { manager.wait(); } catch(InterruptedException e) {}
}

try
{
    setSleeping(true);
    long res = manager.getMinResolution();
    if(res < 0)
    {
        // -1 means no listener is registered. Falling back to MINIMUM_INTERVAL keeps the value
        // passed to Thread.sleep from being negative.
        res = MINIMUM_INTERVAL;
        System.out.println("resolution is -1 in TimerManagerBase");
    }
    // An interrupt from setMinResolution wakes the thread early when a shorter interval arrives.
    // The exception is swallowed so the loop goes on.
    Thread.sleep(res);
}
catch(InterruptedException e)
{
}
setSleeping(false);

// the lock is only held while copying, not while listeners run
{synchronized(manager._listeners)
                  {
            // Listeners run on a snapshot, so a listener can add or remove listeners from its
            // callback without disturbing this loop.
            cloned = (Vector)manager._listeners.clone();
            currentIndex = 0;
        }

        for (int i = currentIndex; i < cloned.size(); i++)
        {
            currentIndex = i;
            entry = (ListenerEntry)cloned.elementAt(i);

            synchronized(manager._listeners)
                      {
            // Skips entries removed since the snapshot was taken.
            doEntry = manager._listeners.contains(entry);
        }

        if (doEntry && entry.getElapsedTime() >= entry.getInterval())
            {
                try
                {
                                                                // Checks happen only after each sleep, so the
                                                                // elapsed time passed here can exceed the interval.
                                                                entry.getListener().processTimerEvent(
                                            new TimerEvent(manager, entry.getInterval(), entry.getElapsedTime()));
                }
                catch(Exception e)
                {
                                    // A failing listener is logged and its timer is still reset,
                                    // so the other entries keep getting events.
                                    String logmsg = new StringBuffer("TimerManagerBase caught ").append(e.toString()).append(" while processing timer event on ").append(entry.toString()).toString();
                    System.out.println(logmsg);
                    Debug.log(logmsg);
                }

                entry.reset();
            }
        }
    }
}
}

private void setSleeping(boolean sleep)
{
synchronized(_sleepLOCK)
{
    _isSleeping = sleep;
}
}

protected boolean isSleeping()
{
boolean val;

synchronized(_sleepLOCK)
{
    val = _isSleeping;
}
return val;
}
}

/**
 * Entries are kept in ascending interval order, so element 0 always holds the smallest interval.
 */
private Vector _listeners = new Vector(10, 5);

private TimerThread _timerThread;

private long _minResolution;
private boolean daemon = true;

public TimerManagerBase()
{
// The thread is created here but only started when the first listener is added.
_timerThread = new TimerThread(this, toString());
setMinResolution(-1);
}

public void setDaemon(boolean daemon) {
    this.daemon = daemon;
}

public boolean isDaemon() {
    return daemon;
}

public void cleanup()
{
// Only non-daemon managers are torn down. A daemon thread is left to end with the VM.
if (_timerThread != null && !isDaemon())
{
    if (_timerThread.isAlive())
        _timerThread.stop();
    _timerThread = null;
    _listeners.removeAllElements();

    System.gc();
}
}

public long getInterval(TimerListener listener)
{
ListenerEntry listenerEntry = getEntry(listener);

if (listenerEntry != null)
{
    return listenerEntry.getInterval();
}
else
{
    // -1 when the listener is not registered.
    return -1;
}
}

/**
 * Adds a timer listener with the interval DEFAULT_INTERVAL.
 * @param Object listener : TimerListener to add to the list.
 */
public void addTimerListener(TimerListener listener)
throws IllegalArgumentException
{
addTimerListener(listener, DEFAULT_INTERVAL);
}

/**
 * Adds a timer listener with the given interval
 * @param Object listener : TimerListener to add to the list.
 * @param long interval : The interval in milliseconds between timer events.
 */
public synchronized void addTimerListener(TimerListener listener, long interval)
throws IllegalArgumentException
{
ListenerEntry entry = new ListenerEntry(listener, interval);
boolean inserted = false;

synchronized(_listeners)
          {
    for(int i = 0; i < _listeners.size(); i++)
    {
        // The new entry goes before the first larger interval, so entries with equal intervals
        // keep their insertion order.
        if(((ListenerEntry)_listeners.elementAt(i)).getInterval() > interval)
        {
            _listeners.insertElementAt(entry, i);
            inserted = true;
            break;
        }
    }

    if(!inserted)
    {
        _listeners.addElement(entry);
    }
}

// The head of the sorted list gives the new minimum resolution.
setMinResolution(((ListenerEntry)_listeners.elementAt(0)).getInterval());
}

/**
 * Removes a timer listener from the list.
 * @param Object listener : TimerListener to remove from the list.
 */
public synchronized void removeTimerListener(TimerListener listener)
{
ListenerEntry listenerEntry = getEntry(listener);

if(listenerEntry != null)
{
    _listeners.removeElement(listenerEntry);
    // -1 signals an empty list, so the thread waits on its next pass.
    setMinResolution(
                      _listeners.size() == 0 ? -1 :
                      ((ListenerEntry)_listeners.elementAt(0)).getInterval());
}
}

private ListenerEntry getEntry(TimerListener listener)
{synchronized(_listeners)
           {
    ListenerEntry currEntry = null;

    for(int i = 0; i < _listeners.size(); i++)
    {
        currEntry = (ListenerEntry)_listeners.elementAt(i);
        // Listeners are matched by identity, not equals().
        if(currEntry.getListener() == listener)
            return currEntry;
        }

        return null;
    }
}

/**
 * -1 on a live thread is only recorded. From -1, the thread is started the first time and woken
 * afterwards. A smaller value wakes the thread and interrupts its sleep so the shorter period
 * applies at once. A larger value than the current one is not recorded.
 */
private synchronized void setMinResolution(long min)
{
if(min == -1 && _timerThread.isAlive())
{
    _minResolution = min;
}
else if(getMinResolution() == -1)
{
    _minResolution = min;
    if(_timerThread.isAlive())
    {
        notify();
    }
    else
    {
        _timerThread.setDaemon(isDaemon());
        _timerThread.start();
    }
}
else if(min < getMinResolution())
{
    _minResolution = min;
    notify();
    if(_timerThread.isSleeping())
        _timerThread.interrupt();
}
}

private synchronized long getMinResolution()
{
return _minResolution;
}
}
