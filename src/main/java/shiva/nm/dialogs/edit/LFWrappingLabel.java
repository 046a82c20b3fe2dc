package shiva.nm.dialogs.edit;

import com.pelberel.util.AWTUtil;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Panel;
import java.util.StringTokenizer;
import java.util.Vector;

import shiva.nm.dialogs.utils.Assert;
import shiva.nm.utilities.Trace;

/**
 *
 * A panel of WrappingLabels forming a multi-line label, one label per
 * 		line of the given text. <br><br>
 * 
 * All Labels stored in this panel are wrapping text labels.
 *
 */

public class LFWrappingLabel extends Panel {

	
/**
 * The title must yield at least one non-empty line, because Initialize asserts that the vector is
 * not empty.
 */
public LFWrappingLabel(String title) {
	Initialize(ParseString(title));
}

public LFWrappingLabel(Vector strings) {
	Initialize(strings);
}

public void setText(String title) {
	Trace.warning(this, "Setting text to: " + title);
	Vector v = ParseString(title);
			
	int i_vec = 0;
	int i_labels = getComponentCount();
	// Existing labels are updated in order only. Extra new lines are dropped, and labels past the
	// new line count keep their old text.
	for (int i = 0; i < i_labels && i_vec < v.size(); i++) {
		try {
			Component comp = getComponent(i);
			if ((comp != null) && (comp instanceof WrappingLabel)) {
				((WrappingLabel)comp).setText((String)v.elementAt(i_vec++));
			} // END IF
		} catch (ArrayIndexOutOfBoundsException aioobe) {
			Trace.debug("ArrayIndexOutOfBoundsException caught: " + aioobe.getMessage());
		} // END TRY/CATCH
	} // END FOR
} // END setText()

/*******************************************************************************
 *       Vector ParseString(String string)
 *******************************************************************************
 * Parses the input string where '\n' specifies a new line.
 *
 ******************************************************************************/
Vector ParseString(String string) {
	Vector strings = new Vector();
	int idx;
	
	// Two-character "\n" sequences become real newlines only when the string has no real newline,
	// so a mixed string keeps them as text.
	if ((string.indexOf('\n') == -1) && (string.indexOf("\\n") != -1)) {
		while ((idx = string.indexOf("\\n")) != -1) {
			string = string.substring(0, idx) + '\n' + string.substring(idx + 2);
		} // END WHILE
	} // END IF
	
	// StringTokenizer skips empty tokens, so "a\n\nb" gives just ["a", "b"], and blank lines
	// produce no label.
	StringTokenizer tok = new StringTokenizer(string, "\n");
	int count = tok.countTokens();
	while (count-- > 0) {
		strings.addElement(tok.nextToken());
	} // END WHILE
	return strings;
}



/*******************************************************************************
 *       void Initialize(Vector strings)
 *******************************************************************************
 * Initializes the LFWrappingLabel object.
 *
 ******************************************************************************/
void Initialize(Vector strings) {
	Assert.notNull(strings, "Param Vector vStrings is null in Initialize");
	Assert.notFalse((!strings.isEmpty()), "Param Vector vStrings is empty in Initialize");
	setLayout(new GridBagLayout());
	for (int idx = 0; idx < strings.size(); idx++) {
		Object obj = strings.elementAt(idx);
		// Each string gets its own WrappingLabel. Elements that are not strings are only logged.
		if (obj instanceof String) {
			// NOTE: Change if necessary
			AWTUtil.constrain(this, new WrappingLabel((String)obj), -1,
				-1, 0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 1.0, 6, 0, 0, 0);			
		} else {
			Trace.warning(this, "Not a string: \"" + obj + "\" at index: " + idx);
		} // END IF/ELSE
	} // END FOR
} // END Initialize()



}
