package shiva.nm.utilities;

import java.awt.FontMetrics;

/**
* This class contains functions to support aligning of tabulated columns
* within a single string.
*/

public final class StringUtil {
	final static int tabStops[] = { 55,111,167,223,279,335,391,447,503,559 };
	// tabStops are numbered from 1

	public static int getNthIndex(String line, 
								  char delim, 
								  int whichNth) {
		// find nth occurrence of character in string
		// encapsulated by delimiters
		int i = 0, 
			j = 0;
		
		while ((i < line.length()) &&
					(j < whichNth)) {
			if (line.charAt(i++) == delim) {
				j++;
			}
		}
		if (j < whichNth) {
			i = -1;
		}
		else {
			// The loop stepped one past the matching delimiter.
			i--;
		}
		return i;
	}				
		
	/**
	 * Field 0 is the text before the first delimiter; e.g. "a,b,c" with 1 gives "b", and null if
	 * there are fewer delimiters than whichNth.
	 */
	public static String getNthSubstring(String s, 
										 char delim, 
										 int whichNth) {
	
		int index1 = 0, index2 = -1;
		if (whichNth > 0) {
			index1 = getNthIndex(s, delim, whichNth);
		}
		if (index1 == -1) {
			return null;
		}
		if (whichNth > 0) {
			index1++;
		}
		if (index1 < s.length()) {
			index2 = getNthIndex(s, delim, whichNth + 1);
		}
		if (index2 == -1) {
			index2 = s.length();
		}
		return s.substring(index1, index2);
	}

	public static int getRows(String s) {
		int rows = 0;
		int lastReturn = -1;
		
		for (int i = 0; i < s.length(); i++) {
			if (s.charAt(i) == '\n') {
				lastReturn = i;
				rows++;
			}
		}
		// Counts a last line that has no trailing newline; e.g. "a\nb" has 2 rows.
		if (lastReturn + 1 < s.length()) {
			rows++;
		}
		return rows;
	}

	public static String getRow(String s, int whichRow) {
		return getNthSubstring(s, '\n', whichRow);
	}

	public static int getColumns(String s, char delim) {
	
		int columns=0;
		
		for (int i = 0; i < s.length(); i++) {
			if (s.charAt(i) == delim) {
				columns++;
			}
		}
		// A row with no delimiter counts as 0 columns, so lineUpColumns copies it unchanged.
		if (columns > 0) {
			columns++;
		}					// add another column for head or tail if none
		return columns;
	}

	/**
	 * Positions past the last stop return 11; e.g. 100 px passes only 55, giving stop 2.
	 */
	public static int getTabStop(int x) {
	
		// given a position in pixels, which tab stop does it reach?
		int result = 1;
		for (int i = 0; i < tabStops.length; i++) {
			if (x > tabStops[i]) {
				result++;
			}
		}
		return result;
	}
	
	public static String alignColumn(String s, char delim, int pix, FontMetrics fm) {
	
		String result = s;
		int width = fm.stringWidth(result);
		int columnStop = getTabStop(pix);
		int cellStop = getTabStop(width);
		
		// Since pix is the column's widest cell, this is at least 1; e.g. a 40 px cell in a 120 px
		// column gets 3 tabs.
		int tabs = columnStop - cellStop + 1;
		for (int i = 0; i < tabs; i++) {
			result += '\t';
		}
	    return result;
		}
	
	public static String lineUpColumns(String s, 
									   char delim,
									   FontMetrics fm) {
										
		/* User text in columns separated by delim
		   Method: append tabs
		   Make result same number of rows, columns
		   Add tabs to line up columns shorter than widest
		*/
	int rows = getRows(s);
	String[] row = new String[rows];
	int[] columnsInRow = new int[rows];
	int maxSize = 0;
	
	for (int i=0; i < rows; i++) {
		row[i] = getRow(s, i);
		columnsInRow[i] = getColumns(row[i], delim);
		
		if (columnsInRow[i] > maxSize) {
			maxSize = columnsInRow[i];
		}
	}
	
	String[][] column = new String[maxSize][rows];
	int[] maxWidth = new int[maxSize];
	
	// The widest cell of each column must be known before any cell is padded.
	for (int i=0; i < rows; i++) {
		for (int j=0; j < columnsInRow[i]; j++) {
			column[j][i] = getNthSubstring(row[i], delim, j);
			int len = fm.stringWidth(column[j][i]);
			if (maxWidth[j] < len) {
				maxWidth[j] = len;
			}
		}
	}															  
	StringBuffer result = new StringBuffer("");
	
	for (int i=0; i < rows; i++) {
		if (columnsInRow[i] > 0) {
			for (int j=0; j < columnsInRow[i]; j++) {
				column[j][i] = alignColumn(column[j][i], 
										   delim,
										   maxWidth[j],
										   fm);
				result.append(column[j][i]);
			}
		}
		else {		// header or footer or blank line
			result.append(row[i]);
		}
		// Every output row ends in a newline, even if the input's last row did not.
		result.append("\n");
	}
	return result.toString();
	}																  
}
