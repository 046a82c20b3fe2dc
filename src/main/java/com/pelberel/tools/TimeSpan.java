/*
 * Measures wall-clock milliseconds from construction or reset; stopTiming freezes the reading and
 * resumeTiming unfreezes it.
 */
package com.pelberel.tools;

/**
 * Performance measurement class.
 */
public class TimeSpan
{
    private long start;
    private long end;

    public TimeSpan()
    {
        end = -1;
        start = System.currentTimeMillis();
    }
    
    public final long elapsed()
    {
        // An end of -1 marks a running span. For example, start 1000 and stop at 1250 gives 250.
        // Resuming keeps the old start, so paused time is counted again.
        if ( end == -1 )
            return (System.currentTimeMillis() - start); 
        else
            return end - start;
    }
    
    public final String elapsedAsString()
    {
        return new Long( elapsed() ).toString();
    }
    
    public void stopTiming()
    {
        end = System.currentTimeMillis();
    }
    
    public void resumeTiming()
    {
        end = -1;
    }
    
    public void reset()
    {
        start = System.currentTimeMillis();
        end = -1;
    }
    
    public String toString()
    {
        return elapsedAsString() + " ms";
    }
}
