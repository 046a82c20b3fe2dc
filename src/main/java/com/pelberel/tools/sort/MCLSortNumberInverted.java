/*
 * Descending variant of MCLSortNumber: the inverted wrapper reports lowerThan when the
 * numeric-aware comparison gives UPPER, so larger values move to the front.
 */
package com.pelberel.tools.sort;

import galtatia.ListItem;
import galtatia.MultiColumnList;

public class MCLSortNumberInverted extends MCLSortNumber
{
class SortableByNumberInverted extends SortableByNumber
{
    public SortableByNumberInverted(ListItem item){
        super(item);
    }

    public boolean lowerThan(Sortable o) {
        return compareTo(o) == UPPER;
    }
    public boolean upperThan(Sortable o) {
        return compareTo(o) == LOWER;
    }
}

public MCLSortNumberInverted(MultiColumnList list, int columnIndex)
{
    this(list, columnIndex, new QuickSort());
}

public MCLSortNumberInverted(MultiColumnList list, int columnIndex, SortAlgorithm alg)
{
    super(list, columnIndex, alg);
}

/**
 * This is a subclass of SortableByNumber, so the inherited setElementAt cast still works.
 */
public Sortable elementAt(int index)  {
    return new SortableByNumberInverted(getList().getItem(index));
}
}
