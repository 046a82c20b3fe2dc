/*
 * Empty TimerListener base; subclasses override processTimerEvent as needed.
 */
package com.pelberel.tools;

public abstract class TimerListenerAdapter implements TimerListener
{
    public void processTimerEvent(TimerEvent e) {}
}
