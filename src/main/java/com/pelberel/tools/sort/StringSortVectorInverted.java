package com.pelberel.tools.sort;

import java.util.Vector;

/**
 * Descending order, by swapping lowerThan and upperThan in the element wrapper.
 */
public class StringSortVectorInverted extends StringSortVector
{
	// inner class SortString inverted
	class SortStringInverted extends SortString
	{
		public SortStringInverted(String s)
		{
			super(s);
		}

		public boolean lowerThan(Sortable o)
		{
			// Only compareTo results of exactly UPPER and LOWER are tested; equality stays with the
			// inherited equalTo.
			return (compareTo(o) == UPPER);
		}

		public boolean upperThan(Sortable o)
		{
			return (compareTo(o) == LOWER);
		}
	}

	/**
	 * Constructor
	 */
	public StringSortVectorInverted(Vector vect)
	{
		super(vect);
	}

	/**
	 * Constructor
	 */
	public StringSortVectorInverted(Vector vect, SortAlgorithm alg)
	{
		super(vect, alg);
	}

	public Sortable elementAt(int i)
	{
		return new SortStringInverted((String)vector.elementAt(i));
	}

	public void setElementAt(Sortable obj, int i)
	{
		vector.setElementAt(((SortStringInverted)obj).strValue(), i);
	}

}
