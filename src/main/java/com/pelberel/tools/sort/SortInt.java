/*
 * Sortable wrapper for an int: compareTo casts the other object to SortInt and orders by value, so
 * 3 against 7 gives LOWER.
 */
package com.pelberel.tools.sort;

/** SortObject for use with Integer primitives. */
public class SortInt extends SortObject
{
public SortInt(Integer i)
{
super(i);
}

public SortInt(int i)
{
this(new Integer(i));
}

public int intValue() { return ((Integer)getTag()).intValue(); }

public int compareTo(Sortable i)
{
if(intValue() == ((SortInt)i).intValue()) return EQUAL;
else if(intValue() < ((SortInt)i).intValue()) return LOWER;
else return UPPER;
}
}
