/*
 * Stand-in for the browser's element description (outside code that no registry serves):
 * the link or image that HotJavaBrowserBean reports as indicated.
 */
package sunw.hotjava.doc;

public class ElementInfo
{
	/** the image's alternative text, or null */
	public String altText;
	/** the link's target, or null */
	public String hrefURL;

	public ElementInfo(String hrefURL, String altText)
	{
		this.hrefURL = hrefURL;
		this.altText = altText;
	}
}
