/*
 * Stand-in for the browser's history listener type (outside code that no registry serves):
 * HotJavaBrowserBean tells its HotJavaDocumentStack which document it shows, and the stack
 * tells the bean which document to show.
 */
package sunw.hotjava.bean;

import java.util.EventListener;

public interface BrowserHistoryListener extends EventListener
{
	/** source shows document (a browser), or wants it shown (a document stack) */
	void documentShown(Object source, CurrentDocument document);
}
