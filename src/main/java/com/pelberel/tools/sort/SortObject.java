package com.pelberel.tools.sort;

/** Base implementation of a Sortable, uses comparison over Objects.
*	SortObject uses an Object as comparison tag.
* <br>If you wish to modify the content of an object stored in a collection that is backed up with SortObjects in this package,
* you must allocate first a new object, then call SortContainer.setElementAt(newSortableObject, pos)
*  @see Sortable
*  @see SortAlgorithm
*  @see SortContainer
*/
public abstract class SortObject implements Sortable
{
/**
 * compareTo must return only these three values, because lowerThan, upperThan and equalTo test for
 * them exactly.
 */
public static final int LOWER = -1; //when this object is lower than the compared one
public static final int EQUAL = 0; //when they are equal
public static final int UPPER = 1; //when this object is higher than the compared one

//the optional tag for this sortable object
private Object _tag;

/**
 * The tag stays null until setTag is called.
 */
public SortObject() {}

public SortObject(Object tag)
{
this();
_tag = tag;
}

    /**
     * Subclasses read their comparison value from the tag.
     */
    public final Object getTag() {
      return _tag;
    }

    /**
     * Callers are expected to replace the element through setElementAt rather than change a stored
     * tag.
     */
    protected final void setTag(Object tag)
    {
      _tag = tag;
    }


/** Array sorting exit : declares which is lower, upper or equal
@param other : Sortable to compare
@return LOWER, EQUAL, UPPER */
public abstract int compareTo(Sortable other);

/** A function to implement for Sortable.
@return true if this SortObject is 'lower' than other
*/
public boolean lowerThan(Sortable o) { return compareTo(o) == LOWER;	}

/** A function to implement for Sortable.
@return true if this SortObject is 'upper' than other
*/
public boolean upperThan(Sortable o) { return compareTo(o) == UPPER; }

/** A function to implement for Sortable.
@return true if this Sortable is 'equal' to other
*/
public boolean equalTo(Sortable o) { return compareTo(o) == EQUAL; }

/* return SortObject.LOWER if lower than 0, EQUAL if equal to 0, UPPER if > 0 ! */
protected static int formatResult(int result) { return result < 0 ? LOWER :
																						result > 0 ? UPPER : EQUAL; }
}
