// Stand-in for the widget family's sort predicate: what JCqsort asks to order two elements.
package shiva.jclass.util;

public interface JCSortInterface {
	/** True when o1 belongs after o2. */
	public boolean compare(Object o1, Object o2);
}
