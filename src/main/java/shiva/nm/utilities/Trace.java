/*
 * Console logging helpers: error, warning and debug all print to standard error, optionally
 * prefixed with the origin object's class name, while printFree writes the JVM's total and free
 * memory to standard output.
 */
package shiva.nm.utilities;

public class Trace {
	
	private Trace() {}
	
	public static void error(String s) {
		System.err.println(s);
	}
	
	public static void error(Object origin, String s) {
		error(origin.getClass().getName() + ": " + s);
	}
	
	public static void warning(String s) {
		error(s);
	}
	
	public static void warning(Object origin, String s) {
		error(origin, s);
	}
	
	public static void debug(String s) {
		error(s);
	}
	
	public static void debug(Object origin, String s) {
		error(origin, s);
	}
	
	public static void printFree() {
		
		Runtime r = Runtime.getRuntime();
		long lFree = r.freeMemory();
		long lTotal = r.totalMemory();
		System.out.println("Total " + lTotal + " Free " + lFree);
	}
}
