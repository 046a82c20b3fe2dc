/*
 * Stand-in for the browser's document stack (outside code that no registry serves): keeps the
 * documents a HotJavaBrowserBean showed, moves back and forward through them and fires
 * "previousDocumentAvailable" and "nextDocumentAvailable" (Boolean).
 */
package sunw.hotjava.bean;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Vector;

public class HotJavaDocumentStack implements BrowserHistoryListener
{
	private Vector documents = new Vector();
	private int current = -1;
	private boolean previousAvailable = false;
	private boolean nextAvailable = false;
	private Vector browsers = new Vector();
	private PropertyChangeSupport changes = new PropertyChangeSupport(this);

	public void addBrowserHistoryListener(BrowserHistoryListener browser)
	{
		browsers.addElement(browser);
	}

	public void addPropertyChangeListener(PropertyChangeListener l)
	{
		changes.addPropertyChangeListener(l);
	}

	/** A document shown anew drops the documents after the current one and goes on top. */
	public void documentShown(Object source, CurrentDocument document)
	{
		if (current >= 0 && ((CurrentDocument) documents.elementAt(current)).documentURL.equals(document.documentURL))
			return;
		documents.setSize(current + 1);
		documents.addElement(document);
		moveTo(current + 1);
	}

	public void previousDocument()
	{
		if (current > 0)
			show(current - 1);
	}

	public void nextDocument()
	{
		if (current < documents.size() - 1)
			show(current + 1);
	}

	private void show(int index)
	{
		moveTo(index);
		CurrentDocument document = (CurrentDocument) documents.elementAt(index);
		for (int i = 0; i < browsers.size(); i++)
			((BrowserHistoryListener) browsers.elementAt(i)).documentShown(this, document);
	}

	private void moveTo(int index)
	{
		current = index;
		boolean previous = previousAvailable;
		boolean next = nextAvailable;
		previousAvailable = current > 0;
		nextAvailable = current < documents.size() - 1;
		changes.firePropertyChange("previousDocumentAvailable", previous, previousAvailable);
		changes.firePropertyChange("nextDocumentAvailable", next, nextAvailable);
	}
}
