/*
 * Writes a help page into a temporary folder, maps a help ID to it through a registered bundle,
 * and checks that HelpUtil opens one HelpView titled from the page, shows the page text, and does
 * not open a second viewer on a repeat call.
 */
package com.pelberel.util;

import static org.junit.Assert.*;

import com.pelberel.resources.manager.ResUtil;

import java.awt.Frame;
import java.io.File;
import java.io.FileWriter;
import java.util.ListResourceBundle;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import shiva.nm.dialogs.helpviewer.HelpView;
import shiva.nm.dialogs.utils.Screen;

/** A program opens its help page in the embedded viewer. */
public class HelpUtilTest
{
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	public static class ProgramBundle extends ListResourceBundle
	{
		protected Object[][] getContents()
		{
			// Maps the help ID to a page name under the help path.
			return new Object[][] { { "IDH_Setup", "setup.html" } };
		}
	}

	@Test
	public void launchHelpOpensOneViewerAtHelpPathAndPage() throws Exception
	{
		FileWriter w = new FileWriter(new File(dir.getRoot(), "setup.html"));
		w.write("<html><title>Setting up</title>Steps</html>");
		w.close();
		ResUtil.registerBundle(new ProgramBundle());
		HelpUtil.setHelpPath(dir.getRoot().getPath() + "/");

		HelpUtil.LaunchHelp("IDH_Setup");
		HelpView hv = (HelpView) Screen.window("Setting up");
		try {
			assertNull(hv.getMenuBar());
			assertEquals("Steps", ((java.awt.TextArea) find(hv)).getText());
			// A second launch while the viewer is open must not add a viewer.
			HelpUtil.LaunchHelp("IDH_Setup", "no help");
			int viewers = 0;
			for (Frame f : Frame.getFrames())
				if (f instanceof HelpView && f.isDisplayable())
					viewers++;
			assertEquals(1, viewers);
		}
		finally {
			hv.dispose();
			// Tells HelpUtil that the viewer is gone after disposing it.
			HelpUtil.helpClosed();
		}
	}

	/**
	 * Depth-first search for the first TextArea. A matching subtree is searched twice, once to
	 * test and once to return.
	 */
	static java.awt.Component find(java.awt.Container c)
	{
		for (java.awt.Component child : c.getComponents()) {
			if (child instanceof java.awt.TextArea)
				return child;
			if (child instanceof java.awt.Container && find((java.awt.Container) child) != null)
				return find((java.awt.Container) child);
		}
		return null;
	}
}
