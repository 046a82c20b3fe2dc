package com.pelberel.tools.sort;

import com.pelberel.tools.TimeSpan;

import java.util.Vector;

import galtatia.MultiColumnList;

/**
 * utilities for sorting
 */
public class SortUtil 
{
	/**
	 * When non-null, every sort is timed and its duration is printed to standard output.
	 */
	private static TimeSpan _timing = null;
	/**
	 * When true, each sort is followed by a check that prints how many neighbours are out of
	 * order.
	 */
	private static boolean _checkSorting = false;

	/**
     * Construct a new instance of SortUtil
     */
    protected SortUtil() 
    {
    }

	/**
	 * @param list vector of Strings to sort (ascending)
	 */
	public static void sort(Vector list) throws ClassCastException
	{
		sort(list, true);
	}

	/**
	 * @param list vector of Strings to sort
	 * @param sortAscending boolean receives True for ascending sort, False for descending
	 */
	public static void sort(Vector list, boolean sortAscending) throws ClassCastException
	{
		// Elements must be Strings, or reading them throws ClassCastException. The caller's vector
		// itself is reordered.
		SortContainer cont = sortAscending ? (SortContainer)new StringSortVector(list, new QuickSort()) : (SortContainer)new StringSortVectorInverted(list, new QuickSort());
		performSort(cont, true);
	}

	/**
	 * @param list vector of Strings to sort the contents of which are to be treated as version numbers
	 * (ie. numbers with periods as delimiters)
	 */
	public static void sortVersionNumbers(Vector list) throws ClassCastException
	{
		sortVersionNumbers(list, true);
	}

	/**
	 * @param list vector of Strings to sort the contents of which are to be treated as version numbers
	 * (ie. numbers with periods as delimiters)
	 * @param sortAscending boolean receives True for ascending sort (0-N)
	 */
	public static void sortVersionNumbers(Vector list, boolean sortAscending) throws ClassCastException
	{
		SortContainer cont = sortAscending ? (SortContainer)new StringByNumberSortVector(list, new QuickSort()) : (SortContainer)new StringByNumberSortVectorInverted(list, new QuickSort());
		performSort(cont, true);
	}

	/**
	 * Addresses are ordered like version numbers, part by part between the dots.
	 */
	public static void sortIPAddresses(Vector list) throws ClassCastException
	{
		sortVersionNumbers(list, true);
	}

	public static void sortIPAddresses(Vector list, boolean sortAscending) throws ClassCastException
	{
		sortVersionNumbers(list, sortAscending);
	}

	/**
	 * @param list column of String values to sort the contents of
	 */
	public static void sort(MultiColumnList list, int columnID)
	{
		sort(list, columnID, NORMAL);
	}

	public static final int NORMAL = 0;
	public static final int NORMAL_INVERTED = 1;
	public static final int NUMBER = 2;
	public static final int NUMBER_INVERTED = 3;

	/**
	 * @param list column of String values to sort the contents of
	 * @param columnID index of the column to sort
	 * @param sortType one of NORMAL, NORMAL_INVERTED, NUMBER, NUMBER_INVERTED
	 */
	public static void sort(MultiColumnList list, int columnID, int sortType)
	{
		// A null or empty list is left untouched.
		if (list == null || (list.countItems() == 0)) return;

		SortContainer cont = null;
		switch (sortType)
		{
			case NORMAL :
				cont = new MCLSort(list, columnID, new QuickSort());
				break;
			case NORMAL_INVERTED :
				cont = new MCLSortInverted(list, columnID, new QuickSort());
				break;
			case NUMBER :
				cont = new MCLSortNumber(list, columnID, new QuickSort());
				break;
			case NUMBER_INVERTED :
				cont = new MCLSortNumberInverted(list, columnID, new QuickSort());
				break;
		}

		// An unknown sortType leaves cont null, so nothing is sorted and no error is raised.
		if (cont != null) performSort(cont, true);
	}

	// in-house sort container sort routine
	private static void performSort(SortContainer cont, boolean sync)
	{
		// The timer is reset just before sorting so the printed span covers this sort only.
		if (_timing != null) _timing.reset();

		if (sync)
			cont.blockingSort();
		else
			cont.sort();
			
		if (_timing != null) System.out.println(cont.toString() + " sorted in " + _timing.toString());

		if (_checkSorting)
		{
			int diff = countDiff(cont);
			if (diff == 0)
				System.out.println("Congratulations : your container is sorted !");
			else
				System.out.println("Sorting check found " + diff + " non-sorted objects in " + cont);
		}
	}

	/**
	 * switch timing on or off. When on, sort execution timing will be printed
	 */
	public static void setTiming(boolean on)
	{
		_timing = on ? new TimeSpan() : null; 
	}

	/**
	 * Set check flag. The same command enable timing too ..
	 */
	public static void setChecking(boolean on)
	{
		_checkSorting = on;
		// Checking always switches timing with it, and turning checking off also drops the timer.
		setTiming(on);
	}

	/**
	 * return number of differences
	 */
	public static int countDiff(SortContainer cont)
	{
		int diff = 0;
		// Only neighbours are compared: [3,1,2] gives 1, for 3 before 1. A size of 0 or 1 gives 0.
		for (int i=0; i<cont.size()-1; i++)
			if (cont.elementAt(i).upperThan(cont.elementAt(i+1))) diff ++;

		return diff;
	}

	/**
	 * return number of differences
	 */
	public static int countDiff(SortContainer cont1, SortContainer cont2)
		throws IllegalArgumentException
	{
		// Elements are compared position by position, so both sizes must match.
		if (cont1.size() != cont2.size()) throw new IllegalArgumentException("SortUtil : containers to diff do not have the same size");

		int diff = 0;
		for (int i=0; i<cont1.size(); i++)
			if (!cont1.elementAt(i).equalTo(cont2.elementAt(i))) diff ++;

		return diff;
	}

	// return true if container is sorted
	public static final boolean isSorted(SortContainer cont)
	{
		return (countDiff(cont) == 0);
	}
	
}
