package shiva.nm.dialogs.helpviewer;

import com.pelberel.controls.AutoFillTextField;
import com.pelberel.controls.toolbar.ImageButton;
import com.pelberel.controls.toolbar.ImageButtonPanel;
import com.pelberel.controls.toolbar.Orientation;
import com.pelberel.resources.manager.ResUtil;
import com.pelberel.tools.ShivaColor;
import com.pelberel.util.AWTUtil;
import com.pelberel.util.HelpUtil;

import java.awt.AWTEvent;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Hashtable;

import shiva.nm.dialogs.utils.MessageBox;

import sunw.hotjava.bean.CurrentDocument;
import sunw.hotjava.bean.HotJavaBrowserBean;
import sunw.hotjava.bean.HotJavaDocumentStack;

/**
 * This is the principal class for Help Viewer it uses JavaSoft's Hotjava Browser
 * Component.
 */
public class HelpView extends Frame implements ActionListener, ItemListener, PropertyChangeListener
{
	private HotJavaDocumentStack _hjDocumentStack;
	private HotJavaBrowserBean   _hjBrowser;
	private BackButton           _backButton;
	private ForwardButton              _forwardButton;
	private ImageButton          _exitButton;
	private ImageButton           _copyButton;
	private ImageButtonPanel     _buttonBar;
	AutoFillTextField            _urlField;
	private Label                _autoFillLabel;
	private Label                _historyLabel;
	private HelpViewHistoryChoice _historyChoice;
	private HelpViewerUtil       _helpUtil;
	private MenuItem             _closeMenu;
	private MenuItem             _openFileMenu;
	private HelpViewCopy         _helpCopy;
	private String               _lastOpenedDirectory;
	
	/**
	 * Enables itself only from the stack's "nextDocumentAvailable" change, so it stays disabled
	 * until the stack reports a next document.
	 */
	static class ForwardButton extends ImageButton implements PropertyChangeListener{
		private HelpView helpView;
		public ForwardButton(HelpView helpView,Image image){
			super(image);
			this.helpView =helpView;
			this.helpView.getDocumentStack().addPropertyChangeListener(this);
		}
		public void propertyChange(PropertyChangeEvent event){
			if (event.getSource() == this.helpView.getDocumentStack() &&
					event.getPropertyName().equals("nextDocumentAvailable"))
				this.setEnabled(((Boolean)event.getNewValue()).booleanValue());

		}
	}
	
	/**
	 * Mirror of ForwardButton, driven by the stack's "previousDocumentAvailable" change.
	 */
	static class BackButton extends ImageButton 
	implements PropertyChangeListener{
		private HelpView helpView;
		public BackButton(HelpView helpView,Image image){
			super(image);
			this.helpView =helpView;
			this.helpView.getDocumentStack().addPropertyChangeListener(this);
		}
		public void propertyChange(PropertyChangeEvent event){
			if (event.getSource() == this.helpView.getDocumentStack() &&
					event.getPropertyName().equals("previousDocumentAvailable"))
				this.setEnabled(((Boolean)event.getNewValue()).booleanValue());

		}
	}

	private boolean iconified = false;
	/**
	 * Shared by every HelpView in the process. It maps a URL's external form to the last title
	 * reported for it.
	 */
	private static Hashtable _titles = new Hashtable(30,(float) 0.75);

	/**
	 * Default constructor, builds a Help Viewer that is not standalone.
	 */
	public HelpView ()
	{
		this(false);
	}

	/**
	 * Constructor helper method, isStandalone is true when Help Viewer runs as its own program.
	 * @param isStandalone 
	 */

	private HelpView(boolean isStandalone)
	{
		// Set the help viewer utiity class attributes
		_helpUtil = HelpViewerUtil.getInstance(isStandalone);
		// Set the look of the frame.
		setBackground(ShivaColor.control);
		setSize(_helpUtil.preferredFrameSize());
		setVisible(false);
		setLayout(new GridBagLayout());

		// The document stack must exist before addButtonBar runs, because the Back and Forward
		// buttons register on it in their constructors.
		_hjDocumentStack = new HotJavaDocumentStack();
		// History is wired both ways. The browser reports visited documents to the stack, and the
		// stack drives the browser back and forward and sends it its property changes.
		_hjBrowser = new HotJavaBrowserBean();
		_hjBrowser.addPropertyChangeListener(this);
		_hjBrowser.addBrowserHistoryListener(_hjDocumentStack);
		_hjDocumentStack.addBrowserHistoryListener(_hjBrowser);
		_hjDocumentStack.addPropertyChangeListener(_hjBrowser);

		_historyChoice = new HelpViewHistoryChoice();
		_historyChoice.addItemListener(this);
		_historyLabel = new Label(_helpUtil.historyString());

		addButtonBar();
		// This must run before layoutFrame, which places the URL field and its label only when
		// they are non-null.
		addTextField();
		layoutFrame();
		addStatusBar();

		// if we are running in stand aoane mode then we need to have a 
		// menu bar too.
		if (isStandalone)
			addMenuBar();

		// helper class for copy functionality.
		_helpCopy = new HelpViewCopy(this);
		// Without the window event mask processWindowEvent receives no close or iconify events,
		// because no WindowListener is registered.
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);

	}

	/**
	 * Constructor which takes a String as argument. It sets the title of the
	 * frame to be the string passed.
	 */
	public HelpView(String title)
	{
		this(false);
		setTitle(title);
	}

	/**
	 * Sets the title of the frame, overrides the frame method.
	 */
	public void setTitle(String title)
	{
		super.setTitle(title);
	}

	/**
	 * Adds the text field, the history choice and the HotJavaBrowser to the Frame.
	 */
	private void layoutFrame()
	{
		Panel topPanel = new Panel();
		topPanel.setLayout(new GridBagLayout());
		if (_autoFillLabel != null)
			AWTUtil.constrain(topPanel, _autoFillLabel, 0, 0,  1,			1,
					GridBagConstraints.HORIZONTAL,        GridBagConstraints.WEST,
					0.0,      0.0, 0, 0, 0, 5);
		if (_urlField != null)
			AWTUtil.constrain(topPanel, _urlField,     1, 0,  1,
					1,   GridBagConstraints.HORIZONTAL,               GridBagConstraints.WEST,
					1.0,     0.0, 0, 0, 0, 5);
		if (_historyChoice != null) {
			AWTUtil.constrain(topPanel, _historyLabel,     0, 1,
					1,   1,	GridBagConstraints.HORIZONTAL,        GridBagConstraints.WEST,
					0.0,      0.0,	5, 0, 0, 5);
			AWTUtil.constrain(topPanel, _historyChoice,     1, 1,
					0,   1,	GridBagConstraints.HORIZONTAL,        GridBagConstraints.WEST,
					1.0,      0.0, 5, 0, 0, 5);
		}
		AWTUtil.constrain(this, topPanel,0,1,0,1,GridBagConstraints.BOTH,GridBagConstraints.WEST,1.0,0.0,0,5,5,5);
		AWTUtil.constrain (this,_hjBrowser,0,2,1,1,GridBagConstraints.BOTH,GridBagConstraints.NORTHWEST,1.0,1.0,0,0,0,0);
	}

	private final void addStatusBar() {
		AWTUtil.constrain (this, new HelpViewStatusBar(this),0,3,0,1,GridBagConstraints.HORIZONTAL,
				GridBagConstraints.SOUTHWEST,1.0,0.0, 0,0,0,0);
	}

	/**
	 * Built only in standalone mode. dispose relies on this when it detaches the menu items.
	 */
	private final void addMenuBar() {
		Menu fileMenu = new Menu(_helpUtil.fileMenuString());
		_closeMenu = new MenuItem(_helpUtil.closeMenuString());	
		_closeMenu.addActionListener(this);
		_openFileMenu = new MenuItem(_helpUtil.openFileMenuString());
		_openFileMenu.addActionListener(this);
		fileMenu.add(_openFileMenu);		
		fileMenu.addSeparator();
		fileMenu.add(_closeMenu);
		MenuBar menuBar = new MenuBar();
		menuBar.add(fileMenu);
		setMenuBar(menuBar);
	}

	/**
	 * This function adds the text field at the top of the Help Viewer Main Frame.
	 */
	private void addTextField()
	{
		_urlField = new AutoFillTextField();
		_autoFillLabel = new Label(_helpUtil.textFieldLabel());
		_urlField.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent ke)
			{
				if (ke.getKeyCode() == KeyEvent.VK_ENTER)
				{
					setURL(_urlField.getText());	    
				}
			}
		});
	}

	/**
	 * This funtion adds the button bar at top of the Help Viewer main frame.
	 * This contains the Exit, Copy, Back and Forward buttons.
	 */
	private final void addButtonBar()
	{
		_buttonBar = new ImageButtonPanel (Orientation.HORIZONTAL);
		_exitButton = _buttonBar.add(_helpUtil.exitImage());
		_buttonBar.add(new Panel());
		_buttonBar.add(new Panel());
		_buttonBar.add(_backButton = new BackButton (this,_helpUtil.backImage()));
		_buttonBar.add(_forwardButton = new ForwardButton(this,_helpUtil.forwardImage()));
		_buttonBar.add(new Panel());
		_copyButton = _buttonBar.add (_helpUtil.copyImage());

		_exitButton.setLabel(_helpUtil.exitString());
		_backButton.setLabel(_helpUtil.backString());
		_forwardButton.setLabel(_helpUtil.forwardString());
		_copyButton.setLabel(_helpUtil.copyString());

		// Back and Forward start disabled. Only the document stack's availability events turn them
		// on.
		_backButton.setEnabled(false);
		_forwardButton.setEnabled(false);
		_exitButton.setEnabled(true);
		_copyButton.setEnabled(false);

		// No action listener is added to the copy button here.
		_exitButton.addActionListener(this);
		_backButton.addActionListener(this);
		_forwardButton.addActionListener(this);

		Panel buttonPanel = new Panel();
		buttonPanel.setLayout(new GridBagLayout());
		AWTUtil.constrain  (buttonPanel,_buttonBar,0,0,0,1,GridBagConstraints.VERTICAL,
				GridBagConstraints.WEST,1.0,1.0, 0,0,0,0);
		AWTUtil.constrain (this,buttonPanel,0,0,0,1,
				GridBagConstraints.NONE,GridBagConstraints.WEST,1.0,0.0, 0,0,0,0);
	} 

	/**
	 * Shows the document at the given location. This function gets called
	 * whenever the url in the text field changes.
	 */

	public void setURL(String URLString)
	{
		URL url = null;

		// The warning is modal, but the document is still loaded once it is dismissed.
		if (iconified)
			MessageBox.DoModal(AWTUtil.getApplet(this),AWTUtil.getFrame(AWTUtil.getApplet(this)),ResUtil.get("IDS_HelpViewerMinimised"),ResUtil.get("IDS_Warning"),MessageBox.MBOK);

		try	    
		{
			url = _helpUtil.formCompleteURL(URLString);
			// The copy mouse adapter is detached while the browser loads and reattached
			// afterwards. If formCompleteURL throws, neither step happens.
			_helpCopy.removeMouseAdapter();
			_hjBrowser.setDocumentURL(url);
			_urlField.addString(url.toExternalForm());
			_helpCopy.addMouseAdapter();
		}
		catch (MalformedURLException e)
		{
			// On a malformed location the title and the field both show the error text, and the
			// current document stays as it was.
			setTitle (_helpUtil.errorString(URLString));
			_urlField.setText (_helpUtil.errorString(URLString));
		}
	}

	/**
	 * main function for standalone Help Viewer program.
	 */
	public static void main (String[] args) {

		HelpView hv = null;
		switch (args.length)
		{
		case 0 :  // If no arguments are passed then construct the
			// default Help Viewer Screen.
			hv = new HelpView(true);
			break;
		case 1 : hv = new HelpView(true);
		hv.setURL(args[0]);
		break;
		case 2 : hv = new HelpView(true);
		hv.setURL(args[0]);
		// set after the document, whose own title would replace it
		hv.setTitle(args[1]);
		break;
		default : usage(); 
		System.exit(0);
		break;
		}
		hv.setVisible(true);
	}


	/**
	 * Prints a usage statement
	 */
	private static void usage()
	{
		System.out.println ("HelpView Usage :");
		System.out.println ("HelpView [URL] [Title]");
		System.out.println ("where [URL] is the location to view and [Title] the alternate HelpViewer Window title.");
	}

	public void actionPerformed(ActionEvent event)
	{
		Object source = event.getSource();

		if (source == _exitButton || source == _closeMenu)
		{
			doExit();
		}
		else if (source == _backButton)
		{ 
			getDocumentStack().previousDocument();
		}
		else if (source == _forwardButton)
		{
			getDocumentStack().nextDocument();
		}
		else if (source == _openFileMenu) {
			FileDialog dlg = new FileDialog(this,_helpUtil.fileDialogTitle(),FileDialog.LOAD);
			dlg.setFile(_helpUtil.fileDialogFilenames());
			if (_lastOpenedDirectory != null)
				dlg.setDirectory(_lastOpenedDirectory);
			dlg.show();
			if (dlg.getFile() != null)
				setURL(dlg.getDirectory() + "/" + dlg.getFile());
			// This is stored even when the dialog is cancelled. A null directory only means the
			// next dialog opens without a preset one.
			_lastOpenedDirectory = dlg.getDirectory();
		}
	}

	/**
	 * super is never called, so any WindowListener added to this frame receives no events. Every
	 * other window event is dropped.
	 */
	protected void processWindowEvent(WindowEvent e) 
	{
		if (e.getID() == WindowEvent.WINDOW_CLOSING)
		{   
			doExit();
			return;
		}
		if (e.getID() == WindowEvent.WINDOW_ICONIFIED)
		{
			iconified = true;
			return;
		}
		if (e.getID() == WindowEvent.WINDOW_DEICONIFIED)
		{
			iconified = false;
			return;
		}
	}

	/**
	 * funtion which gets called when the user exits from Help Viewer.
	 * This can be in standalone mode or when run from within the browser.
	 * In any case everything in Help viewer has to be disposed.
	 */
	private void doExit() 
	{
		// dispose reads _helpUtil.isStandalone(), so it must run before _helpUtil is cleared.
		setVisible(false);
		// inform the HelpUtil that the help viewer has been closed.
		HelpUtil.helpClosed();
		dispose();
		// Only the standalone program exits the JVM. When embedded, the frame is just disposed.
		if (_helpUtil.isStandalone())
		{
			_helpUtil = null;
			System.exit(0);	
		}
		_helpUtil = null;

	}

	public void propertyChange(PropertyChangeEvent event)
	{
		// Browser errors are printed only in standalone mode; otherwise they are dropped.
		if (event.getPropertyName().equals("errorMessage"))
		{
			if (_helpUtil.isStandalone())
				System.out.println(_hjBrowser.getErrorMessage());
			return;
		}

		// If currentDocument is changed then set the Heipview Title.
		if (event.getPropertyName().equals("currentDocument"))
		{    
			CurrentDocument doc = (CurrentDocument) event.getNewValue();
			// The title comes from _titles and is null if this URL has not yet reported one.
			setTitle(getDocumentTitle(doc));
			return;
		}

		if (event.getPropertyName().equals("documentURL")) {    
			URL url = (URL)event.getNewValue();
			_urlField.setText(url.toExternalForm());
			// select does nothing when the URL is not in the history.
			if (_historyChoice != null)
				_historyChoice.select(url);
			return;
		}
		if (event.getPropertyName().equals("documentTitle")) {   
			String title = (String)event.getNewValue();
			URL url = getCurrentDocumentURL();
			// The title is cached and shown even when it is kept out of the history below.
			if (title != null)
				_titles.put(url.toExternalForm(),title);
			setTitle(title);
			// Null titles, "&url" and titles starting with "Connecting" never become history
			// entries.
			if (_historyChoice != null &&
					title != null &&
					!title.equals("&url") &&
					!title.startsWith("Connecting"))
				_historyChoice.addItem(url,title);
			return;
		}
	}

	public void itemStateChanged(ItemEvent e) {
		// Choice positions and history entries share indices, so the selected index maps directly
		// to a URL.
		setURL(_historyChoice.getSelectedURL().toExternalForm());
	} 

	/**
	 * Function which releases the components from memory.
	 */
	public void dispose()
	{
		// remove the action listeners
		_exitButton.removeActionListener(this);
		_backButton.removeActionListener(this);
		_forwardButton.removeActionListener(this);
		_copyButton.removeActionListener(this);
		// The menu items exist only in standalone mode, so they are null otherwise.
		if (_helpUtil.isStandalone()) {
		    _closeMenu.removeActionListener(this);
		    _openFileMenu.removeActionListener(this);
		}

		if (_historyChoice != null)
		{
			_historyChoice.dispose();
			_historyChoice = null;
		}
		_helpCopy.dispose();
		_helpCopy = null;
		_backButton = null;
		_forwardButton = null;
		_exitButton = null;
		_copyButton = null;
		_buttonBar = null;
		_urlField = null;
		_hjDocumentStack = null;
		_hjBrowser = null;
		super.dispose();
	}

	/* Does nothing, so the frame is not cleared before repainting.*/
	public void update(Graphics g) {}


	// Accessors for the helper classes.
	protected HotJavaBrowserBean getBrowserBean()
	{
		return _hjBrowser;
	}
	protected HotJavaDocumentStack getDocumentStack()
	{
		return _hjDocumentStack;
	}	

	protected String getCopyMenuString()
	{
		return _helpUtil.copyString();
	}

	protected ImageButton getCopyButton() 
	{
		return _copyButton;
	}
	/**
	 * Returns null for a URL that has no cached title.
	 */
	protected String getDocumentTitle (String docString) {
		return (String)_titles.get(docString);
	}

	protected String getDocumentTitle (CurrentDocument doc) {
		return getDocumentTitle(doc.documentURL.toExternalForm());
	}

	private String getCurrentDocumentTitle()
	{
		return getDocumentTitle(getBrowserBean().getCurrentDocument());
	}
	private URL getCurrentDocumentURL() {
		return getBrowserBean().getCurrentDocument().documentURL;
	}
}
