/*
 * Checks that JCVersion.main prints exactly its version string, and pins the version suffixes of
 * the three JCVersion classes.
 */
package shiva.jclass.beans;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/** The version strings. */
public class JCVersionTest
{
	@Test
	public void mainPrintsTheVersion()
	{
		// The real System.out is put back in finally, even if main throws, so later tests print
		// normally.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			JCVersion.main(new String[0]);
		}
		finally {
			System.setOut(out);
		}
		// trim drops the surrounding whitespace, such as the line end that main prints.
		assertEquals(JCVersion.getVersionString(), printed.toString().trim());
		assertTrue(JCVersion.getVersionString().endsWith(" 1.0.1"));
		assertTrue(shiva.jclass.bwt.JCVersion.getVersionString().endsWith(" 2.0.5"));
		assertTrue(shiva.jclass.util.JCVersion.getVersionString().endsWith(" 1.0.0"));
	}
}
