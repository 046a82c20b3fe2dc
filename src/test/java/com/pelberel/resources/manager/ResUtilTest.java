/*
 * JUnit checks for the static ResUtil facade: registering bundles by name, stream, applet or
 * directly, includes and reference counts, message formatting with arguments, removal, and
 * ComponentBundle values that are turned into AWT objects. The nested bundles are shared with
 * ResManagerTest; ResUtil state is static, so tests wipe what they register.
 */
package com.pelberel.resources.manager;

import static org.junit.Assert.*;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.Menu;
import java.awt.Panel;
import java.io.ByteArrayInputStream;
import java.net.URL;
import java.util.Collections;
import java.util.ListResourceBundle;
import java.util.Locale;

import org.junit.Test;

/** Registering bundles and reading strings and objects through ResUtil. */
public class ResUtilTest
{
	public static class Shared extends ListResourceBundle
	{
		protected Object[][] getContents()
		{
			// T_greet has two placeholders, filled in order by the extra get arguments.
			return new Object[][] { { "T_hello", "Hello" }, { "T_greet", "Hello {0} and {1}" } };
		}
	}

	public static class Main extends ListBundleWithInclude
	{
		protected Object[][] getContents()
		{
			return new Object[][] { { "T_bye", "Bye {0}" } };
		}

		public String[] getIncludes()
		{
			// Included by class name, so registering Main registers Shared too.
			return new String[] { Shared.class.getName() };
		}
	}

	public static class Loc extends ListResourceBundle
	{
		protected Object[][] getContents()
		{
			return new Object[][] { { "T_word", "word" } };
		}
	}

	/**
	 * ResourceBundle.getBundle finds this class for Loc under a French locale, by the name plus
	 * _fr suffix.
	 */
	public static class Loc_fr extends ListResourceBundle
	{
		protected Object[][] getContents()
		{
			return new Object[][] { { "T_word", "mot" } };
		}
	}

	public static class Parts extends ComponentBundle
	{
		protected Object[][] getContents()
		{
			return new Object[][] {
				{ "T_gbc", "java.awt.GridBagConstraints,1,RELATIVE,REMAINDER,1,BOTH,GridBagConstraints.WEST,0.5,0,2,4,6,8" },
				{ "T_grid", "java.awt.GridLayout,2, 3" },
				{ "T_panel", "java.awt.Panel,java.awt.BorderLayout" },
				{ "T_menu", "java.awt.Menu,File,Open,&VK_O,SEPARATOR,Close" },
				{ "T_text", "java.lang.String,plain" } };
		}

		public String[] getIncludes()
		{
			return null;
		}
	}

	@Test
	public void registersIncludesAndLooksUpStrings() throws Exception
	{
		String main = Main.class.getName(), shared = Shared.class.getName();
		ResUtil.registerBundle(main);
		assertEquals(1, ResUtil.referenceCount(shared));
		// A missing key comes back unchanged as the result.
		assertEquals("Hello", ResUtil.get("T_hello"));
		assertEquals("Bye Ann", ResUtil.get("T_bye", "Ann"));
		assertEquals("Hello Ann and Bob", ResUtil.get("T_greet", "Ann", "Bob"));
		assertEquals("T_none", ResUtil.get("T_none"));
		// Three keys: Main's one and the two it includes from Shared.
		assertEquals(3, Collections.list(ResUtil.keys(main)).size());

		ResUtil.registerBundle(new ByteArrayInputStream("T_prop=From stream\n".getBytes()));
		assertEquals("From stream", ResUtil.get("T_prop"));

		ResUtil.registerBundle(shared);
		ResUtil.removeBundle(shared);
		// The second registration raised Shared's count to two; removal brings it back to one.
		assertEquals(1, ResUtil.referenceCount(shared));
		// With true the included bundles are dropped too, so Shared's count falls to zero and
		// T_bye is no longer found.
		ResUtil.wipeBundle(main, true);
		assertEquals(0, ResUtil.referenceCount(shared));
		assertEquals("T_bye", ResUtil.get("T_bye"));
	}

	@Test
	public void appletParametersSelectLocaleAndBundle()
	{
		Applet applet = new Applet() {
			public String getParameter(String name)
			{
				// The language parameter gives fr,ca; any other parameter returns the bundle name
				// with slashes in place of dots.
				return name.equals("language") ? "fr,ca" : Loc.class.getName().replace('.', '/');
			}
		};
		try {
			ResUtil.registerBundle(applet);
			assertEquals("mot", ResUtil.get("T_word"));
		}
		finally {
			// Default locale restored and bundle wiped so later tests see the static state as
			// before.
			ResUtil.selectLocale(Locale.getDefault());
			ResUtil.wipeBundle(Loc.class.getName());
		}
	}

	@Test
	public void componentBundleValuesBecomeObjects()
	{
		ResUtil.registerBundleNow(Parts.class.getName());
		GridBagConstraints gbc = ResUtil.getConstraints("T_gbc");
		assertEquals(GridBagConstraints.RELATIVE, gbc.gridy);
		assertEquals(GridBagConstraints.REMAINDER, gbc.gridwidth);
		assertEquals(GridBagConstraints.WEST, gbc.anchor);
		assertEquals(0.5, gbc.weightx, 0);
		assertEquals(8, gbc.insets.right);
		// Expected to return the two numbers joined by a space, with the one after the comma
		// trimmed.
		assertEquals("2 3", ResUtil.getGridLayout("T_grid"));
		assertTrue(((Panel) ResUtil.getObject("T_panel")).getLayout() instanceof BorderLayout);
		Menu menu = (Menu) ResUtil.getObject("T_menu");
		assertEquals(3, menu.getItemCount());
		assertEquals('O', menu.getItem(0).getShortcut().getKey());
		assertEquals("plain", ResUtil.getObject("T_text"));
		ResUtil.wipeBundle(Parts.class.getName());
	}

	@Test
	public void appletBundleWithoutPackageComesFromTheAppletsPackage() throws Exception
	{
		final URL base = new URL("http://www.example.com/app/");
		Applet applet = new Applet() {
			public String getParameter(String name)
			{
				// A name without package; the test expects it to be resolved in the package of the
				// applet, an anonymous class of this test, giving ResUtilTest$Loc.
				return name.equals("resource") ? "ResUtilTest$Loc" : null;
			}

			public URL getCodeBase()
			{
				return base;
			}
		};
		ResManager rm = new ResManager();
		// ROOT so the base Loc bundle, not a localized one, answers.
		rm.selectLocale(Locale.ROOT);
		rm.registerBundleNow(applet);
		assertEquals("word", rm.get("T_word"));
		rm.dispose();
	}
}
