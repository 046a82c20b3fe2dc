/*
 * Checks the bwt editors that map names to values. Every tag round-trips through text, an unknown
 * name throws and keeps the value, and the initializers, compiled and run through
 * TextEditorsTest.evaluate, rebuild the same values in the same order. ListRowHeightEditor also
 * accepts plain numbers.
 */
package shiva.jclass.bwt;

import static org.junit.Assert.*;

import java.beans.PropertyEditor;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import shiva.jclass.beans.TextEditorsTest;

public class NamedValueEditorsTest {

	/**
	 * Each needs a public no-argument constructor and more than one tag.
	 */
	static final String[] ENUM_EDITORS = { "AlignmentEditor", "ArrowButtonOrientationEditor",
		"HorizAlignmentEditor", "IndicatorEditor", "StringCaseEditor", "TabManagerColorPolicyEditor",
		"OrientationEditor", "ShadowTypeEditor", "ScrollbarDisplayEditor", "ProgressMeterLabelPosEditor" };

	static PropertyEditor editor(String name) throws Exception {
		return (PropertyEditor) Class.forName("shiva.jclass.bwt." + name).newInstance();
	}

	@Test
	public void enumEditorsOfferTheirNamesAndRejectOthers() throws Exception {
		List<String> inits = new ArrayList<String>();
		List<Object> values = new ArrayList<Object>();
		for (String name : ENUM_EDITORS) {
			PropertyEditor ed = editor(name);
			assertTrue(name, ed.getTags().length > 1);
			for (String tag : ed.getTags()) {
				ed.setAsText(tag);
				assertEquals(tag, ed.getAsText());
				inits.add(ed.getJavaInitializationString());
				values.add(ed.getValue());
			}
			Object before = ed.getValue();
			try {
				ed.setAsText("NO_SUCH_NAME");
				fail(name);
			} catch (IllegalArgumentException e) {
				assertEquals(before, ed.getValue());
			}
		}
		// Compared as lists, so each initializer must give a value equal to the one its editor
		// held, in the same position.
		assertEquals(values, java.util.Arrays.asList(TextEditorsTest.evaluate(inits.toArray(new String[0]))));
	}

	@Test
	public void rowHeightEditorTakesNamesAndNumbers() throws Exception {
		PropertyEditor ed = editor("ListRowHeightEditor");
		ed.setAsText("VARIABLE");
		// The named text maps to the fixed value the test pins here, and its initializer must
		// build that same value.
		assertEquals(Integer.valueOf(-998), ed.getValue());
		String named = ed.getJavaInitializationString();
		ed.setAsText("25");
		assertEquals("25", ed.getAsText());
		Object[] built = TextEditorsTest.evaluate(new String[] { named, ed.getJavaInitializationString() });
		assertEquals(-998, built[0]);
		assertEquals(25, built[1]);
		// Text that is neither a name nor a number throws NumberFormatException and keeps 25.
		try {
			ed.setAsText("tall");
			fail();
		} catch (NumberFormatException e) {
			assertEquals(Integer.valueOf(25), ed.getValue());
		}
	}
}
