/*
 * Lets commands register with a manager and route execution through it.
 */
package com.pelberel.nm.frontend.commands;

public interface CommandManagerIF
{
    public void addCommand(Command command);
    public boolean executeCommand(Command command);
    public boolean canExecute(Command command);
}
