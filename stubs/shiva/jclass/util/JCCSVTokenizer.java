// Stand-in for the widget set's comma-separated-values tokenizer: splits a list such as
// a,"b,c",,d into its fields (empty fields kept; a field in double quotes may hold the
// separator, and "" inside it is one quote).
package shiva.jclass.util;

import java.util.Vector;

public class JCCSVTokenizer {
	Vector tokens = new Vector();
	int next = 0;

	public JCCSVTokenizer(String str) {
		this(str, ',');
	}

	JCCSVTokenizer(String str, char sep) {
		// An empty string holds no field.
		if (str == null || str.length() == 0) return;
		int i = 0, len = str.length();
		StringBuffer field = new StringBuffer();
		while (true) {
			if (i < len && str.charAt(i) == '"') {
				for (i++; i < len; i++) {
					char c = str.charAt(i);
					if (c == '"' && i+1 < len && str.charAt(i+1) == '"') field.append(str.charAt(++i));
					else if (c == '"') { i++; break; }
					else field.append(c);
				}
			}
			for (; i < len && str.charAt(i) != sep; i++)
				field.append(str.charAt(i));
			tokens.addElement(field.toString());
			field.setLength(0);
			if (i++ >= len) break;
		}
	}

	public int countTokens() {
		return tokens.size() - next;
	}

	public boolean hasMoreTokens() {
		return next < tokens.size();
	}

	public String nextToken() {
		return (String) tokens.elementAt(next++);
	}
}
