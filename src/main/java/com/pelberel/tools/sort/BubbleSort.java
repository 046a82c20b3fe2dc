package com.pelberel.tools.sort;

/** SortAlgorithm for BubbleSort. */
public class BubbleSort extends SortAlgorithm
{
private boolean m_isSorted;

/** Implements SortAlgorithm */
public void sortOnce()
{
int index = 0;

// Each call is one pass. The list counts as sorted once a pass makes no swap.
m_isSorted = true;

// fewer than two elements are already sorted
if(getContainer().size() < 2)
    return;

// Compares neighbouring pairs. With 4 elements the pairs are (0,1), (1,2) and (2,3).
do
{ //swap elements ?
    if(getContainer().elementAt(index+1).lowerThan(getContainer().elementAt(index)))
    {
        swapObjects(index, index + 1);
        m_isSorted = false;
    }
    index++;
    //while not end of collection
} while(index != (getContainer().size() - 1));
}

protected void reset() { m_isSorted = false; }

/** Implements SortAlgorithm */
public boolean atEnd()
{
return m_isSorted;
}
}
