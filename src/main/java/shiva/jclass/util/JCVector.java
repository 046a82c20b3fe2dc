/*
 * Extends java.util.Vector with helpers that read and write the inherited elementData array and
 * elementCount directly. Its constructors copy from another Vector, turning nested Vectors into
 * JCVectors, or from an array through copyFrom. Other methods add without duplicates, compare
 * element by element, grow or strip the vector, and read either end without exceptions. Most
 * mutators synchronize on the vector; strip, equals and getArrayCopy do not.
 */
package shiva.jclass.util;

import java.util.Vector;

/*
* A Vector with additional utility methods
* @see java.util.Vector
 */
public class JCVector extends Vector {

    public JCVector(int initialCapacity) {
        // Capacity grows by 10 slots each time it fills.
        super(initialCapacity, 10);
    }

    public JCVector(Vector vector) {
        if (vector != null) {
            for (int i = 0; i < vector.size(); i++) {
                Object obj = vector.elementAt(i);
                // Only nested Vectors are rebuilt; all other elements are added by reference.
                if (obj != null && obj instanceof Vector) {
                    JCVector jv = new JCVector((Vector) obj);
                    addElement(jv);
                } else
                    addElement(vector.elementAt(i));
            }
        }
    }

    public JCVector() {
        super(1, 10);
    }

    public JCVector(Object obj[]) {
        copyFrom(obj);
    }

    public synchronized void addUnique(Object obj) {
        if (!contains(obj))
            addElement(obj);
    }

    /**
     * Overloads rather than overrides Object.equals, so it runs only when the argument's static
     * type is JCVector.
     */
    public boolean equals(JCVector jcv) {
        boolean equals = (jcv != null) && (elementCount == jcv.size());
        int i = 0;

        while (equals && i < elementCount) {
            equals = ((elementData[i] == null) ? (jcv.elementData[i] == null)
                    : elementData[i].equals(jcv.elementData[i]));
            i++;
        }

        return (equals);
    }

    public final synchronized void removeElementsAt(int idx, int len) {
        // Each removal shifts later elements down, so the same index is removed each time; with
        // size 5, idx 3 and len 4, two elements go and the loop stops.
        for (int i = idx; i < (idx + len) && idx < elementCount; i++)
            removeElementAt(idx);
    }

    /**
     * The argument order is the reverse of Vector.setElementAt, so this is an overload; a null
     * past the end is ignored instead of growing the vector.
     */
    public synchronized void setElementAt(int idx, Object obj) {
        if (obj != null) {
            if (elementCount < (idx + 1))
                setSize(idx + 1);
            elementData[idx] = obj;
        } else if (idx < elementCount)
            elementData[idx] = null;
    }

    public final synchronized void setMinSize(int idx) {
        // Unlike setSize, this never shrinks.
        if (idx > elementCount) {
            ensureCapacity(idx);
            elementCount = idx;
        }
    }

    public void strip() {
        int idx;

        for (idx = elementCount - 1; idx >= 0 && elementData[idx] == null; idx--)
            ;    // remove any trailing nulls

        // For [a, null, null], idx stops at 0, giving a count of 1.
        elementCount = idx + 1;
        trimToSize();    // trim the fat
    }

    public Object[] getArrayCopy() {
        Object anArray[] = new Object[elementCount];
        System.arraycopy(elementData, 0, anArray, 0, elementCount);
        return (anArray);
    }

    // replace the contents of this vector with the values
    public final synchronized void copyFrom(Object anArray[]) {
        if (anArray == null)
            removeAllElements();
        else {
            ensureCapacity(anArray.length);
            setSize(anArray.length);
            System.arraycopy(anArray, 0, elementData, 0, anArray.length);
        }
    }

    // same as firstElement(), but doesn't throw any exceptions
    public final synchronized Object getFirst() {
        return ((elementCount > 0) ? elementData[0] : null);
    }

    // same as lastElement(), but doesn't throw any exceptions
    public final synchronized Object getLast() {
        return ((elementCount > 0) ? elementData[elementCount - 1] : null);
    }

}
