package com.pelberel.tools.sort;

/** SortObject for use with strings.
*   This implementation of compareTo does the same thing as String.compareTo(), reduced to LOWER, EQUAL or UPPER. */
public class SortString extends SortObject
{
public SortString(String str) { super(str); }
/**
 * The default value is the empty string, not null.
 */
protected SortString() { this(""); }

public String strValue() { return (String)getTag(); }

/**
 * The argument must be a SortString or a subclass, or the cast throws ClassCastException.
 */
public int compareTo(Sortable o) { return compareTo(((SortString)o).strValue()); }

/**
 * String.compareTo reduced to three values. "abc" against "abd" gives LOWER.
 */
protected int compareTo(String string) { return formatResult(strValue().compareTo(string)); }

public String toString() { return strValue(); }
}
