package shiva.jclass.util;

import java.util.StringTokenizer;

/**
 * Stand-in for the widget set's environment helper: tells which Java version runs the code.
 */
public class JCEnvironment {

	/**
	 * The running Java version as one number, hundreds for the major part, tens for the minor and
	 * units for the micro part: 110 for 1.1.0, 117 for 1.1.7.
	 */
	public static int getJavaVersion() {
		StringTokenizer st = new StringTokenizer(System.getProperty("java.version"), "._-+");
		int version = 0;
		for (int scale = 100; scale > 0 && st.hasMoreTokens(); scale /= 10) {
			try {
				version += scale * Integer.parseInt(st.nextToken());
			} catch (NumberFormatException e) {
				break;
			}
		}
		return version;
	}
}
