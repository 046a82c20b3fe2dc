package com.pelberel.tools;

import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * A first-in first-out structure built on a Vector.<BR>
 * <CODE>Heap.pop()</CODE> is equivalent to calling <CODE>Vector.firstElement()</CODE> and <CODE>Vector.removeElementAt(0)</CODE>.
 * <CODE>Heap.push(Object)</CODE> is equivalent to calling <CODE>Vector.addElement(Object)</CODE>.<BR>
 */
public final class Heap extends Vector {

	public Heap() {
		super();
    }

	public Heap(int initialSize) {
		super(initialSize);
	}

	public Heap(int initialCapacity, int capacityIncrement) {
		super(initialCapacity, capacityIncrement);
	}

	/**
	 * Returns true if the Heap is empty.
	 * @return true if the Heap is empty.
	 */
	public final boolean empty() {
		return isEmpty();
	}

	/**
	 * Returns the last Object of the Heap without removing it.
	 * @return the last Object pushed on the Heap.
	 */
	public final Object peekLast() throws NoSuchElementException {
		// The most recently pushed element, at the opposite end from pop.
		return lastElement();
	}

	/**
	 * Returns the first Object of the Heap without removing it.
	 * @return the first Object pushed on the Heap.
	 */
	public final Object peekFirst() throws NoSuchElementException {
		return firstElement();
	}

	/**
	 * Returns the next Object of the Heap and removes it.
	 * @return the next Object of the Heap.
	 */
	public synchronized Object pop() throws NoSuchElementException {
		// Synchronized, so no other thread can take the same first element between the read and
		// the removal. Throws NoSuchElementException on an empty Heap before anything is removed.
		// Removing index 0 shifts every remaining element down.
		Object o = firstElement();
		removeElementAt(0);
		return o;
	}

	/**
	 * Pushes an Object onto the Heap.
	 * @param o an Object.
	 */
	public final synchronized void push(Object o) {
		addElement(o);
	}
}
