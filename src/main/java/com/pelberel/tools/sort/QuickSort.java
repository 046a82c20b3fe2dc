/*
 * Recursive quicksort done in a single sortOnce call. atEnd turns true once sortOnce has started,
 * so run() calls it at most once, and reset clears the flag before the next run.
 */
package com.pelberel.tools.sort;

/** Implements SortAlgorithm for Quicksort. */
public class QuickSort extends SortAlgorithm
{
private boolean m_isLaunched = false;

/** Implements SortAlgorithm */
public void sortOnce()
{
m_isLaunched = true;
quick(0, getContainer().size() - 1);
}

protected void reset() { m_isLaunched = false; }

/** Implements SortAlgorithm */
public boolean atEnd()
{
return m_isLaunched;
}

protected void quick(int min, int max)
{
// The middle index is the slot that hoare fills; the ranges on either side of it are then sorted.
int mid = (min + max) / 2;

if (min < max)
{
    hoare(min, max, mid);
    quick(min, mid - 1);
    quick(mid + 1, max);
}
}

// moves the element belonging at 'index' there, smaller ones before it and greater ones after it
private void hoare(int min, int max, int index)
{
int iMin = min;
int jMax = max;
int count = 0;

while (iMin < jMax)
{
    Sortable pivot = getContainer().elementAt(index);
    int i = iMin,
    j = jMax;

    while (true)
    {
        while(getContainer().elementAt(i).lowerThan(pivot))
            i++;
        while(getContainer().elementAt(j).upperThan(pivot))
            j--;

        if (i <= j)
        {
            swapObjects(i, j);
            count++;
            i++;
            j--;
        }

        if (i > j)
        {
            if (j < index) iMin = i;
            if (i > index) jMax = j;
            break;
        }
    }

    // count totals the swaps over all passes, so the loop leaves here only if the first pass made
    // none; otherwise it runs until iMin meets jMax.
    if (count == 0)
        break;
}
}
}
