/*
 * Resource bundle of keyed values for the help viewer. Most values are strings, but the frame size
 * is a Dimension, so callers cast each value to its own type. getIncludes names one more bundle,
 * and getContents returns this class's own table.
 */
package shiva.nm.dialogs.helpviewer;

import com.pelberel.resources.manager.ListBundleWithInclude;

import java.awt.Dimension;

/**
 * The resource bundle for the HelpViewer Component
 */

public class HelpViewerBundle extends ListBundleWithInclude {

    public HelpViewerBundle() 
    {
	super();
    }

    /**
     * Returns the static table itself rather than a copy.
     */
    public Object[][] getContents() 
    {
	return contents; 
    }

    /**
     * The viewer's button labels and its message boxes' labels and icons.
     */
    final static String[] includes = {
	"com.pelberel.resources.DialogBundle"
    };

    public final String[] getIncludes()
    {
        return includes;
    }
    /**
     * In IDS_URLError_Text, {0} is a MessageFormat-style positional placeholder for the failed
     * location. IDS_FileDialogFilter holds two patterns separated by a semicolon.
     */
    static final Object[][] contents = {{"IDS_HelpViewer_Title","Help Viewer"},
					{"IDS_URLError_Text","{0} : Document not found"},
					{"IDS_HelpViewer_Size", new Dimension (700,515)},
					{"IDS_Protocol","file"},
					{"IDS_Hostname","localhost"},
					{"IDS_BackImage","backbtn.gif"},
					{"IDS_ForwardImage","fwdbtn.gif"},
					{"IDS_ExitImage","exitbtn.gif"},
					{"IDS_CopyImage","copybtn.gif"},
					{"IDS_PrintImage","exitbtn.gif"},
					{"IDS_PrintLabel","Print"},
					{"IDS_OpenHTMLFile","Open HTML"},
					{"IDS_MenuFile", "File"},
					{"IDS_QuitHelp","Close Help"},
					{"IDS_FileDialogTitle", "Open a HTML file for viewing"},
					{"IDS_FileDialogFilter","*.htm;*.html"},
					{"IDS_Copy", "Copy"},
					{"IDS_TextField_Label", "Document :"},
					{"IDS_HelpHistory_Label", "History :"},
					{"IDS_HelpViewerMinimised", "The Help Viewer is minimised: restore it to see the document."},
					{"IDS_Warning", "Warning"},
					{"IDH_HelpPath", "/help/"},
					{"IDH_DefaultHelp", "index.html"},
					{"IDS_HELP", "Help"}
    };
    
    
}
