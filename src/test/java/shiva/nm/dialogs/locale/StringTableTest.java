package shiva.nm.dialogs.locale;

import static org.junit.Assert.*;

import com.pelberel.resources.manager.ResUtil;

import java.util.ListResourceBundle;
import java.util.Vector;

import org.junit.Test;

public class StringTableTest
{
	public static class Texts extends ListResourceBundle
	{
		protected Object[][] getContents()
		{
			return new Object[][] { { "IDS_TestPair", "{0} then {1}" } };
		}
	}

	@Test
	public void substitutesInArgumentOrderFromEveryForm()
	{
		ResUtil.registerBundleNow(new Texts());
		Vector pair = new Vector();
		pair.addElement("x");
		pair.addElement("y");
		StringTableObject object = new StringTableObject() {};

		assertEquals("a then b", StringTable.get("IDS_TestPair", "a", "b"));
		assertEquals("x then y", StringTable.get("IDS_TestPair", pair));
		assertEquals("x then y", object.get("IDS_TestPair", pair));
		assertEquals("p then q", StringTable.get("IDS_TestPair", new String[] { "p", "q" }));
		assertEquals("one then {1}", object.get("IDS_TestPair", "one"));
		assertEquals("IDS_NotThere", StringTable.get("IDS_NotThere"));
	}
}
