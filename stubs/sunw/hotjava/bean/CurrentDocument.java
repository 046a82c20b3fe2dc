/*
 * Stand-in for the browser's document description (outside code that no registry serves):
 * the document HotJavaBrowserBean shows.
 */
package sunw.hotjava.bean;

import java.net.URL;

public class CurrentDocument
{
	public URL documentURL;

	public CurrentDocument(URL documentURL)
	{
		this.documentURL = documentURL;
	}
}
