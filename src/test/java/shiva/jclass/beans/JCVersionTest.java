package shiva.jclass.beans;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/** P3: the version strings. */
public class JCVersionTest
{
	@Test
	public void mainPrintsTheVersion()
	{
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			JCVersion.main(new String[0]);
		}
		finally {
			System.setOut(out);
		}
		assertEquals("JClass Beans 1.0.1", printed.toString().trim());
		assertEquals("JClass BWT 2.0.5", shiva.jclass.bwt.JCVersion.getVersionString());
		assertEquals("JClass Utilities 1.0.0", shiva.jclass.util.JCVersion.getVersionString());
	}
}
