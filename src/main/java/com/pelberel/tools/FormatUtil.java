package com.pelberel.tools;

/**
 * Utility class used to display time in the human way.
 */
public class FormatUtil
{
	private FormatUtil() {
	}

	/**
	 * Displays a given long value (time in ms) in the human way.
	 * @param value A duration in millis
	 * @return A String containing the formated date
	 */
	public static String timeToDateString(long value) {
		int[] d = timeToDateArray(value);
		String str = d[1] + " hours, " + d[2] + " minutes";
		// When there are days, seconds are left out: "1 days, 1 hours, 1 minutes."
		if(d[0] > 0)
			str = d[0] + " days, " + str + ".";
        else
			str = str + ", " + d[3] + " seconds.";
		return str;
    }

	/**
	 * Converts a given long value (time in ms) in an int[] array with form { day, hours, minutes, seconds }.
	 * @param value A duration in millis
	 * @return The array of days, hours, minutes and seconds corresponding to value passed
	 */
	public static int[] timeToDateArray(long value) {
		int[]  multiplier = { 60*60*24, 60*60, 60, 1 };
		int[]  values = new int[multiplier.length];

		// Milliseconds below one second are dropped. For example, 90061000 ms gives 90061 s, which
		// becomes {1, 1, 1, 1}.
		value /= 1000;
		for(int i=0; i<multiplier.length; i++) {
			values[i] = (int) (value / multiplier[i]);
			value -= values[i]*multiplier[i];
        }
		return values;
    }
}
