/*
 * Shows one line of status text under the browser and updates it on each property change of the
 * browser bean it subscribes to. A hovered element shows its alt text or link, a status message
 * shows as it comes, and any other change shows the document URL. Titles come from the HelpView
 * title cache, keyed by URL string.
 */
package shiva.nm.dialogs.helpviewer;

import com.pelberel.controls.LabelPanel;
import com.pelberel.util.AWTUtil;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Panel;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import sunw.hotjava.bean.HotJavaBrowserBean;
import sunw.hotjava.doc.ElementInfo;

/**
 * StatusBar is a Panel which contains a LabelPanel. It displays the status message,
 * the indicated element or the URL and title of the document.
 */

class HelpViewStatusBar extends Panel implements PropertyChangeListener
{
	private LabelPanel labelPanel = new LabelPanel(true,false);
	private HelpView _helpView;
	
	public HelpViewStatusBar(HelpView helpView)
	{
		_helpView = helpView;
		setLayout(new GridBagLayout());
		AWTUtil.constrain(this,labelPanel,0,0,1,1,GridBagConstraints.HORIZONTAL,                      GridBagConstraints.NORTHWEST,
				      1.0, 1.0, 0, 0, 0, 0);
		helpView.getBrowserBean().addPropertyChangeListener(this);
	}

	private HotJavaBrowserBean getBrowserBean()
	{
		return _helpView.getBrowserBean();
	}

	private HelpView helpView () { return _helpView;}

	public void propertyChange(PropertyChangeEvent event)
	{
		String propName = event.getPropertyName();
		if (propName.equals("indicatedElement"))
		{
			handleIndicatedElement(event);
			return;
		}

		if (propName.equals("statusMessage"))
		{
			labelPanel.setText(getBrowserBean().getStatusMessage());
			return;
		}
		
		// Every other property, such as a new document URL or title, falls back to the URL and
		// title text.
		labelPanel.setText(URLAndTitle());
	}

	private void handleIndicatedElement(PropertyChangeEvent event)
	{
		String message = null;
		ElementInfo elementInfo = getBrowserBean().getIndicatedElement();
		if (elementInfo != null)
		{
			// Alt text wins over the link target. An empty result, such as alt text "", falls back
			// to the document URL and title. A null element leaves the label unchanged.
			message = (elementInfo.altText == null) ? elementInfo.hrefURL: elementInfo.altText;
			if (message == null || message.length() == 0)
				message = URLAndTitle();
		}
		if (message != null)
			labelPanel.setText(message);
	}

	private final String URLAndTitle () {
		String str = getBrowserBean().getDocumentURL().toExternalForm();
		String title = helpView().getDocumentTitle(str);
		if (title == null || title.equals("&url")) return str;
		return str + " (" + title + ")";
	}
}
