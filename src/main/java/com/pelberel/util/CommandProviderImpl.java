package com.pelberel.util;

import java.util.Hashtable;

/**
 * This class is able to provide Commands that can be executed and/or retrieved.
 * 
 */
public class CommandProviderImpl implements CommandProvider
{
	private Hashtable commands;

	public CommandProviderImpl()
	{
		super();

		commands = new Hashtable(20);
	}

	public Command getCommand(String commandID)
	{
		Object tmpCommand = commands.get(commandID);
		// An entry that is missing or is not a Command reads as null.
		if ((tmpCommand != null) && (tmpCommand instanceof Command))
		{
			return (Command)tmpCommand;
 		} 
 		else
		{
			return null;
		}
	}

	/**
	 * This method is such that you need to get back the command previously set
	 * prior to calling the command execute.
	 */
	public Command setCommand(String commandID, Command command)
	{
		// Removing first captures the previous entry to hand back. A null ID or a null command
		// throws NullPointerException from Hashtable.
		Object tmpCommand = commands.remove(commandID);
		commands.put(commandID, command);

		if ((tmpCommand != null) && (tmpCommand instanceof Command))
		{
			return (Command)tmpCommand;
 		} 
 		else 
 		{
			return null;
		}
	}

	/**
	 * executes the command registered under commandID, returns false if there is none
	 */
	public boolean execute(String commandID)
	{
		Command tmpCommand = getCommand(commandID);
		// An unknown ID is reported through the return value, not thrown.
		if (tmpCommand == null) return false;

		tmpCommand.execute();

		return true;
	}
	
}
