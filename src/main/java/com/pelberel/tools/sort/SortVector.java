package com.pelberel.tools.sort;

import java.util.Enumeration;
import java.util.Vector;

/**
 * objects are sorted at the storage level, so it is not necessary to set them
 * back the vector after sorting.
 */
public class SortVector extends SortContainer implements Cloneable
{
	// the storage object
	protected Vector vector;

	/**
	 * Constructor
	 */
	public SortVector()
	{
		this(new Vector());
	}

	/**
	 * Constructor
	 */
	public SortVector(SortAlgorithm alg)
	{
		this(new Vector(), alg);
	}

	/**
	 * Constructor
	 */
	public SortVector(Vector vect)
	{
		// The caller's vector is kept, not copied, so sorting reorders it in place.
		vector = vect;
	}

	/**
	 * Constructor
	 */
	public SortVector(Vector vect, SortAlgorithm alg)
	{
		super(alg);

		vector = vect;
	}

	/**
	 * Stored objects must implement Sortable, or this throws ClassCastException.
	 */
	public Sortable elementAt(int i) throws ArrayIndexOutOfBoundsException
	{
		return (Sortable)vector.elementAt(i);
	}

	public void setElementAt(Sortable obj, int i) throws ArrayIndexOutOfBoundsException
	{
		vector.setElementAt(obj, i);
	}

	public void addElement(Sortable obj)
	{
		vector.addElement(obj);
	}

	public final int size()
	{
		return vector.size();
	}

	public final boolean isEmpty()
	{
		return (size() == 0);
	}

	public Enumeration elements()
	{
		return vector.elements();
	}

	public boolean contains(Sortable obj)
	{
		return vector.contains(obj);
	}

	//	USE SUPER CLONE
	public Object clone()
	{
		SortVector c = (SortVector) super.clone();
		// Shallow copy: the clone reorders its own vector but shares the element objects.
		c.vector = (Vector) vector.clone();

		return c;
	}

}
