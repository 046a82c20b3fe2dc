/*
 * Tests how CommandLine parses switches, given as an array or one string, into typed values.
 */
package com.pelberel.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class CommandLineTest
{
	@Test
	public void parsesSwitchesNumbersAndFlags()
	{
		// Expects "-r 1.5" to take the next argument as a Float, a bare "-v" to give TRUE, and the
		// first -n to win over the repeated one.
		CommandLine cl = new CommandLine(new String[] { "-n=10", "-r", "1.5", "-name=abc", "-v", "-n=20" });
		assertEquals(Integer.valueOf(10), cl.valueOf("n"));
		assertEquals(Float.valueOf(1.5f), cl.valueOf("r"));
		assertEquals("abc", cl.valueOf("name"));
		assertEquals(Boolean.TRUE, cl.valueOf("v"));
	}

	@Test
	public void keepsOnlyAllowedSwitches()
	{
		// "host" admits -Host regardless of case and drops -port.
		CommandLine cl = new CommandLine("-Host=here -port=80", new String[] { "host" });
		assertEquals("here", cl.valueOf("Host"));
		assertNull(cl.valueOf("port"));
	}
}
