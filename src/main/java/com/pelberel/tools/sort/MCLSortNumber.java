/*
 * Sorts MultiColumnList rows by one column through SortStringByNumber, so leading digit runs
 * compare by numeric value and numbers come before text; each row is wrapped in SortableByNumber.
 */
package com.pelberel.tools.sort;

import galtatia.ListItem;
import galtatia.MultiColumnList;

public class MCLSortNumber extends MCLSort
{
class SortableByNumber extends SortStringByNumber
{
    ListItem _item;

    public SortableByNumber(ListItem item)
    {
        super(item.getColumns()[MCLSortNumber.this.getColumnIndex()]);
        _item = item;
    }

    public ListItem getItem() {
        return _item;
    }
}

public MCLSortNumber(MultiColumnList list, int columnIndex) {
    this(list, columnIndex, new QuickSort());
}

public MCLSortNumber(MultiColumnList list, int columnIndex, SortAlgorithm alg) {
    super(list, columnIndex, alg);
}

/**
 * Overridden because SortableByNumber is not a SortableListItem, so the parent's cast would fail.
 */
public void setElementAt(Sortable obj, int index) {
    getList().replaceItem(((SortableByNumber)obj).getItem(), index, false);
}

public Sortable elementAt(int index)  {
    return new SortableByNumber(getList().getItem(index));
}
}
