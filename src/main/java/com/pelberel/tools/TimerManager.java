/*
 * Static facade over one shared TimerManagerBase, created lazily on the first listener
 * registration and reused afterwards. Listeners added without an interval get DEFAULT_INTERVAL.
 */
package com.pelberel.tools;

public class TimerManager
{

    private static TimerManagerBase _timer = null;

    protected TimerManager()
    { }

    public synchronized static void addTimerListener( TimerListener listener )
    {
        TimerManager.addTimerListener( listener, TimerManagerBase.DEFAULT_INTERVAL );
    }
    
    public synchronized static void addTimerListener( TimerListener listener, long interval )
    { 
        if( _timer == null ) { //lazy instantiation
            _timer = new TimerManagerBase();
        }
        
        _timer.addTimerListener( listener, interval );
    }
    
    public synchronized static void removeTimerListener( TimerListener listener )
    throws IllegalArgumentException
    {
        // _timer stays null until the first addTimerListener, so removal and getInterval need a
        // prior registration.
        _timer.removeTimerListener( listener );
    }
    
    public static long getInterval( TimerListener listener )
    throws IllegalArgumentException
    {
        return _timer.getInterval( listener );
    }
    
    protected void finalize()
    throws Throwable
    {
        if( _timer != null ) {
            // Cleans up and clears the shared timer, so a later registration creates a new one.
            _timer.cleanup();
            _timer = null;
        }
    }

}
