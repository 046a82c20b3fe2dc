package com.pelberel.tools.sort;

import java.util.Vector;

/**
 * Descending version order, using an element wrapper whose lowerThan and upperThan are swapped.
 */
public class StringByNumberSortVectorInverted extends StringByNumberSortVector implements Cloneable
{
	// inner class SortString inverted
	class SortStringByNumberInverted extends SortStringByNumber
	{
		public SortStringByNumberInverted(String s)
		{
			super(s);
		}

		public boolean lowerThan(Sortable o)
		{
			// Only a compareTo result of exactly UPPER counts as lower. equalTo is inherited
			// unchanged.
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
	public StringByNumberSortVectorInverted(Vector vect)
	{
		super(vect);
	}

	/**
	 * Constructor
	 */
	public StringByNumberSortVectorInverted(Vector vect, SortAlgorithm alg)
	{
		super(vect, alg);
	}

	public Sortable elementAt(int i)
	{
		return new SortStringByNumberInverted((String)vector.elementAt(i));
	}

	public void setElementAt(Sortable obj, int i)
	{
		// Accepts only the inverted wrapper type that elementAt hands out.
		vector.setElementAt(((SortStringByNumberInverted)obj).strValue(), i);
	}

	//	USE SUPER CLONE
	public Object clone()
	{
		return super.clone();
	}

}
