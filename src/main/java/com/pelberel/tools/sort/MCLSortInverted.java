/*
 * Same column sort as MCLSort, but in descending order: each row is wrapped in
 * SortableListItemInverted, whose lowerThan and upperThan swap the UPPER and LOWER results of the
 * string comparison.
 */
package com.pelberel.tools.sort;

import galtatia.ListItem;
import galtatia.MultiColumnList;

public class MCLSortInverted extends MCLSort
{
class SortableListItemInverted extends SortableListItem
{
    SortableListItemInverted(ListItem item)
    {
        super(item);
    }

    public boolean lowerThan(Sortable o) {
        return compareTo(o) == UPPER;
    }
    public boolean upperThan(Sortable o) {
        return compareTo(o) == LOWER;
    }
}

public MCLSortInverted(MultiColumnList list, int columnIndex) {
    this(list, columnIndex, new QuickSort());
}

public MCLSortInverted(MultiColumnList list, int columnIndex, SortAlgorithm alg) {
    super(list, columnIndex, alg);
}

/**
 * This is still a SortableListItem, so the inherited setElementAt cast holds.
 */
public final Sortable elementAt(int index) {
    return new SortableListItemInverted(getList().getItem(index));
}
}
