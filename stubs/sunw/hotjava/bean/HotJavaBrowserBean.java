/*
 * Stand-in for the HotJava browser component (outside code that no registry serves). Not a
 * renderer: it reads the document at a URL (any protocol java.net.URL opens, file: and jar:
 * among them), shows its text in a read-only text area, takes the title from its <title>,
 * reports a failed load through "errorMessage", and fires the property changes of a browser:
 * documentURL, currentDocument, documentTitle, errorMessage, statusMessage, indicatedElement
 * (the link or image under the caret after a click).
 */
package sunw.hotjava.bean;

import java.awt.TextArea;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import sunw.hotjava.doc.ElementInfo;

public class HotJavaBrowserBean extends TextArea implements PropertyChangeListener, BrowserHistoryListener
{
	private static final String LINE_TAGS = " br div li tr dt dd center address ";
	private static final String PARAGRAPH_TAGS = " p h1 h2 h3 h4 h5 h6 pre table ul ol hr blockquote dl ";
	private static final String[] ENTITY_NAMES = { "lt", "gt", "amp", "quot", "apos", "nbsp", "copy" };
	private static final String ENTITY_CHARS = "<>&\"'\u00a0\u00a9";

	private PropertyChangeSupport changes = new PropertyChangeSupport(this);
	private Vector historyListeners = new Vector();
	private URL documentURL;
	private CurrentDocument currentDocument;
	private String errorMessage;
	private String statusMessage;
	private ElementInfo indicatedElement;
	/** the links and images of the text shown: {Integer start, Integer end, ElementInfo} each */
	private Vector elements = new Vector();

	public HotJavaBrowserBean()
	{
		super("", 0, 0, SCROLLBARS_VERTICAL_ONLY);
		setEditable(false);
		addMouseListener(new MouseAdapter() {
			public void mouseReleased(MouseEvent e)
			{
				indicate(getCaretPosition());
			}
		});
	}

	public void addPropertyChangeListener(PropertyChangeListener l)
	{
		changes.addPropertyChangeListener(l);
	}

	public void removePropertyChangeListener(PropertyChangeListener l)
	{
		changes.removePropertyChangeListener(l);
	}

	public void addBrowserHistoryListener(BrowserHistoryListener l)
	{
		historyListeners.addElement(l);
	}

	public URL getDocumentURL()
	{
		return documentURL;
	}

	public CurrentDocument getCurrentDocument()
	{
		return currentDocument;
	}

	public String getErrorMessage()
	{
		return errorMessage;
	}

	public String getStatusMessage()
	{
		return statusMessage;
	}

	public ElementInfo getIndicatedElement()
	{
		return indicatedElement;
	}

	/** Loads and shows the document at url, then tells the history listeners. */
	public void setDocumentURL(URL url)
	{
		documentURL = url;
		statusMessage = "Opening " + url.toExternalForm();
		changes.firePropertyChange("statusMessage", null, statusMessage);
		changes.firePropertyChange("documentURL", null, url);
		String text;
		boolean html;
		try {
			URLConnection connection = url.openConnection();
			html = !"text/plain".equals(connection.getContentType());
			text = read(connection.getInputStream());
		}
		catch (IOException e) {
			errorMessage = "Cannot open " + url.toExternalForm() + " : " + e.getMessage();
			elements.removeAllElements();
			showText(errorMessage);
			changes.firePropertyChange("errorMessage", null, errorMessage);
			return;
		}
		errorMessage = null;
		String title = null;
		if (html)
			title = render(text);
		else {
			elements.removeAllElements();
			showText(text);
		}
		currentDocument = new CurrentDocument(url);
		changes.firePropertyChange("currentDocument", null, currentDocument);
		changes.firePropertyChange("documentTitle", null, title);
		for (int i = 0; i < historyListeners.size(); i++)
			((BrowserHistoryListener) historyListeners.elementAt(i)).documentShown(this, currentDocument);
	}

	/** The document stack moves back or forward: show its document. */
	public void documentShown(Object source, CurrentDocument document)
	{
		setDocumentURL(document.documentURL);
	}

	/** The stand-in has no back or forward controls of its own to update. */
	public void propertyChange(PropertyChangeEvent event)
	{
	}

	/** Shows text from its start, with nothing selected. */
	private void showText(String text)
	{
		setText(text);
		select(0, 0);
	}

	private void indicate(int position)
	{
		ElementInfo old = indicatedElement;
		indicatedElement = null;
		for (int i = 0; i < elements.size(); i++) {
			Object[] element = (Object[]) elements.elementAt(i);
			if (position >= ((Integer) element[0]).intValue() && position < ((Integer) element[1]).intValue())
				indicatedElement = (ElementInfo) element[2];
		}
		changes.firePropertyChange("indicatedElement", old, indicatedElement);
	}

	private static String read(InputStream in) throws IOException
	{
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0; )
				bytes.write(buffer, 0, n);
			return bytes.toString("UTF-8");
		}
		finally {
			in.close();
		}
	}

	/** Shows the text of html, keeps its links and images, and returns its title or null. */
	private String render(String html)
	{
		String lower = html.toLowerCase();
		StringBuffer text = new StringBuffer();
		Vector found = new Vector();
		String title = null;
		String href = null;
		int linkStart = 0;
		boolean pre = false;
		int i = 0;
		while (i < html.length()) {
			int lt = html.indexOf('<', i);
			if (lt < 0)
				lt = html.length();
			append(text, html.substring(i, lt), pre);
			if (lt == html.length())
				break;
			if (html.startsWith("<!--", lt)) {
				int end = html.indexOf("-->", lt);
				i = end < 0 ? html.length() : end + 3;
				continue;
			}
			int gt = html.indexOf('>', lt);
			if (gt < 0)
				gt = html.length();
			String tag = html.substring(lt + 1, gt);
			int n = 1;
			while (n < tag.length() && Character.isLetterOrDigit(tag.charAt(n)))
				n++;
			String name = tag.substring(0, Math.min(n, tag.length())).toLowerCase();
			i = Math.min(gt + 1, html.length());
			if (name.equals("title") || name.equals("script") || name.equals("style")) {
				int end = lower.indexOf("</" + name, i);
				if (end < 0)
					end = html.length();
				if (name.equals("title")) {
					StringBuffer t = new StringBuffer();
					append(t, html.substring(i, end), false);
					title = t.toString().trim();
				}
				int close = html.indexOf('>', end);
				i = close < 0 ? html.length() : close + 1;
				continue;
			}
			String bare = name.startsWith("/") ? name.substring(1) : name;
			if (name.equals("br"))
				endLine(text, "").append('\n');
			else if (PARAGRAPH_TAGS.indexOf(" " + bare + " ") >= 0)
				endLine(text, "\n\n");
			else if (LINE_TAGS.indexOf(" " + bare + " ") >= 0)
				endLine(text, "\n");
			if (bare.equals("pre")) {
				pre = name.equals("pre");
				// the line break that opens a <pre> is not part of its text
				if (pre && html.startsWith("\n", i))
					i++;
			}
			else if (name.equals("a")) {
				href = attribute(tag, "href");
				linkStart = text.length();
			}
			else if (name.equals("/a") && href != null) {
				found.addElement(new Object[] { new Integer(linkStart), new Integer(text.length()), new ElementInfo(href, null) });
				href = null;
			}
			else if (name.equals("img") && attribute(tag, "alt") != null) {
				int start = text.length();
				text.append(attribute(tag, "alt"));
				found.addElement(new Object[] { new Integer(start), new Integer(text.length()), new ElementInfo(href, attribute(tag, "alt")) });
			}
		}
		elements = found;
		showText(text.toString());
		return title;
	}

	/** Drops the trailing spaces and, unless the text is empty, ends it with end. */
	private static StringBuffer endLine(StringBuffer text, String end)
	{
		while (text.length() > 0 && text.charAt(text.length() - 1) == ' ')
			text.setLength(text.length() - 1);
		while (text.length() > 0 && !text.toString().endsWith(end))
			text.append('\n');
		return text;
	}

	/** Appends the decoded text, its white space folded to single spaces outside <pre>. */
	private static void append(StringBuffer text, String raw, boolean pre)
	{
		if (!pre) {
			raw = raw.replaceAll("\\s+", " ");
			if (raw.startsWith(" ") && (text.length() == 0 || text.charAt(text.length() - 1) == '\n' || text.charAt(text.length() - 1) == ' '))
				raw = raw.substring(1);
		}
		int i = 0;
		while (i < raw.length()) {
			char c = raw.charAt(i);
			int semi = raw.indexOf(';', i);
			if (c == '&' && semi > i + 1 && semi < i + 10) {
				String entity = raw.substring(i + 1, semi);
				int known = ENTITY_NAMES.length - 1;
				while (known >= 0 && !ENTITY_NAMES[known].equals(entity))
					known--;
				try {
					if (entity.startsWith("#x") || entity.startsWith("#X"))
						c = (char) Integer.parseInt(entity.substring(2), 16);
					else if (entity.startsWith("#"))
						c = (char) Integer.parseInt(entity.substring(1));
					else if (known >= 0)
						c = ENTITY_CHARS.charAt(known);
					else
						semi = i;
				}
				catch (NumberFormatException e) {
					semi = i;
				}
				i = semi;
			}
			text.append(c);
			i++;
		}
	}

	/** The value of the attribute named in the tag, or null. */
	private static String attribute(String tag, String name)
	{
		Matcher m = Pattern.compile("(?i)\\s" + name + "\\s*=\\s*(\"([^\"]*)\"|'([^']*)'|([^\\s\"'>]+))").matcher(tag);
		if (!m.find())
			return null;
		return m.group(2) != null ? m.group(2) : m.group(3) != null ? m.group(3) : m.group(4);
	}
}
