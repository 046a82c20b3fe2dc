/*
 * Stands in for the widget family's applet-parameter converter: turns the text of an applet
 * parameter into the value of a widget property; no text, or text it can't read, gives the
 * fallback.
 */
package shiva.jclass.util;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Insets;
import java.util.StringTokenizer;

public class JCConverter {
	public Object toJCString(Component comp, String s, Object def) {
		return s == null ? def : JCString.parse(comp, s);
	}

	/** name is the property's name, for the message on a bad value. */
	public int toEnum(String s, String name, String[] strings, int[] values, int def) {
		int v = JCUtilConverter.toEnum(s, strings, values, Integer.MIN_VALUE);
		if (v != Integer.MIN_VALUE) return v;
		if (s != null) System.err.println("Bad value for " + name + ": " + s);
		return def;
	}

	public boolean toBoolean(String s, boolean def) {
		if (s == null) return def;
		s = s.trim();
		return s.equalsIgnoreCase("true") || (!s.equalsIgnoreCase("false") && def);
	}

	public int toInt(String s, int def) {
		try {
			return s == null ? def : Integer.parseInt(s.trim());
		}
		catch (NumberFormatException e) {
			return def;
		}
	}

	/** A name of java.awt.Color (red, lightGray) or a number (#rrggbb, 0xrrggbb). */
	public Color toColor(String s, Color def) {
		if (s == null) return def;
		try {
			return (Color) Color.class.getField(s.trim()).get(null);
		}
		catch (Exception e) {}
		try {
			return Color.decode(s.trim());
		}
		catch (NumberFormatException e) {
			return def;
		}
	}

	/** As Font.decode reads it: "Helvetica-bold-12". */
	public Font toFont(String s, Font def) {
		return s == null ? def : Font.decode(s.trim());
	}

	/** "top,left,bottom,right". */
	public Insets toInsets(String s, Insets def) {
		if (s == null) return def;
		StringTokenizer t = new StringTokenizer(s, ",");
		int[] v = new int[4];
		for (int i = 0; i < 4; i++)
			if ((v[i] = t.hasMoreTokens() ? toInt(t.nextToken(), -1) : -1) < 0) return def;
		return new Insets(v[0], v[1], v[2], v[3]);
	}

	/** The fields of s between delim characters, as JCStrings when jcstrings is true. */
	public JCVector toVector(Component comp, String s, char delim, boolean jcstrings, JCVector def) {
		if (s == null) return def;
		JCVector v = new JCVector();
		for (int i = 0, j; s.length() > 0 && i <= s.length(); i = j + 1) {
			j = s.indexOf(delim, i);
			if (j < 0) j = s.length();
			String f = s.substring(i, j).trim();
			v.addElement(jcstrings ? toJCString(comp, f, null) : f);
		}
		return v;
	}
}
