package com.pelberel.nm.frontend.commands;

/**
 * An <CODE>Memento</CODE> interface. This is an interface that
 * should be implemented by any class that can be used to restore
 * and retrieve command information.
 *
 *
 */
public interface Memento
{
}
