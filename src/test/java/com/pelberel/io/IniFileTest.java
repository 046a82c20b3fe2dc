/*
 * JUnit checks for IniFile and IniSection: parsing from a file or bytes, case-insensitive lookup
 * of sections and entries, joined continuation lines, changing, adding and removing entries and
 * sections, and the text written back, which puts a newline before each section header.
 */
package com.pelberel.io;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Reading, querying, changing and writing back an INI file. */
public class IniFileTest
{
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	@Test
	public void readsQueriesChangesAndWritesBack() throws Exception
	{
		File f = dir.newFile("app.ini");
		FileOutputStream out = new FileOutputStream(f);
		// A bar at the end of a line joins the next one, so host reads example.org.
		out.write("[Net]\nhost=example|\n.org\nport=80\n[Ui]\ncolour=blue\n".getBytes());
		out.close();

		IniFile ini = new IniFile();
		ini.readFile(f.getPath());
		// Section and entry names are matched without regard to case: net finds [Net] and HOST
		// finds host.
		IniSection net = ini.getSection("net");
		assertEquals("example.org", net.getValue("HOST"));
		assertEquals(Integer.valueOf(80), net.getValueInt("port"));
		// Only Ui matches u.
		assertEquals(1, ini.getSomeSections("u").size());

		net.setLine("port", "8080");
		ini.getSection("Ui").addPair("size", "big");
		// Written over the same file, then read back with other casings to check both changes
		// survived.
		ini.writeFile(f.getPath());

		IniFile back = new IniFile();
		back.readFile(f.getPath());
		assertEquals("8080", back.getSection("Net").getValue("port"));
		assertEquals("big", back.getSection("ui").getValue("size"));
	}

	@Test
	public void continuedLineWithoutEqualsIsOneEntry()
	{
		// A joined line without an equals sign becomes the entry longname with an empty value.
		IniFile ini = new IniFile("[s]\nlong|\nname\nk=v\n".getBytes());
		IniSection s = ini.getSection("s");
		assertEquals("", s.getValue("longname"));
		assertEquals("v", s.getValue("k"));
	}

	@Test
	public void removingInAnotherCaseDropsTheNameAndWritingWorks()
	{
		IniFile ini = new IniFile("[Net]\nHost=a\nport=1\n[Old]\nx=1\n".getBytes());
		ini.getSection("net").removeLine("HOST");
		ini.removeSection("OLD");
		assertEquals(1, ini.getAllSectionNames().size());
		assertEquals(1, ini.getSection("net").getAllEntryNames().size());
		// Removed names are gone from the output, and the kept section keeps its spelling, Net.
		assertEquals("\n[Net]\nport=1\n", new String(ini.getFileAsByte()));
	}

	@Test
	public void entriesBeforeTheFirstHeaderAreSkipped()
	{
		IniFile ini = new IniFile("top=1\n[s]\nk=v\n".getBytes());
		// Entries before the first header belong to no section and are dropped from the output.
		assertEquals("\n[s]\nk=v\n", new String(ini.getFileAsByte()));
	}

	@Test
	public void aLineAddedInAnotherCaseReplacesTheEntryAndRemovalsRestartTheWalk()
	{
		IniSection s = new IniSection("s");
		s.addLine("Key=1");
		s.addLine("KEY=2");
		s.addLine("a1=x");
		// The second add replaces the first entry and takes its own spelling, KEY.
		assertEquals("\n[s]\nKEY=2\na1=x\n", s.getAsString());
		s.removeLine("key");
		assertEquals(1, s.getAllEntryNames().size());

		s.addLine("b=y");
		s.getNextLine();
		s.getNextLine();
		// The walk has passed a1 and b; removing the entries matching a is expected to restart it,
		// so next comes b, then null.
		s.removeSomeEntries("a");
		assertEquals("b", s.getNextLine().getEntry());
		assertNull(s.getNextLine());
	}
}
