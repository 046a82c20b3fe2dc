/*
 * Insertion sort that places one element per sortOnce call: the element at m_currIndex shifts left
 * past larger neighbours, and atEnd reports done once that index reaches size.
 */
package com.pelberel.tools.sort;

/** SortAlgorithm for InsertionSort. */
public class InsertionSort extends SortAlgorithm
{
private int m_currIndex = 1;

/** Implements SortAlgorithm */
public void sortOnce()
{
int i = m_currIndex;

Sortable obj = getContainer().elementAt(m_currIndex);

while (i > 0 && obj.lowerThan(getContainer().elementAt(i-1)))
{
    getContainer().setElementAt(getContainer().elementAt(i-1), i);
    i--;
}
getContainer().setElementAt(obj, i);

m_currIndex++;
}

protected void reset() { m_currIndex = 1; }

/** Implements SortAlgorithm */
public boolean atEnd()
{
return m_currIndex >= getContainer().size();
}
}
