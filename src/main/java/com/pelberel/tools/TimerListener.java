/*
 * Receives TimerEvent objects through its single callback method.
 */
package com.pelberel.tools;

/**
 *  TimerListener
 *
 */
public interface TimerListener
{
    public void processTimerEvent( TimerEvent e );
}
