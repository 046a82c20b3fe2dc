/*
 * Carries a timer's configured interval and its actually elapsed time to listeners; both are -1
 * when only a source is given.
 */
package com.pelberel.tools;

import java.util.EventObject;

/**
 *  Event fired by a timer for animation or task processing actions
 *
 */
public class TimerEvent extends EventObject
{
    private long _interval = -1;
    private long _elapsed = -1;
    
    public TimerEvent( Object source, long interval, long elapsed )
    {
        super( source );
        _interval = interval;
        _elapsed = elapsed;
    }

    public TimerEvent( Object source )
    {
        this( source, -1, -1 );
    }
    
    public long getInterval()
    {
        return _interval; 
    }
    
    public long getElapsedTime()
    {
        return _elapsed;
    }
    
    public long timeDiff()
    {
        // Gives elapsed minus interval. For example, interval 40 and elapsed 55 give 15, and the
        // one-argument constructor gives 0.
        return ( _elapsed - _interval );
    }
    
    public String toString()
    {
        return getClass().getName() +
            " [Source = " + super.getSource() +
            ", Interval = " + _interval +
            ", Elapsed = " + _elapsed + "]";
    }

}
