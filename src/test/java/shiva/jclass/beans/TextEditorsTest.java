/*
 * Round-trips the beans property editors through text and through the Java source they write. For
 * each case, the editor takes a value, its text must match, and a fresh editor given that text
 * must give an equal value. All the initializer strings are then compiled together by evaluate and
 * run, and each result is compared with the value it came from. evaluate is public and static, and
 * NamedValueEditorsTest uses it too.
 */
package shiva.jclass.beans;

import static org.junit.Assert.*;

import java.awt.Dimension;
import java.beans.PropertyEditor;
import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Vector;
import java.util.function.Supplier;

import javax.tools.ToolProvider;

import org.junit.Test;

import shiva.jclass.util.JCUtilConverter;
import shiva.jclass.util.JCVector;

public class TextEditorsTest {

	static PropertyEditor editor(String name) throws Exception {
		// Class.newInstance needs a public no-argument constructor.
		return (PropertyEditor) Class.forName(name).newInstance();
	}

	/** Vectors by their elements' text: VectorEditor reads its fields back as JCStrings. */
	static boolean same(Object a, Object b) {
		// Wrapping each side in a one-element array lets deepEquals compare int[] and other arrays
		// by their contents.
		if (a instanceof Vector && b instanceof Vector) return a.toString().equals(b.toString());
		return Arrays.deepEquals(new Object[] { a }, new Object[] { b });
	}

	/** Compiles the Java initializers into one class against the built classes and runs them. */
	@SuppressWarnings("unchecked")
	public static Object[] evaluate(String[] exprs) throws Exception {
		// Each call gets a new temporary directory, so repeated calls never compile over each
		// other.
		File dir = Files.createTempDirectory("init").toFile();
		// Each expression becomes one element of the array that get returns. Java allows the comma
		// left after the last element.
		StringBuilder src = new StringBuilder("import java.awt.*;\npublic class Init implements "
				+ "java.util.function.Supplier<Object[]> {\npublic Object[] get() { return new Object[] {\n");
		for (String e : exprs) src.append(e).append(",\n");
		File file = new File(dir, "Init.java");
		Files.write(file.toPath(), src.append("}; } }\n").toString().getBytes("UTF-8"));
		// The classpath is wherever the compiled class holding JCUtilConverter was loaded from, so
		// the initializers can name the library's types.
		String classes = new File(JCUtilConverter.class.getProtectionDomain().getCodeSource()
				.getLocation().toURI()).getPath();
		// run returns 0 on success. The generated source is the failure message, and the null
		// streams mean the standard ones.
		assertEquals(src.toString(), 0, ToolProvider.getSystemJavaCompiler().run(null, null, null,
				"-cp", classes, "-d", dir.getPath(), file.getPath()));
		// The test's own loader is the parent, so the built values share their classes with the
		// cases and compare equal.
		try (URLClassLoader loader = new URLClassLoader(new URL[] { dir.toURI().toURL() },
				TextEditorsTest.class.getClassLoader())) {
			return ((Supplier<Object[]>) loader.loadClass("Init").newInstance()).get();
		} finally {
			// The loader is closed by try-with-resources and the files are removed once the values
			// are built.
			for (File f : dir.listFiles()) f.delete();
			dir.delete();
		}
	}

	@Test
	public void textEditorsRoundTripAndWriteInitializers() throws Exception {
		// Includes an empty element and one with a space, to check how the commas are split.
		JCVector items = new JCVector(new Object[] { "x", "", "y z" });
		// Each row: editor class name, value, expected text.
		Object[][] cases = {
			{ "DimensionEditor", new Dimension(640, 480), "640x480" },
			{ "IntListEditor", new int[] { 1, 3, -4, 1212 }, "1,3,-4,1212" },
			{ "IntegerListEditor", new Integer[] { 7, -3 }, "7,-3" },
			{ "DoubleListEditor", new Double[] { 1.0, 3.14 }, "1.0,3.14" },
			{ "StringListEditor", new String[] { "a", "", "b c" }, "a,,b c" },
			{ "VectorEditor", items, "x,,y z" },
			{ "ObjectEditor", "Say \"hi\"\\", "Say \"hi\"\\" },
			{ "StringEditor", "two\nlines", "two\nlines" },
		};
		String[] inits = new String[cases.length];
		for (int i = 0; i < cases.length; i++) {
			PropertyEditor ed = editor("shiva.jclass.beans." + cases[i][0]);
			ed.setValue(cases[i][1]);
			assertEquals(cases[i][2], ed.getAsText());
			inits[i] = ed.getJavaInitializationString();
			PropertyEditor back = editor("shiva.jclass.beans." + cases[i][0]);
			back.setAsText(ed.getAsText());
			assertTrue(cases[i][0] + " round trip", same(cases[i][1], back.getValue()));
		}
		Object[] built = evaluate(inits);
		for (int i = 0; i < cases.length; i++)
			assertTrue(cases[i][0] + " initializer " + inits[i], same(cases[i][1], built[i]));
		PropertyEditor empty = editor("shiva.jclass.beans.VectorEditor");
		empty.setAsText("");
		// Empty text gives an empty vector, not one holding a single empty element.
		assertEquals(0, ((Vector) empty.getValue()).size());
	}

	@Test
	public void badTextIsRejectedAndQuotedFieldsKeepTheirCommas() throws Exception {
		PropertyEditor dim = editor("shiva.jclass.beans.DimensionEditor");
		dim.setValue(new Dimension(1, 2));
		try {
			// Text not of the form NxN must throw and leave the value at 1x2.
			dim.setAsText("640 by 480");
			fail();
		} catch (IllegalArgumentException e) {
			assertEquals(new Dimension(1, 2), dim.getValue());
		}
		try {
			editor("shiva.jclass.beans.IntListEditor").setAsText("1,x");
			fail();
		} catch (IllegalArgumentException e) {
		}
		PropertyEditor list = editor("shiva.jclass.beans.StringListEditor");
		// The quoted field keeps its comma, and the trailing comma yields a final empty string.
		list.setAsText("a,\"b,c\",");
		assertArrayEquals(new String[] { "a", "b,c", "" }, (String[]) list.getValue());
	}
}
