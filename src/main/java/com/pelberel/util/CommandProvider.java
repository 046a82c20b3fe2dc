package com.pelberel.util;

/**
 * This class may be used to externalize command creation from their only
 * utilization.
 * It is used by the ActionListenerCommandAdapter class to couple ActionListener
 * instantiation and command execution.
 * 
 */
public interface CommandProvider
{
	/**
	 * Looks up the command registered under commandID.
	 */
	Command getCommand(String commandID);

	/**
	 * This method is such that you need to get back the command previously set
	 * prior to calling the command execute.
	 */
	Command setCommand(String commandID, Command command);

	/**
	 * Runs the command registered under commandID; false means none was found.
	 */
	boolean execute(String commandID);

}
