package com.pelberel.tools.sort;

import java.util.Vector;

/**
 * Sorts a Vector of Strings, wrapping each one on read and unwrapping it on write.
 */
public class StringSortVector extends SortVector implements Cloneable
{
	/**
	 * Constructor
	 */
	public StringSortVector(Vector vect)
	{
		super(vect);
	}

	/**
	 * Constructor
	 */
	public StringSortVector(Vector vect, SortAlgorithm alg)
	{
		super(vect, alg);
	}

	public Sortable elementAt(int i)
	{
		return new SortString((String)vector.elementAt(i));
	}

	public void setElementAt(Sortable obj, int i)
	{
		// obj must be a SortString; only its String is stored back.
		vector.setElementAt(((SortString)obj).strValue(), i);
	}

	//	USE SUPER CLONE
	public Object clone()
	{
		return super.clone();
	}

}
