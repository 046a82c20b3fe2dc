package com.pelberel.util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This class is an ActionListener ! So it gives the very same easy interface
 * to AWT components while providing the Command pattern flexibility at the
 * Command level.
 *
 */
public class ActionListenerCommandAdapter implements ActionListener
{
	private Command command;
	private CommandProvider provider;
	private String commandID;

	public ActionListenerCommandAdapter(Command c)
	{
		command = c;
	}

	public ActionListenerCommandAdapter(String commandID, CommandProvider provider)
	{
		this.provider = provider;
		this.commandID = commandID;
	}

	public void actionPerformed(ActionEvent e)
	{
		// Provider mode wins whenever both provider and ID are set. With neither a provider nor a
		// command, an event does nothing.
		if ((provider != null) && (commandID != null)) 
		{
			provider.execute(commandID);
 		} 
 		else if ( command != null ) 
 		{
			command.execute();
		}
	}

	/**
	 * Sets the command and returns the previous one (or the provider's command when a provider is used)
	 */
	public Command setCommand(Command c)
	{
		Command tmpCommand = command;
		command = c;
		// In provider mode the returned command comes from the provider, not from the field just
		// replaced.
		if ((provider != null) && (commandID != null)) 
		{
			return provider.getCommand(commandID);
 		} 
 		else if (tmpCommand != null)
		{
			return tmpCommand;
 		} 
 		else 
 		{
			return null;
		}
	}
}
