/*
 * Checks JCVector against plain lists: nested vectors are wrapped, writes past the end pad with
 * nulls, trailing nulls are stripped, and copyFrom replaces the contents.
 */
package shiva.jclass.util;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

public class JCVectorTest {

	@Test
	public void vectorHelpers() {
		Vector inner = new Vector(Arrays.asList("i"));
		JCVector v = new JCVector(new Vector(Arrays.asList("a", inner)));
		// The nested Vector comes back as a new JCVector rather than the same object.
		assertNotSame(inner, v.elementAt(1));
		assertTrue(v.elementAt(1) instanceof JCVector);
		v.addUnique("a");
		v.setElementAt(4, "e");
		// addUnique skips "a" because it is already present, and writing index 4 of a two-element
		// vector fills indexes 2 and 3 with null.
		assertEquals(Arrays.asList("a", inner, null, null, "e"), v);
		v.setElementAt(3, null);
		// A null written past the end does not grow the vector, so the size stays 5.
		v.setElementAt(9, null);
		assertEquals(5, v.size());
		// Only indexes 3 and 4 exist from 3 on, so two elements go and the size drops from 5 to 3.
		v.removeElementsAt(3, 4);
		assertEquals(3, v.size());
		v.setElementAt(6, null);
		v.strip();
		assertEquals(Arrays.asList("a", inner), Arrays.asList(v.getArrayCopy()));
		assertTrue(v.equals(new JCVector(new Object[] { "a", inner })));
		assertEquals("a", v.getFirst());
		v.copyFrom(null);
		// copyFrom(null) leaves the vector empty, so getLast has nothing to return.
		assertNull(v.getLast());
	}

	@Test
	public void copyFromAShorterArrayLeavesNoStaleElements() {
		JCVector v = new JCVector(new Object[] { "a", "b", "c" });
		v.copyFrom(new Object[] { "z" });
		v.setMinSize(3);
		// The padding is null rather than the old "b" and "c", so the shorter copy cleared the
		// tail.
		assertEquals(Arrays.asList("z", null, null), v);
		v.copyFrom(new Object[] { "y" });
		v.setElementAt(2, "w");
		assertEquals(Arrays.asList("y", null, "w"), v);
	}
}
