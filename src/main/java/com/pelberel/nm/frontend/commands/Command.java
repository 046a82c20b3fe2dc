/*
 * Base class for undoable commands: each instance registers with its manager when constructed, and
 * execute hands itself to the manager, which decides whether executeCommand runs. Undo is offered
 * only once a memento has been stored.
 */
package com.pelberel.nm.frontend.commands;

/** 
 *  Abstract <CODE>Command</CODE> class can be used to construct an Undo and
 *  Redo Manager.
 *
 */
public abstract class Command {	
		
    protected CommandManagerIF commandManager;
    protected Memento memento;
    protected MementoImplementor mementoImplementor;	
	

    public Command(CommandManagerIF commandManager) {
	this.commandManager = commandManager;
	// Registration happens before any subclass constructor body runs, so addCommand must not rely
	// on subclass fields.
	commandManager.addCommand(this);
    }	

	
    public abstract boolean canExecute();	
		
    abstract public StringResources getStringResources();
			
	
    public final boolean execute() {
	return commandManager.executeCommand(this);	
    }
    public abstract boolean executeCommand();
		
    public boolean canUndo() {
	return (memento != null);			
    }		
	
	
    public abstract boolean undo();

}
