/*
 * Sorts the rows of a MultiColumnList by the string in one column, with QuickSort unless another
 * algorithm is given. elementAt wraps each ListItem in a SortableListItem keyed on that column.
 * setElementAt unwraps it and writes the item back at the index through replaceItem, so the
 * algorithm's swaps act on the list itself.
 */
package com.pelberel.tools.sort;

import galtatia.ListItem;
import galtatia.MultiColumnList;

// a pre-requisite for MCLSort::SortableListItem : you must surely be interested into SortObject and SortString classes !
public class MCLSort extends SortContainer implements Cloneable
{
public class SortableListItem extends SortString
{
ListItem _item;

public SortableListItem(ListItem item)
{
super(item.getColumns()[MCLSort.this.getColumnIndex()]);
_item = item;
}

public ListItem getItem() {
return _item;
}
}

private MultiColumnList _list;
private int _columnIndex;

public MCLSort(MultiColumnList list, int columnIndex)
{
this(list, columnIndex, new QuickSort());
}

public MCLSort(MultiColumnList list, int columnIndex, SortAlgorithm alg)
{
super(alg);
_list = list;
_columnIndex = columnIndex;
}

public final int size() {
return _list.countItems();
}

public Sortable elementAt(int index)  {
return new SortableListItem(_list.getItem(index));
}

public void setElementAt(Sortable obj, int index) {
// This casts to SortableListItem, so subclasses that hand out other Sortable types must override
// it.
getList().replaceItem(((SortableListItem)obj).getItem(), index, false);
}

public final MultiColumnList getList() {
return _list;
}

public final int getColumnIndex() {
return _columnIndex;
}

protected final String getString(ListItem item) {
return item.getColumns()[_columnIndex];
}

public Object clone()
{
return super.clone();
}
}
