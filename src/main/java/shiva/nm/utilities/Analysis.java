/*
 * Static helpers over double arrays: indices of the smallest and largest element, sums, an
 * in-place exchange sort in either order, and a median and mean built on that sort and sum.
 */
package shiva.nm.utilities;

/**
* This class performs statistical calculations on double arrays.
*
*/

public class Analysis {
	public static final int ASCENDING  = 1,
							DESCENDING = 2;
	
	private Analysis() { }
	
	/**
	 * Strict comparison keeps the first index on ties; an empty array yields 0.
	 */
	public static int min(double x[]) {
		int lowest = 0;

		for (int i = 0; i < x.length; i++) {
			if (x[i] < x[lowest]) {
				lowest = i;
			}
		}		
		return lowest;
	}
	
	public static int max(double x[]) {
		int currentMax = 0;

		for (int i = 0; i < x.length; i++) {
			if (x[i] > x[currentMax]) {
				currentMax = i;
			}
		}
		return currentMax;
	}

	public static double sum(int x[]) {
		double result = 0;

		for (int i = 0; i < x.length; i = i + 1) {
			result = result + x[i];
		}
		return result;
	}

	public static double sum(double x[]) {
		double result = 0;

		for (int i = 0; i < x.length; i = i + 1) {
			result = result + x[i];
		}
		return result;
	}

	public static void bubbleSort(double s[], int order) {
		double swapHold = 0.0;

		if (s.length < 2) { 
			return;
		}
		
		// Each pass exchanges s[i] with any later element that belongs before it, so s[i] ends
		// holding the extreme of the rest.
		for (int i = 0; i < s.length; i++) {
			for (int j = i; j < s.length; j++) {
				if (needSwap(s[i], s[j], order)) {
					swapHold = s[j];
					s[j] = s[i];
					s[i] = swapHold;
				}
			}
		}		
	}

	private static boolean needSwap(double testA, double testB, int order) {

		// Any order other than ASCENDING sorts descending.
		if (order == ASCENDING) {
			return testA > testB;
		}
		return testB > testA;
	}

	public static double median(double s[]) {

		double temp[] = new double[s.length];
		System.arraycopy(s, 0, temp, 0, s.length);
		// Sorting a copy leaves the caller's array unchanged; even lengths take the upper middle,
		// e.g. length 4 gives temp[2].
		bubbleSort(temp, ASCENDING);
		return temp[temp.length/2];
	}

	public static double mean(double s[]) {

		return sum(s) / s.length;
	}
}
