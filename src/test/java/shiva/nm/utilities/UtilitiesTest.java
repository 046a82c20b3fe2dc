/*
 * Checks StringUtil substring, row and column helpers, the Analysis statistics and sort, and the
 * format of Trace.warning output captured from System.err.
 */
package shiva.nm.utilities;

import static org.junit.Assert.*;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class UtilitiesTest
{
	@Test
	public void stringUtilAnalysisAndTraceWork()
	{
		// Indices count from 0; asking past the last field gives null.
		assertEquals("b", StringUtil.getNthSubstring("a,b,c", ',', 1));
		assertEquals("c", StringUtil.getNthSubstring("a,b,c", ',', 2));
		assertNull(StringUtil.getNthSubstring("a,b", ',', 3));
		assertEquals(2, StringUtil.getRows("ab\ncd"));
		assertEquals(1, StringUtil.getRows("a"));
		FontMetrics fm = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).getGraphics()
				.getFontMetrics(new Font("Dialog", Font.PLAIN, 12));
		// Each separator becomes a tab and each row with fields ends in a tab; the footer line,
		// which has no separator, is kept as it is.
		assertEquals("name\tsize\t\nx\t1\t\nfooter\n", StringUtil.lineUpColumns("name,size\nx,1\nfooter", ',', fm));

		double[] x = { 3, 1, 2, 5 };
		// min and max return indexes, not values: the 1 is at index 1 and the 5 at index 3.
		assertEquals(1, Analysis.min(x));
		assertEquals(3, Analysis.max(x));
		// (3 + 1 + 2 + 5) / 4 = 2.75; the median of the sorted 1, 2, 3, 5 is 3, the upper of the
		// two middle values.
		assertEquals(2.75, Analysis.mean(x), 1e-9);
		assertEquals(3.0, Analysis.median(x), 0);
		// median left x unsorted.
		assertArrayEquals(new double[] { 3, 1, 2, 5 }, x, 0);
		Analysis.bubbleSort(x, Analysis.DESCENDING);
		assertArrayEquals(new double[] { 5, 3, 2, 1 }, x, 0);

		PrintStream err = System.err;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setErr(new PrintStream(out, true));
		try {
			Trace.warning(this, "disk low");
		} finally {
			System.setErr(err);
		}
		// The warning is the caller's class name, a colon and the message.
		assertEquals(getClass().getName() + ": disk low", out.toString().trim());
	}
}
