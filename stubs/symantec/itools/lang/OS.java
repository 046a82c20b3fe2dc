package symantec.itools.lang;

/**
 * Stand-in for the tool kit's operating system helper: tells on which system the code runs.
 */
public class OS {

	public static boolean isMacintosh() {
		return System.getProperty("os.name").startsWith("Mac");
	}
}
