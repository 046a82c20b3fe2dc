// Stand-in for the widget set's static value converters: the text forms that its property
// editors and the Java initializers they write are read back through.
package shiva.jclass.util;

import java.awt.Component;
import java.awt.Dimension;

public class JCUtilConverter {

	/**
	 * Throws IllegalArgumentException when value is not one of values.
	 */
	public static void checkEnum(int value, String name, int[] values) {
		for (int i = 0; i < values.length; i++)
			if (values[i] == value) return;
		throw new IllegalArgumentException("invalid " + name + ": " + value);
	}

	/**
	 * The value paired with the name text (case ignored), or def when no name matches.
	 */
	public static int toEnum(String text, String[] strings, int[] values, int def) {
		if (text == null) return def;
		text = text.trim();
		for (int i = 0; i < strings.length; i++)
			if (strings[i].equalsIgnoreCase(text)) return values[i];
		return def;
	}

	/**
	 * The name paired with value, or null when there is none.
	 */
	public static String fromEnum(int value, String[] strings, int[] values) {
		for (int i = 0; i < values.length; i++)
			if (values[i] == value) return strings[i];
		return null;
	}

	/**
	 * "WxH", e.g. 640x480; def for any other text.
	 */
	public static Dimension toDimension(String text, Dimension def) {
		if (text == null) return def;
		int x = text.toLowerCase().indexOf('x');
		try {
			return new Dimension(Integer.parseInt(text.substring(0, x).trim()),
								 Integer.parseInt(text.substring(x+1).trim()));
		}
		catch (RuntimeException e) {
			return def;
		}
	}

	/**
	 * The fields of text between separators; empty fields are kept, empty text has none.
	 */
	static String[] split(String text, char sep) {
		JCCSVTokenizer toks = new JCCSVTokenizer(text, sep);
		String[] els = new String[toks.countTokens()];
		for (int i = 0; toks.hasMoreTokens(); i++)
			els[i] = toks.nextToken();
		return els;
	}

	/**
	 * A field that is not a number throws NumberFormatException.
	 */
	public static int[] toIntList(String text, char sep) {
		String[] s = split(text, sep);
		int[] v = new int[s.length];
		for (int i = 0; i < s.length; i++)
			v[i] = Integer.parseInt(s[i].trim());
		return v;
	}

	public static Integer[] toIntegerList(String text, char sep) {
		String[] s = split(text, sep);
		Integer[] v = new Integer[s.length];
		for (int i = 0; i < s.length; i++)
			v[i] = Integer.valueOf(s[i].trim());
		return v;
	}

	public static Double[] toDoubleList(String text, char sep) {
		String[] s = split(text, sep);
		Double[] v = new Double[s.length];
		for (int i = 0; i < s.length; i++)
			v[i] = Double.valueOf(s[i].trim());
		return v;
	}

	/**
	 * Comma-separated; null text gives an empty list.
	 */
	public static String[] toStringList(String text) {
		return split(text, ',');
	}

	/**
	 * The fields of text, trimmed, as JCStrings of comp when jcstrings is set; null for null text.
	 */
	public static JCVector toVector(Component comp, String text, char sep, boolean jcstrings) {
		return new JCConverter().toVector(comp, text, sep, jcstrings, null);
	}
}
