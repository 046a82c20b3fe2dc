// Stand-in for the widget family's quicksort: sorts a Vector in place by a JCSortInterface.
package shiva.jclass.util;

import java.util.Vector;

public class JCqsort {
	Vector v;
	JCSortInterface order;

	public JCqsort(Vector v, JCSortInterface order) {
		this.v = v;
		this.order = order;
	}

	/** Sorts the elements from index start to the end. */
	public void sort(int start) {
		sort(start, v.size() - 1);
	}

	void sort(int lo, int hi) {
		if (lo >= hi) return;
		Object pivot = v.elementAt((lo + hi) / 2);
		int i = lo, j = hi;
		while (i <= j) {
			while (order.compare(pivot, v.elementAt(i))) i++;
			while (order.compare(v.elementAt(j), pivot)) j--;
			if (i <= j) {
				Object t = v.elementAt(i);
				v.setElementAt(v.elementAt(j), i++);
				v.setElementAt(t, j--);
			}
		}
		sort(lo, j);
		sort(i, hi);
	}
}
