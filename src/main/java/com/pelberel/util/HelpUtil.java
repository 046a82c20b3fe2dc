package com.pelberel.util;

import com.pelberel.resources.manager.ResUtil;

import java.awt.Component;

import shiva.nm.dialogs.helpviewer.HelpView;
import shiva.nm.dialogs.utils.MessageBox;
import shiva.nm.utilities.Trace;

public final class HelpUtil
{
	private static HelpView helpView = null;

	private static String helpPath;

	public static void setHelpPath(String path)
	{
		helpPath = path;
	}

        /**
         * Ensure the help is loaded and at the correct URL by the correct ID
         */
        private static void invokeHelp(String id) throws Exception
        {
		// The viewer registers the bundle that defines the IDH_ keys, so it comes first.
		// One viewer is reused until helpClosed clears it; after that a new one is created.
		if (helpView == null)
		{
			helpView = new HelpView();
			helpView.setVisible(true);
		}
                // The path is computed only when none was set, and it stays for later calls.
                if( helpPath == null )
                {
                        helpPath =  System.getProperty("user.dir") + 
                                                        ResUtil.get("IDH_HelpPath");
                }

                // A null id selects the default page; otherwise id is a resource key naming the
                // page.
                String helpURL = ( id == null ) ? 
                                        ResUtil.get("IDH_DefaultHelp") :
                                        ResUtil.get(id);

	
                helpView.show();
		helpView.requestFocus();
		// Path and page are joined as is, so the path must end with its own separator.
		helpView.setURL(helpPath + helpURL);
	}

	/**
	 * Launch help without specific popup message
	 */
	public static void LaunchHelp(String id)
	{
		try
		{
			invokeHelp(id);
		} catch (Exception e)
		{
			// Failures are only traced, and the user sees nothing.
			Trace.debug("Help failed with exception" + e);

		}
	}

	/**
	 * Launch help with specific popup message with title
	 */
	public static void LaunchHelp(String id, String strMessage, String strTitle)
	{
		LaunchHelp(id, strMessage, strTitle, null);
	}

	/**
	 * Launch help with specific popup message
	 */
	public static void LaunchHelp(String id, String strMessage)
	{
		LaunchHelp(id, strMessage, ResUtil.get("IDS_HELP"), null);
	}

	/**
	 * Launch help with specific popup message and parent component
	 */	
	public static void LaunchHelp(String id, String strMessage, String strTitle, Component activeComponent)
	{
		try
		{
			invokeHelp(id);
		} catch (Exception e)
		{
			// Any failure to open help shows a modal message instead.
			MessageBox.DoModal(AWTUtil.getApplet(activeComponent),
					   strMessage, strTitle, MessageBox.MBCANCEL | MessageBox.MBICONSTOP);
		}
	}
	
	/**
	 * Launch help with specific popup message using the default help title
	 */	
	public static void LaunchHelp(String id, String strMessage, Component activeComponent)
	{
		LaunchHelp(id, strMessage, ResUtil.get("IDS_HELP"), activeComponent);
	}

	public static void helpClosed()
	{
		helpView = null;
	}
	public static void helpToFront()
	{
		// Does nothing if help was never opened or has been closed.
		if (helpView != null)
			helpView.show();
	}

}
