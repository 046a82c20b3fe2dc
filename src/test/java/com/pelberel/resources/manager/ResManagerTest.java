/*
 * JUnit checks for ResManager: reference counts when a bundle is included, registerBundleNow
 * caching on the caller's thread, lookups while the cache thread is still working, the
 * CheckerResManager that ResUtil builds in checking mode, and MergeCommonBundle keeping only
 * entries bundles share. Tests that race the cache thread swap in subclasses of its parts and poll
 * with Screen.waitFor.
 */
package com.pelberel.resources.manager;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import org.junit.Test;

import shiva.nm.dialogs.utils.Screen;

/** The manager's include counts, immediate registration and cache thread, the checker, and merging the entries bundles share. */
public class ResManagerTest
{
	public static class Other extends ListResourceBundle
	{
		protected Object[][] getContents()
		{
			// T_hello differs from Shared's, while T_bye2 holds the same text as Shared's T_hello,
			// which the checker's string search uses.
			return new Object[][] { { "T_hello", "Hi" }, { "T_bye2", "Hello" } };
		}
	}

	public static class Fr extends ListBundleWithInclude
	{
		protected Object[][] getContents()
		{
			return new Object[][] { { "ID_OK", "OK" }, { "ID_YES", "Oui" }, { "ID_NO", "Non" } };
		}

		public String[] getIncludes()
		{
			// Only a name for the include merge; no such bundle is loaded here.
			return new String[] { "a.Icons" };
		}
	}

	@Test
	public void includeAlreadyRegisteredCountsOnTheIncludedBundle()
	{
		ResManager rm = new ResManager();
		rm.registerBundle(ResUtilTest.Shared.class.getName());
		rm.registerBundle(ResUtilTest.Main.class.getName());
		// Shared counts once for its own registration and once as Main's include.
		assertEquals(2, rm.refCount(ResUtilTest.Shared.class.getName()));
		assertEquals(1, rm.refCount(ResUtilTest.Main.class.getName()));
		rm.dispose();
	}

	@Test
	public void registerBundleNowCachesBeforeReturning()
	{
		ResManager rm = new ResManager();
		final Vector threads = new Vector();
		// Records the thread of every put so the test can see where the caching ran.
		rm.m_cache = new CacheHandler() {
			protected synchronized void put(ResourceBundle b, String key, Object o)
			{
				threads.addElement(Thread.currentThread());
				super.put(b, key, o);
			}
		};
		rm.registerBundleNow(new Other());
		assertEquals(2, threads.size());
		// Two puts, one per key of Other, with the last on the test thread, so caching ends before
		// registerBundleNow returns.
		assertSame(Thread.currentThread(), threads.lastElement());
		rm.dispose();
	}

	@Test(timeout = 10000)
	public void keysOfABundleBeingCachedAreFound() throws Exception
	{
		ResManager rm = new ResManager();
		rm.registerBundle(new ResourceBundle() {
			protected Object handleGetObject(String key)
			{
				if (key.equals("T_slow"))
					try {
						Thread.sleep(500);
					}
					catch (InterruptedException e) {
					}
				// T_slow takes half a second, so after the 100 millisecond pause below the cache
				// thread is still busy with it.
				return key.equals("T_fast") ? "fast" : "slow";
			}

			public java.util.Enumeration getKeys()
			{
				return new java.util.StringTokenizer("T_slow T_fast");
			}
		});
		Thread.sleep(100);
		// The fast key must be found while the slow one is still being cached.
		assertEquals("fast", rm.get("T_fast"));
		rm.dispose();
	}

	@Test(timeout = 20000)
	public void keyCachedAsItsBundleLeavesTheQueueIsFound() throws Exception
	{
		final ResManager rm = new ResManager();
		final Thread reader = Thread.currentThread();
		final boolean[] missed = new boolean[1];
		// The reader's first look misses; the creator then caches the key and drops its bundle
		// before the reader locks the queue.
		rm.m_cache.m_cacheBuffer = new java.util.Hashtable() {
			public Object get(Object key)
			{
				Object o = super.get(key);
				// The missed flag makes the delay happen once, and only for the reader's thread.
				if (o == null && !missed[0] && Thread.currentThread() == reader) {
					missed[0] = true;
					try {
						Screen.waitFor("the bundle cached", () -> rm.m_cache.m_heap.isEmpty());
					}
					catch (InterruptedException e) {
					}
				}
				return o;
			}
		};
		rm.registerBundle(new ResourceBundle() {
			protected Object handleGetObject(String key)
			{
				try {
					// The bundle answers only after the reader has missed, forcing the order
					// described above.
					Screen.waitFor("the reader's miss", () -> missed[0]);
				}
				catch (InterruptedException e) {
				}
				return "late";
			}

			public java.util.Enumeration getKeys()
			{
				return new java.util.StringTokenizer("T_late");
			}
		});
		assertEquals("late", rm.get("T_late"));
		rm.dispose();
	}

	@Test(timeout = 20000)
	public void checkerFindsKeysOfEveryLazyBundle() throws Exception
	{
		Field manager = ResUtil.class.getDeclaredField("resManager");
		Field active = ResUtil.class.getDeclaredField("checkActive");
		manager.setAccessible(true);
		active.setAccessible(true);
		Object saved = manager.get(null);
		// Clearing the static manager makes setChecking build a CheckerResManager; the saved one
		// and the checkActive flag are put back in finally, since ResUtil state is shared with
		// other tests.
		manager.set(null, null);
		try {
			ResUtil.setChecking(true);
			CheckerResManager rm = (CheckerResManager) manager.get(null);
			ResUtil.registerBundle(ResUtilTest.Shared.class.getName());
			Screen.waitFor("first bundle", () -> rm.whereIsKey("T_hello") != null);
			ResUtil.registerBundle(new Other());
			Screen.waitFor("second bundle", () -> rm.whereIsKey("T_bye2") != null);

			// T_hello is in both Shared and Other, and the three distinct keys are T_hello,
			// T_greet and T_bye2.
			assertEquals(2, rm.whereIsKey("T_hello").size());
			assertEquals(Other.class.getName(), rm.whereIsString("Hello").lastElement());
			assertEquals(3, rm.countKeys());
			assertEquals("T_nokey", ResUtil.get("T_nokey"));
			// A missing key comes back as the key itself and is recorded as missing.
			assertEquals("T_nokey", rm.getMissingKeys().firstElement());
			// One access: the single ResUtil.get above; the other lookups go to the manager
			// directly.
			assertEquals(1, ResUtil.getAccessCount());
		}
		finally {
			((ResManager) manager.get(null)).dispose();
			manager.set(null, saved);
			active.set(null, false);
		}
	}

	@Test
	public void mergeKeepsOnlyTheEntriesBundlesShare()
	{
		MergeCommonBundle m = new MergeCommonBundle(ResourceBundle.getBundle("com.pelberel.resources.DialogBundle"));
		assertTrue(m.mergeBundle(new Fr()));
		assertFalse(m.mergeBundle(null));
		// ID_OK is the only entry the two bundles share with the same value, so the merged
		// contents hold one entry.
		assertEquals("OK", m.getString("ID_OK"));
		assertEquals(1, m.getContents().length);
		assertEquals(2, m.getIncludes().length);

		MergeCommonBundle plain = new MergeCommonBundle(new Other());
		// A bundle merged with an equal one keeps everything, and the result registers like any
		// bundle.
		assertTrue(plain.mergeBundle(new Other()));
		ResManager rm = new ResManager();
		rm.registerBundleNow(plain);
		assertEquals("Hi", rm.get("T_hello"));
		rm.dispose();
	}

	@Test
	public void aMergeWithNothingInCommonStaysEmpty()
	{
		MergeCommonBundle m = new MergeCommonBundle(new Other());
		assertTrue(m.mergeBundle(new Fr()));
		assertTrue(m.mergeBundle(new Fr()));
		// Other and Fr share no key, and merging again keeps the result empty.
		assertFalse(m.hasEntries());
	}

	@Test
	public void mergeAtCountOneDropsTheOldLocaleStrings()
	{
		ResManager rm = new ResManager();
		String loc = ResUtilTest.Loc.class.getName();
		rm.selectLocale(Locale.ROOT);
		rm.registerBundleNow(loc);
		assertEquals("word", rm.get("T_word"));
		rm.selectLocale(Locale.FRENCH);
		// At a reference count of one the merge is expected to replace the root strings with the
		// French ones, found as Loc_fr by the standard bundle naming.
		rm.mergeBundle(loc);
		assertEquals("mot", rm.get("T_word"));
		rm.dispose();
	}
}
