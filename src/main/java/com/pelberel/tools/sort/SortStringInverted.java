/*
 * String sortable with lowerThan and upperThan swapped, so sorting by it gives descending order.
 */
package com.pelberel.tools.sort;

public class SortStringInverted extends SortString
{
public SortStringInverted(String s) {
super(s);
}

public boolean lowerThan(Sortable o) {
return compareTo(o) == UPPER;
}
public boolean upperThan(Sortable o) {
return compareTo(o) == LOWER;
}
}
