package com.pelberel.tools.sort;

import java.util.Vector;

/**
 * Embeds a vector of numbers written as ASCII strings. (ie 10 will be greater than 9 ...)
 */
public class StringByNumberSortVector extends StringSortVector implements Cloneable
{
	/**
	 * Constructor
	 */
	public StringByNumberSortVector(Vector vect)
	{
		super(vect);
	}

	/**
	 * Constructor
	 */
	public StringByNumberSortVector(Vector vect, SortAlgorithm alg)
	{
		super(vect, alg);
	}

	public Sortable elementAt(int i)
	{
		// A fresh wrapper is built on every read; the vector holds only the String.
		return new SortStringByNumber((String)vector.elementAt(i));
	}

	public void setElementAt(Sortable obj, int i)
	{
		// Only the String goes back, so the vector keeps plain Strings. obj must be a
		// SortStringByNumber.
		vector.setElementAt(((SortStringByNumber)obj).strValue(), i);
	}

	//	USE SUPER CLONE
	public Object clone()
	{
		return super.clone();
	}

}
