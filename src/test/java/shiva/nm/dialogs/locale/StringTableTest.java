/*
 * Checks that StringTable fills {n} placeholders in argument order from separate strings, a
 * Vector, an array, or a StringTableObject. Unknown keys come back unchanged. selectLocale
 * registers the bundle that an applet's "resource" parameter names and throws StringTableException
 * when that parameter is absent.
 */
package shiva.nm.dialogs.locale;

import static org.junit.Assert.*;

import com.pelberel.resources.manager.ResUtil;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.net.URL;
import java.util.ListResourceBundle;
import java.util.Properties;
import java.util.Vector;

import org.junit.Test;

public class StringTableTest
{
	public static class Texts extends ListResourceBundle
	{
		protected Object[][] getContents()
		{
			// The pattern uses placeholders {0} and {1}.
			return new Object[][] { { "IDS_TestPair", "{0} then {1}" } };
		}
	}

	public static class Other extends ListResourceBundle
	{
		protected Object[][] getContents()
		{
			return new Object[][] { { "IDS_TestApplet", "from the applet" } };
		}
	}

	/**
	 * Builds an applet whose stub answers getParameter from the given Properties; every other stub
	 * method returns null or does nothing.
	 */
	private static Applet applet(Properties params)
	{
		Applet applet = new Applet();
		applet.setStub(new AppletStub() {
			public boolean isActive() { return true; }
			public URL getDocumentBase() { return null; }
			public URL getCodeBase() { return null; }
			public String getParameter(String name) { return params.getProperty(name); }
			public AppletContext getAppletContext() { return null; }
			public void appletResize(int width, int height) {}
		});
		return applet;
	}

	@Test
	public void substitutesInArgumentOrderFromEveryForm()
	{
		// The bundle is registered before any lookup so IDS_TestPair resolves.
		ResUtil.registerBundleNow(new Texts());
		Vector pair = new Vector();
		pair.addElement("x");
		pair.addElement("y");
		StringTableObject object = new StringTableObject() {};

		assertEquals("a then b", StringTable.get("IDS_TestPair", "a", "b"));
		assertEquals("x then y", StringTable.get("IDS_TestPair", pair));
		assertEquals("x then y", object.get("IDS_TestPair", pair));
		assertEquals("p then q", StringTable.get("IDS_TestPair", new String[] { "p", "q" }));
		// With one argument only {0} is filled, and {1} stays as literal text.
		assertEquals("one then {1}", object.get("IDS_TestPair", "one"));
		// A missing key returns the key itself.
		assertEquals("IDS_NotThere", StringTable.get("IDS_NotThere"));
	}

	@Test
	public void selectLocaleRegistersTheAppletsBundleOrSaysWhy()
	{
		Properties params = new Properties();
		params.setProperty("language", "en,US");
		try {
			// "language" alone, without "resource", makes selectLocale throw.
			StringTable.selectLocale(applet(params), true);
			fail("no resource parameter");
		} catch (StringTableException expected) {
		}
		params.setProperty("resource", Other.class.getName());
		// Naming the bundle class in "resource" makes its keys available to StringTable.get.
		StringTable.selectLocale(applet(params), true);
		assertEquals("from the applet", StringTable.get("IDS_TestApplet"));
	}
}
