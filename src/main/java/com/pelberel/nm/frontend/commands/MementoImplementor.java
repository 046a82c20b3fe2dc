package com.pelberel.nm.frontend.commands;

/**
 * An <CODE>MementoImplementor</CODE> interface. This is an interface that
 * should be implemented by any class that can be used to restore
 * and retrieve command information.
 *
 *
 */
public interface MementoImplementor
{
    /**
     * Command.canUndo depends only on whether a Memento has been stored.
     */
    public Memento createMemento(Command command);
    public boolean setMemento(Memento memento);
}
