package shiva.nm.dialogs.helpviewer;

import com.pelberel.resources.manager.ResUtil;
import com.pelberel.tools.ImageLoader;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.MessageFormat;

/** 
 * This class is used by the helpviewer package
 * to get access to resources. <BR>
 * Two modes are supported :<UL>
 * <LI> If helpviewer is run outside the netmanager context, then all
 * identifiers results in default, singular values being returned.
 * <LI>If helpviewer is run inside the netmanager context, then it assumes
 * that resources are provided through resource bundles.
 * </UL>
 */
final class HelpViewerUtil {

	/* Resource Bundle */
	private static final String RESOURCE_BUNDLE = "shiva.nm.dialogs.helpviewer.HelpViewerBundle";
	/* Resources IDs */
	// String
	private static final String DEFAULT_TITLE = "Shiva Help Viewer";
	private static final String DEFAULT_PROTOCOL = "file";
	private static final String DEFAULT_HOSTNAME = "localhost";
	private static final String DEFAULT_MENUTITLE = "File";
	private static final String DEFAULT_MENUOPEN = "Open HTML";
	private static final String DEFAULT_MENUCLOSE = "Close Help";
	private static final String DEFAULT_FILEDLGTITLE = "Open a HTML file for viewing";
	private static final String DEFAULT_FILEDLGFILENAMES = "*.html;*.htm";
	private static final String DEFAULT_TEXTFIELD_LABEL = "Document :";
	// Image
	private static final String BACK_GIF = "backbtn.gif";
	private static final String FORWARD_GIF = "fwdbtn.gif";
	private static final String EXIT_GIF = "exitbtn.gif";
	private static final String COPY_GIF = "copybtn.gif";
	private static final String PRINT_GIF = "printbtn.gif";
	// Strings
	private static final String STR_HISTORY = "History";
	private static final String STR_ERROR = "Document {0} not found";
	private static final String STR_FORWARD = "Forward";
	private static final String STR_EXIT = "Exit";
	private static final String STR_BACK = "Back";
	private static final String STR_COPY = "Copy";
	private static final String STR_PRINT = "Print";

	/** IDs used to identify a resource */
	public static final int BACK = 0;
	public static final int FORWARD = 1;
	public static final int EXIT = 2;
	public static final int COPY = 3;
	public static final int PRINT = 4;
	public static final int HISTORY = 5;
	public static final int TITLE = 6;
	public static final int ERROR = 7;
	public static final int PROTOCOL = 8;
	public static final int HOSTNAME = 9;
	public static final int MENU_OPEN = 10;
	public static final int MENU_CLOSE = 11;
	public final static int MENU_TITLE = 12;
	public final static int FILEDLG_TITLE = 13;
	public final static int FILEDLG_FILENAMES = 14;
	public final static int TEXTFIELD_LABEL = 15;
	/* Private constants */
	private static final int NB_IDS = 16;
	/**
	 * Only IDs BACK to PRINT (0 to 4) have images, so this must stay PRINT+1. NB_IDS must stay
	 * TEXTFIELD_LABEL+1. A new ID outside these ranges makes the init methods throw
	 * ArrayIndexOutOfBoundsException.
	 */
	private static final int NB_IMAGES = 5;

	// Private members
	private Image _images[] = new Image[NB_IMAGES];
	private String _strings[] = new String[NB_IDS];
	private boolean _isStandalone;
	private Dimension _preferredFrameSize;
	private String _currentProtocol;
	private String _currentHostname;

	// Singleton
	private static HelpViewerUtil _uniqueInstance=null;

	// Private Utilities
	private HelpViewerUtil(boolean standalone) {
		_isStandalone=standalone;
		if (standalone==true) {
			// Init stand alone mode
			initStandalone();
		}
		else {
			// Init non-stand alone mode
			// (i.e. use resource bundles)
			initFromBundles();
		}
	}
	
	/** 
	 * Creates a new HelpViewerUtil instance for the given mode.
	 */
	public static HelpViewerUtil newInstance(boolean standalone) {
		// Always builds a fresh object and leaves the shared instance untouched.
		return(new HelpViewerUtil(standalone));
	}

	/**
	 * Returns the shared instance, creating a standalone one
	 * if none exists yet.
	 */
	public static HelpViewerUtil getInstance() {
		// With no shared instance this creates a standalone one. Otherwise it returns the existing
		// one, whichever its mode.
		if (_uniqueInstance==null) {
			// Defaults to standalone
			return(getInstance(true));
		}
		else {
			return(_uniqueInstance);
		}
	}
	
	/**
	 * Returns the shared instance for the given mode, replacing
	 * it if its mode differs.
	 */
	public static HelpViewerUtil getInstance(boolean standalone) {
		if (_uniqueInstance==null) {
			_uniqueInstance=newInstance(standalone);
		}
		// A request for the other mode replaces the shared instance. Callers already holding the
		// old one keep it and are not affected.
		if (_uniqueInstance.isStandalone()==standalone) {
			return(_uniqueInstance);
		}
		else {
			_uniqueInstance=newInstance(standalone);
			return(_uniqueInstance);
		}
	}
	
	// Private methods
	private void initStandalone() {
		// Standalone mode has no bundle, so the frame size is fixed here.
		_preferredFrameSize=new Dimension(700,510);
		// HelpView's own warning and its message box read the bundle in both modes.
		ResUtil.registerBundle(RESOURCE_BUNDLE);
		String here=this.getClass().getName();
		// Get the package name
		here=here.substring(0,here.lastIndexOf("HelpView"));
		// Turn the package name into a resource path
		here=here.replace('.','/');
		// Load resources
		_images[BACK]=Toolkit.getDefaultToolkit().getImage(ClassLoader.getSystemResource(here+BACK_GIF));
		_images[FORWARD]=Toolkit.getDefaultToolkit().getImage(ClassLoader.getSystemResource(here+FORWARD_GIF));
		_images[EXIT]=Toolkit.getDefaultToolkit().getImage(ClassLoader.getSystemResource(here+EXIT_GIF));
		_images[COPY]=Toolkit.getDefaultToolkit().getImage(ClassLoader.getSystemResource(here+COPY_GIF));
		_images[PRINT]=Toolkit.getDefaultToolkit().getImage(ClassLoader.getSystemResource(here+PRINT_GIF));
		_strings[TITLE]=DEFAULT_TITLE;
		_strings[ERROR]=STR_ERROR;
		_strings[FORWARD]=STR_FORWARD;
		_strings[EXIT]=STR_EXIT;
		_strings[BACK]=STR_BACK;
		_strings[COPY]=STR_COPY;
		_strings[PROTOCOL]=DEFAULT_PROTOCOL;
		_strings[HOSTNAME]=DEFAULT_HOSTNAME;
		_strings[MENU_TITLE]=DEFAULT_MENUTITLE;
		_strings[MENU_OPEN]=DEFAULT_MENUOPEN;
		_strings[MENU_CLOSE]=DEFAULT_MENUCLOSE;
		_strings[FILEDLG_TITLE]=DEFAULT_FILEDLGTITLE;
		_strings[FILEDLG_FILENAMES]=DEFAULT_FILEDLGFILENAMES;
		_strings[PRINT]=STR_PRINT;
		_strings[TEXTFIELD_LABEL]=DEFAULT_TEXTFIELD_LABEL;
		_strings[HISTORY]=STR_HISTORY;
	}
	
	/**
	 * The bundle must be registered before any of the lookups below. The size entry must hold a
	 * Dimension, or the cast throws ClassCastException.
	 */
	private void initFromBundles() {
		// Get resources
		ResUtil.registerBundle(RESOURCE_BUNDLE);
		// Preferred size
		_preferredFrameSize=(Dimension)ResUtil.getObject("IDS_HelpViewer_Size");
		// Sets the title
		_strings[TITLE]=ResUtil.get("IDS_HelpViewer_Title");
		// This entry is used as a MessageFormat pattern by errorString, with the document in {0}.
		_strings[ERROR]=ResUtil.get("IDS_URLError_Text");
		// Images
		_images[BACK]=ImageLoader.getImage("IDS_BackImage");
		_images[FORWARD]=ImageLoader.getImage("IDS_ForwardImage");
		_images[EXIT]=ImageLoader.getImage("IDS_ExitImage");
		_images[COPY]=ImageLoader.getImage("IDS_CopyImage");
		_images[PRINT]=ImageLoader.getImage("IDS_PrintImage");
		// Strings
		_strings[BACK]=ResUtil.get("IDS_BackNoArrow");
		_strings[FORWARD]=ResUtil.get("IDS_ForwardNoArrow");
		_strings[EXIT]=ResUtil.get("IDS_Exit");
		_strings[PROTOCOL]=ResUtil.get("IDS_Protocol");
		_strings[HOSTNAME]=ResUtil.get("IDS_Hostname");
		_strings[COPY]=ResUtil.get("IDS_Copy");
		_strings[MENU_TITLE]=ResUtil.get("IDS_MenuFile");
		_strings[MENU_OPEN]=ResUtil.get("IDS_OpenHTMLFile");
		_strings[MENU_CLOSE]=ResUtil.get("IDS_QuitHelp");
		_strings[FILEDLG_TITLE]=ResUtil.get("IDS_FileDialogTitle");
		_strings[FILEDLG_FILENAMES]=ResUtil.get("IDS_FileDialogFilter");
		_strings[PRINT]=ResUtil.get("IDS_PrintLabel");
		_strings[TEXTFIELD_LABEL]=ResUtil.get("IDS_TextField_Label");
		_strings[HISTORY]=ResUtil.get("IDS_HelpHistory_Label");
	}

	// Public Utilities
	/**
	 * Returns the preferred size of the Frame used to display
	 * this set of components.
	 */
	public final Dimension preferredFrameSize() {
		return(_preferredFrameSize);
	}
	
	/**
	 * Boolean test for standalone mode.
	 */
	
	public final boolean isStandalone() {
		return(_isStandalone);
	}
	
	public final Image getImage(int id) throws IllegalArgumentException {
		// Only IDs 0 to 4 have images. Asking for a string-only ID such as HISTORY (5) throws
		// IllegalArgumentException.
		if(id<0 || id>=_images.length ||_images[id]==null)
			throw new IllegalArgumentException(this+" Invalid Image ID ("+id+")");
		else
			return(_images[id]);
	}
	
	public final String getString(int id) throws IllegalArgumentException {
		// A slot never filled, or filled with null, is reported as an invalid ID, the same as an
		// out-of-range one. After dispose() the arrays are null, so lookups throw
		// NullPointerException.
		if(id<0 || id>=_strings.length ||_strings[id]==null)
			throw new IllegalArgumentException(this+" Invalid String ID ("+id+")");
		else
			return(_strings[id]);
	}

	// Some shortucts
	/** Returns the Image corresponding to the exit button */
	public final Image exitImage() {
		return(getImage(EXIT));
	}

	/** Returns the Image corresponding to the back button */
	public final Image backImage() {
		return(getImage(BACK));
	}
	
	/** Returns the Image corresponding to the forward button */
	public final Image forwardImage() {
		return(getImage(FORWARD));
	}
	
	/** Returns the Image corresponding to the copy button */
	public final Image copyImage() {
		return(getImage(COPY));
	}

	/** Returns the Image corresponding to the print button */
	public final Image printImage() {
		return(getImage(PRINT));
	}

	/** Returns the String corresponding to the exit button */
	public final String exitString() {
		return(getString(EXIT));
	}

	/** Returns the String corresponding to the copy button */
	public final String copyString() {
		return(getString(COPY));
	}

	/** Returns the String corresponding to the back button */
	public final String backString() {
		return(getString(BACK));
	}
	
	/** Returns the String corresponding to the forward button */
	public final String forwardString() {
		return(getString(FORWARD));
	}

	/** Returns the String corresponding to the print button */
	public final String printString() {
		return(getString(PRINT));
	}

	
	/** Returns the String corresponding to the history label */
	public final String historyString() {
		return(getString(HISTORY));
	}
	
	/** Returns the String corresponding to the menu label */
	public final String fileMenuString() {
		return(getString(MENU_TITLE));
	}

	/** Returns the String corresponding to the open file menu option */
	public final String openFileMenuString() {
		return(getString(MENU_OPEN));
	}

	/** Returns the String corresponding to the close menu option */
	public final String closeMenuString() {
		return(getString(MENU_CLOSE));
	}

	/** Returns the String corresponding to the file dialog title */
	public final String fileDialogTitle() {
		return(getString(FILEDLG_TITLE));
	}

	/** Returns the String corresponding to the file dialog filenames */
	public final String fileDialogFilenames() {
		return(getString(FILEDLG_FILENAMES));
	}

	/** Returns the String corresponding to the TextField label
	 * in the panel */
	public final String textFieldLabel() {
		return(getString(TEXTFIELD_LABEL));
	}

	/** Returns the name of the protocol to use */
	private final String protocol() {
		return(getString(PROTOCOL));
	}

	/** Returns the name of the host to use */
	private final String hostname() {
		return(getString(HOSTNAME));
	}


	/** Returns an error string description */
	public final String errorString(Object objectForFormat) {
		Object[] arguments=new Object[1];
		arguments[0]=objectForFormat;
		// With the standalone pattern, "a.html" gives "Document a.html not found". Single quotes
		// in the pattern are quoting characters for MessageFormat.
		return(MessageFormat.format(getString(ERROR),arguments));
	}

	/** Returns a complete URL built from a partial one */
	public final URL formCompleteURL(String partial) throws MalformedURLException {
		// A null argument throws NullPointerException here.
		String formed=new String(partial);
		// Windows separators are turned into URL slashes first, so the prefix checks below see the
		// same form either way.
		formed=formed.replace('\\','/');
		// A location with the protocol and its colon, with any scheme's "://", or that starts with
		// a scheme of two characters or more and its colon (jar:, mailto:) is complete. A drive letter
		// such as "C:" is no scheme.
	    if (formed.startsWith(protocol()+":")==false && formed.indexOf("://")==-1 && formed.matches("[A-Za-z][A-Za-z0-9+.-]+:.*")==false) {
	    	if (formed.startsWith(hostname()+"/")==true)
	    		formed=protocol()+"://"+formed;
			else
				formed=protocol()+"://"+hostname()+"/"+formed;
		}
		// Throws MalformedURLException when the result is not a URL that java.net.URL accepts.
		return(new URL(formed));
	}
	
	/** Returns a URL that is a valid URL */
	public final URL formCompleteURL(URL partialURL) throws MalformedURLException {
		// An already complete URL goes through the same prefix checks via its external form.
		return(formCompleteURL(partialURL.toExternalForm()));
	}
	
	/** Returns a display string (to be used to display a URL in a textfield */
	public final String formDisplayString(URL url) {
		// A null URL displays as an empty field rather than failing.
		return(url==null ? "" : url.toExternalForm());
	}
	
	protected void dispose() {
		_images=null;
		_strings=null;
		_preferredFrameSize=null;
		_currentProtocol=null;
		_currentHostname=null;
		// This clears the shared reference even when this object came from newInstance, so the
		// next getInstance builds a new one.
		_uniqueInstance=null;
	}
		
}
