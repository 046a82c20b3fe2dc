/*
 * Sorting tests: SortUtil on string vectors and on a MultiColumnList column, and each
 * SortAlgorithm through SortVector, both blocking and in the background. The strings and ints
 * helpers build a fresh input for each case.
 */
package com.pelberel.tools.sort;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

import galtatia.ListItem;
import galtatia.MultiColumnList;

/** Sorting vectors, list columns and containers with each algorithm. */
public class SortTest
{
	private static Vector strings(String... s)
	{
		return new Vector(Arrays.asList(s));
	}

	private static SortVector ints(int... v)
	{
		// Wraps each int in a SortInt, the element type that SortVector sorts here.
		SortVector c = new SortVector();
		for (int i : v)
			c.addElement(new SortInt(i));
		return c;
	}

	@Test
	public void sortUtilSortsStringsVersionsAndAddresses()
	{
		Vector v = strings("pear", "apple", "fig");
		SortUtil.sort(v);
		assertEquals(strings("apple", "fig", "pear"), v);
		// false gives descending order.
		SortUtil.sort(v, false);
		assertEquals(strings("pear", "fig", "apple"), v);

		// The test expects numeric comparison part by part: 1.10 goes last because 10 > 9, and 1.9
		// comes before 1.9.1 as its prefix.
		Vector versions = strings("1.10", "1.2", "1.9.1", "1.9");
		SortUtil.sortVersionNumbers(versions);
		assertEquals(strings("1.2", "1.9", "1.9.1", "1.10"), versions);

		Vector ips = strings("10.0.0.2", "9.255.1.1", "10.0.0.10");
		SortUtil.sortIPAddresses(ips, false);
		assertEquals(strings("10.0.0.10", "10.0.0.2", "9.255.1.1"), ips);
	}

	@Test
	public void sortUtilSortsAListColumnByNumber()
	{
		MultiColumnList list = new MultiColumnList(new String[] { "name", "size" });
		list.addItem(new ListItem(new String[] { "b", "10" }, null));
		list.addItem(new ListItem(new String[] { "a", "9" }, null));
		list.addItem(new ListItem(new String[] { "c", "100" }, null));
		// Column 1 is sorted as numbers, descending: 100, 10, 9 gives c, b, a. Text order would
		// put "9" first.
		SortUtil.sort(list, 1, SortUtil.NUMBER_INVERTED);
		assertEquals("c", list.getItem(0).getColumns()[0]);
		assertEquals("a", list.getItem(2).getColumns()[0]);
		SortUtil.sort(list, 0);
		assertEquals("a", list.getItem(0).getColumns()[0]);
	}

	@Test
	public void eachAlgorithmSortsAgainAfterTheFirstRun()
	{
		SortAlgorithm[] algs = { new QuickSort(), new BubbleSort(), new InsertionSort() };
		for (SortAlgorithm alg : algs) {
			SortVector c = ints(5, 3, 9, 1);
			c.blockingSort(alg);
			assertTrue(alg.toString(), SortUtil.isSorted(c));
			c.setElementAt(new SortInt(0), 3);
			// The call without an argument must sort again after the first run with the given
			// algorithm.
			c.blockingSort();
			assertEquals(alg.toString(), 0, ((SortInt) c.elementAt(0)).intValue());
			assertTrue(alg.toString(), SortUtil.isSorted(c));
		}
	}

	@Test(timeout = 10000)
	public void backgroundSortCanBeWaitedForAndRunAgain()
	{
		SortVector c = ints(4, 2, 8, 6);
		// sort returns at once and waitForSorting blocks until the background sort ends.
		c.sort(new BubbleSort());
		c.waitForSorting();
		assertTrue(SortUtil.isSorted(c));
		c.setElementAt(new SortInt(1), 3);
		c.sort();
		c.waitForSorting();
		assertEquals(0, SortUtil.countDiff(c, ints(1, 2, 4, 6)));
		assertFalse(c.isSorting());
	}

	@Test
	public void versionsWithNonAsciiDigitsSortByValue()
	{
		// Arabic-Indic digits three and one-zero stand for 3 and 10, so the order by value is 2,
		// 3, 10.
		Vector v = strings("\u0663", "\u0661\u0660", "2");
		SortUtil.sortVersionNumbers(v);
		assertEquals(strings("2", "\u0663", "\u0661\u0660"), v);
	}
}
