/*
 * Checks the shipped bundles against the source. Every key of five bundles is collected, each .gif
 * value not starting with an asterisk must resolve through ImageLoader, and every .java file under
 * src/main/java is scanned for get or getImage calls on ResUtil, StringTable or ImageLoader whose
 * key must be defined.
 */
package com.pelberel.resources;

import static org.junit.Assert.*;

import com.pelberel.tools.ImageLoader;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.Test;

/** The shipped bundles define every key the code reads, and the images they name exist. */
public class BundlesTest
{
	@Test
	public void shippedBundlesHoldEveryKeyReadAndEveryImageNamed() throws Exception
	{
		ResourceBundle[] shipped = { new DialogBundle(), new ButtonIconsBundle(), new DateTimeBundle(),
				new CountriesBundle(), ResourceBundle.getBundle("shiva.nm.dialogs.helpviewer.HelpViewerBundle") };
		Set<String> keys = new HashSet<>();
		for (ResourceBundle b : shipped)
			for (String k : b.keySet()) {
				keys.add(k);
				String v = b.getObject(k).toString();
				if (v.endsWith(".gif") && !v.startsWith("*"))
					assertNotNull(v, ImageLoader.getImageURL(v));
			}
		// Group 3 is the quoted key; only a string literal as first argument is seen, so keys
		// built at run time are not checked.
		Pattern read = Pattern.compile("(ResUtil|StringTable|ImageLoader)\\.get(Image)?\\(\\s*\"([^\"]+)\"");
		// A relative path, so the test must run from the project root; try-with-resources closes
		// the directory walk.
		try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
			// Casting the method reference to Iterable lets for-each run over the stream.
			for (Path f : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".java"))::iterator) {
				Matcher m = read.matcher(new String(Files.readAllBytes(f)));
				while (m.find())
					assertTrue(f + " reads " + m.group(3), keys.contains(m.group(3)));
			}
		}
	}
}
