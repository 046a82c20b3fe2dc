/*
 * Builds an AWT dialog whose buttons and icon are chosen by bit flags in type, and records which
 * button closed it. Callers construct it, call initialize() to create buttons, icon and layout
 * (the non-modal constructor does this itself), then show it. For a modal box setVisible(true)
 * returns only after setnResult or the window-closing handler hides it, and result() then gives
 * the MB constant. nResult is shared by the button, key and close handlers; dispose() detaches
 * listeners and drops references.
 */
package shiva.nm.dialogs.utils;

import com.pelberel.util.AWTUtil;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Panel;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.MalformedURLException;
import java.net.URL;

import shiva.nm.dialogs.locale.StringTable;
import shiva.nm.utilities.Trace;

import symantec.itools.multimedia.ImageViewer;

public abstract class ModalBox extends Dialog implements ActionListener, KeyListener
{	
	protected String		title;							// String for title
	protected int			type;							// constant for MB-types
	protected ImageViewer 	icon;							// icon image
	protected Applet		applet;

	protected Panel			mainPanel;						// holds image + message
	protected Panel			msgPanel;

	// CONSTANTS for different message boxes
	public static final int	MBOK			= 0x0001;
	public static final int	MBCANCEL		= 0x0002;
	public static final int	MBHELP			= 0x0004;
	public static final int	MBYES			= 0x0008;
	public static final int	MBNO			= 0x0010;
	public static final int	MBABORT			= 0x0020;
	public static final int	MBRETRY			= 0x0040;		
	public static final int	MBDETACH		= 0x0080;		
	public static final int	MBIGNORE		= 0x0100;		
	public static final int	MBIGNOREALL		= 0x0200;		
	public static final int	MBDISMISS		= 0x0400;
	
	// And this for specifying the icon           
	public static final int	MBICONINFO			= 0x1000;
	public static final int	MBICONSTOP			= 0x2000;
	public static final int	MBICONQUESTION		= 0x3000;
	public static final int	MBICONEXCLAMATION	= 0x4000;
	/**
	 * Icon values are a 4-bit code in the top nibble, not separate bits: MBICONQUESTION (0x3000)
	 * has the same bits as INFO and STOP together, so initialize() compares type & ICONMASK for
	 * equality. MBYESNO = 0x3018 masks to 0x3000.
	 */
	private static final int	ICONMASK			= 0xf000;
	
	// predefined button and icon combinations
	public static final int	MBYESNO				= MBYES | MBNO | MBICONQUESTION;
	public static final int	MBYESNOCANCEL		= MBYES | MBNO | MBCANCEL | MBICONQUESTION;
	public static final int MBOKCANCEL			= MBOK | MBCANCEL | MBICONQUESTION;
	public static final int MBOKINFO			= MBOK | MBICONINFO;
	public static final int MBOKSTOP			= MBOK | MBICONSTOP;
	public static final int	MBABORTRETRY		= MBABORT | MBRETRY | MBICONSTOP;
	public static final int	MBABORTRETRYCANCEL	= MBABORT | MBRETRY | MBCANCEL | MBICONSTOP;
	public static final int MBIGNORECANCEL		= MBIGNORE | MBCANCEL;
	public static final int MBIGNOREALLCANCEL	= MBIGNOREALL | MBCANCEL;
	public static final int	MBDETACHIGNORECANCEL	= MBDETACH | MBIGNORE | MBCANCEL;
	public static final int	MBDETACHIGNOREALLCANCEL	= MBDETACH | MBIGNOREALL | MBCANCEL;
	
	/**
	 * Owned by the applet's frame and always modal; the applet supplies the code base used for
	 * icons.
	 */
	public ModalBox(Applet applet, Panel msgPanel, String title, int type)
	{
		super(AWTUtil.getFrame(applet), title, true);
		this.msgPanel = msgPanel;
		this.title	= title;
		this.type	= type;
		this.applet = applet;
		handleX();
	}
	
	/**
	 * The applet is looked up from the frame. A non-modal box initializes itself here, which works
	 * because field initializers such as buttonPanel have already run after super(); modal boxes
	 * wait for the caller's initialize().
	 */
	public ModalBox(Frame parentFrame, Panel msgPanel, String title, int type, boolean isModal)
	{
		super(AWTUtil.getFrame(parentFrame), title, isModal);
		this.msgPanel = msgPanel;
		this.title	= title;
		this.type	= type;
		this.applet = AWTUtil.getApplet(parentFrame);
		if (!isModal()) initialize();
		handleX();
	}
	
	/**
	 * Both owner frame and applet are given; with a null applet, icons load from the working
	 * directory.
	 */
	public ModalBox(Applet applet, Frame parentFrame, Panel msgPanel, String title, int type)
	{
		super(AWTUtil.getFrame(parentFrame), title, true);
		this.msgPanel = msgPanel;
		this.title	= title;
		this.type	= type;
		this.applet = applet;
		handleX();
	}

	// buttons to use (created in initialize())
	protected ButtonPanel buttonPanel = new ButtonPanel();

	/**
	 * Each button field stays null unless its flag is set in type, so every handler tests for null
	 * before comparing event sources.
	 */
	protected Button btnok		= null;
	protected Button btncancel	= null;
	protected Button btnhelp	= null;
	protected Button btnyes		= null;
	protected Button btnno		= null;
	protected Button btnabort	= null;
	protected Button btnretry	= null;
	protected Button btndetach	= null;
	protected Button btnignore	= null;
	protected Button btnignoreall	= null;
	protected Button btndismiss	= null;

	private static final int extraSpace	= 6;			// extraspace from border of dialog
	
	/**
	 * Value reported by result(): 0 until initialize() sets MBCANCEL, then the MB constant of
	 * whatever closed the box.
	 */
	protected int nResult;

	/**
	 * Replaces the message panel before building the dialog.
	 */
	protected void initialize(Panel msgPanel)
	{
		this.msgPanel = msgPanel;
		initialize();
	}

	/**
	 * Precondition: msgPanel is set. Buttons are added in a fixed order (OK, Yes, No, Abort,
	 * Retry, Detach, Ignore, Ignore All, Cancel, Help, Dismiss) whatever the bit order, and each
	 * one is wired to actionPerformed.
	 */
	protected synchronized void initialize()
	{
		Assert.notNull(msgPanel, "No panel to display");
		
		setBackground(Color.lightGray);
		setFont(new Font("Dialog", Font.PLAIN, 12));

		setTitle(title);
		
		// create buttons according to 'type'
		buttonPanel.setCenterAlign();
		
		if ((type & MBOK) == MBOK)
		{
			btnok = buttonPanel.add(StringTable.get("ID_OK"));
			btnok.addActionListener(this);
		}
		if ((type & MBYES) == MBYES)
		{
			btnyes = buttonPanel.add(StringTable.get("ID_YES"));
			btnyes.addActionListener(this);
		}
		if ((type & MBNO) == MBNO)
		{
			btnno = buttonPanel.add(StringTable.get("ID_NO"));
			btnno.addActionListener(this);
		}
		if ((type & MBABORT) == MBABORT)
		{
			btnabort = buttonPanel.add(StringTable.get("ID_ABORT"));
			btnabort.addActionListener(this);
		}
		if ((type & MBRETRY) == MBRETRY)
		{		
			btnretry = buttonPanel.add(StringTable.get("ID_RETRY"));
			btnretry.addActionListener(this);
		}
		if ((type & MBDETACH) == MBDETACH)
		{
			btndetach = buttonPanel.add(StringTable.get("ID_DETACH"));
			btndetach.addActionListener(this);
		}
		if ((type & MBIGNORE) == MBIGNORE)
		{
			btnignore = buttonPanel.add(StringTable.get("ID_IGNORE"));
			btnignore.addActionListener(this);
		}
		if ((type & MBIGNOREALL) == MBIGNOREALL)
		{
			btnignoreall = buttonPanel.add(StringTable.get("ID_IGNORE_ALL"));
			btnignoreall.addActionListener(this);
		}
		if ((type & MBCANCEL) == MBCANCEL)
		{
			btncancel = buttonPanel.add(StringTable.get("ID_CANCEL"));
			btncancel.addActionListener(this);
		}
		if ((type & MBHELP) == MBHELP)
		{
			btnhelp = buttonPanel.add(StringTable.get("ID_HELP"));
			btnhelp.addActionListener(this);
		}
		if ((type & MBDISMISS) == MBDISMISS)
		{
			btndismiss = buttonPanel.add(StringTable.get("ID_DISMISS"));
			btndismiss.addActionListener(this);
		}

		// check image and load if necessary
		if((type & ICONMASK) == MBICONINFO)
		{
			// At most one branch can match because the masked value is a single code; a zero code
			// loads no icon.
			initImage(StringTable.get("IDR_MBICONINFO"));
		}
		else if((type & ICONMASK) == MBICONSTOP)
		{
			initImage(StringTable.get("IDR_MBICONSTOP"));
		}
		else if((type & ICONMASK) == MBICONQUESTION)
		{
				initImage(StringTable.get("IDR_MBICONQUESTION"));
		}
		else if((type & ICONMASK) == MBICONEXCLAMATION)
		{
				initImage(StringTable.get("IDR_MBICONEXCLAMATION"));
		}

		// create mainPanel (image and message)
		setLayout(new BorderLayout());
		mainPanel = new Panel();				
		mainPanel.setLayout(new GridBagLayout());
		// A failed load leaves icon null; the warning is logged only when an icon code was
		// requested.
		if (icon != null)
			AWTUtil.constrain(	mainPanel, icon, 0, 0, 1, 1, GridBagConstraints.NONE, 
								GridBagConstraints.WEST, 0.0, 1.0, 0, 0, 0, 0);
		else if((type & ICONMASK) != 0)
		{
			Trace.warning(this,"Failed to load icon in ModalBox.initialize()"); 
		}
		// The message sits right of the icon column and takes all spare space, so the box grows
		// around the text.
		AWTUtil.constrain(	mainPanel, msgPanel, 1, 0, 1, 1,  GridBagConstraints.BOTH,
							GridBagConstraints.WEST, 1.0, 1.0, 0, 10, 0, 0);
		
		// combine all in this Dialog-Window	
		add("Center", mainPanel);
		add("South", buttonPanel);
		pack(); // Make sure all Components come to live
		// The packed size is then replaced by the figure from getMinimumSize.
		setSize(getPreferredSize());	
		
		// Default outcome, so a close path that sets nothing else reports Cancel.
		nResult = ModalBox.MBCANCEL;
	
		// listen for the ESC and RETURN keys
		addKeyListener(this, this);
	}

	/**
	 * Loads the named image from the applet's code base or, without an applet, from a file URL of
	 * the working directory, inserting a slash only when the base lacks a trailing one. Any
	 * exception leaves icon null, which initialize() then reports.
	 */
	protected void initImage(String strImage)
	{
		icon = new ImageViewer();
		Assert.notNull(icon, "icon is null in ModalBox.initImage()");
		
		// attempt to set centredstyle, give up if not available
		try { icon.setCenterMode(true); } catch (Exception e) {} 
		String codeBase = new String();
		try
		{
			if (applet != null)
				codeBase = applet.getCodeBase().toExternalForm();
			else
			{
				URL urlFile = new URL("file:"+System.getProperty("user.dir"));
				codeBase = urlFile.toString();
			}

			String imageDirStr;
			
			if(codeBase.endsWith("/"))
				imageDirStr = codeBase+strImage;
			else
				imageDirStr = codeBase+"/"+strImage;
	
			icon.setURL(new URL(imageDirStr));
		}
		catch (MalformedURLException e)
		{
			icon = null;
			Trace.debug(e.getMessage());
		}
		catch (Exception e) 
		{
			icon = null;
			Trace.debug(e.getMessage());
		}
	}

	/**
	 * Maps the event source to its MB constant; an unknown source yields 0, which setnResult
	 * ignores, so the box stays open.
	 */
	public void actionPerformed(ActionEvent event)
	{	
		int result = 0;
		if (btnok != null && event.getSource() == btnok)
		{
			result = MBOK;
		}
		else if (btncancel!= null && event.getSource() == btncancel)
		{
			result = MBCANCEL;
		}
		else if (btnhelp != null && event.getSource() == btnhelp)
		{
			result = MBHELP;
		}
		else if (btnyes != null && event.getSource() == btnyes)
		{
			result = MBYES;
		}
		else if (btnno != null && event.getSource() == btnno)
		{
			result = MBNO;
		}
		else if (btnabort != null && event.getSource() == btnabort)
		{
			result = MBABORT;
		}
		else if (btnretry != null && event.getSource() == btnretry)
		{
			result = MBRETRY;
		}
		else if (btnignore != null && event.getSource() == btnignore)
		{
			result = MBIGNORE;
		}
		else if (btnignoreall != null && event.getSource() == btnignoreall)
		{
			result = MBIGNOREALL;
		}
		else if (btndismiss != null && event.getSource() == btndismiss)
		{
			result = MBDISMISS;
		}
		else if (btndetach != null && event.getSource() == btndetach)
		{
			result = MBDETACH;
		}
		
		setnResult(result);
	}
	
	/**
	 * Hiding the dialog is what lets the blocking setVisible(true) of a modal box return to the
	 * caller.
	 */
	private void setnResult(int result)
	{
		if(result != 0)
		{
			nResult = result;
			setVisible(false);
		}
	}

	protected int result()
	{
		return nResult;
	}

	/**
	 * Width fits message plus icon plus a 12-pixel gap, or the button row if that is wider; height
	 * stacks the taller of message and icon (+12) over the buttons, plus 24. E.g. message 200x40,
	 * icon 32x32 and buttons 150x30 give 244 by 98.
	 */
	public Dimension getMinimumSize()
	{
		Dimension d1 = msgPanel.getMinimumSize();
		Dimension d2 = buttonPanel.getMinimumSize();
		Dimension d3 = new Dimension(0,0);
		int pictureWidth = 12;

		if (icon != null)
		{
			d3	= icon.getMinimumSize();
			d3.height += 12;
		}

		return new Dimension(	Math.max(d1.width + d3.width + pictureWidth, d2.width),
								Math.max(d1.height, d3.height) + d2.height + 24);
	}

	public Dimension getPreferredSize()
	{
		return getMinimumSize();
	}
	
	/**
	 * With the parent at (100,50) sized 800x600 and the box 244x98: x = 100+400-122 = 378 and y =
	 * 50+300-49 = 301.
	 */
	public void setVisible(boolean b)
	{
		if(b==true)
		{
			// centre the message box over its parent
			Dimension frameSize = getParent().getSize();
			Point frameLoc = getParent().getLocation();
			Dimension mySize = getSize();
			int x = frameLoc.x + frameSize.width/2 - mySize.width/2;
			int y = frameLoc.y + frameSize.height/2 - mySize.height/2;
			setBounds(x, y, getSize().width, getSize().height);
			super.setVisible(true);
		}
		else
			super.setVisible(false);
	}

	/**
	 * defaultMB is ANDed with type, so it has to name a single button present in the box;
	 * otherwise nothing matches and focus is left alone.
	 */
	public void setFocusOnButton(int defaultMB)
	{
		int MBtoFocus = type & defaultMB;
		if (MBtoFocus == MBOK)
			btnok.requestFocus();
		else if (MBtoFocus == MBYES)
			btnyes.requestFocus();
		else if (MBtoFocus == MBNO)
			btnno.requestFocus();
		else if (MBtoFocus == MBABORT)
			btnabort.requestFocus();
		else if (MBtoFocus == MBRETRY)
			btnretry.requestFocus();
		else if (MBtoFocus == MBDETACH) 
			btndetach.requestFocus();
		else if (MBtoFocus == MBIGNORE)
			btnignore.requestFocus();
		else if (MBtoFocus == MBIGNOREALL)
			btnignoreall.requestFocus();
		else if (MBtoFocus == MBCANCEL)
			btncancel.requestFocus();
		else if (MBtoFocus == MBHELP)
			btnhelp.requestFocus();
		else if (MBtoFocus == MBDISMISS) 
			btndismiss.requestFocus();		
	}

	/**
	 * Called from every constructor. If type holds none of the four buttons, closing leaves
	 * nResult unchanged and the box stays up.
	 */
	public void handleX()
	{	
		// closing the window acts like the first available of Cancel, No, Dismiss, OK
		addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e) 
			{		
				if ((type & MBCANCEL) == MBCANCEL)
				{
					nResult = ModalBox.MBCANCEL;
					setVisible(false);
					return;
				}
				else if ((type & MBNO) == MBNO)
				{
					nResult = ModalBox.MBNO;
					setVisible(false);
					return;
				}
				else if ((type & MBDISMISS) == MBDISMISS)
				{
					nResult = ModalBox.MBDISMISS;
					setVisible(false);
					return;
				}
				else if ((type & MBOK) == MBOK)
				{
					nResult = ModalBox.MBOK;
					setVisible(false);
					return;
				}
			}
		});
	}

	public void dispose()
	{		
		// After dispose the buttonPanel is gone, so the box cannot be initialized again; nResult
		// is kept, so result() still answers. Disposing the owner disposes the box a second time.
		if (buttonPanel != null)
			buttonPanel.cleanup();
		removeAll();
		removeKeyListener(this, this);
		try
		{
			if(btnok != null)
			{
				btnok.removeActionListener(this);
				btnok = null;
			}
			if(btncancel != null) 
			{
				btncancel.removeActionListener(this);
				btncancel= null;
			}
			if(btnhelp != null)
			{
				btnhelp.removeActionListener(this);
				btnhelp = null;
			}
			if(btnyes != null)
			{
				btnyes.removeActionListener(this);
				btnyes = null;
			}
			if(btnno != null)
			{
				btnno.removeActionListener(this);
				btnno = null;
			}
			if(btnabort != null) 
			{
				btnabort.removeActionListener(this);
				btnabort = null;
			}
			if(btnretry != null)
			{
				btnretry.removeActionListener(this);
				btnretry = null;
			}
			if(btndetach != null) 
			{
				btndetach.removeActionListener(this);
				btndetach = null;
			}
			if(btnignore != null)
			{
				btnignore.removeActionListener(this);
				btnignore = null;
			}
			if(btnignoreall != null)
			{
				btnignoreall.removeActionListener(this);
				btnignoreall = null;
			}
			if(btndismiss != null)
			{
				btndismiss.removeActionListener(this);
				btndismiss = null;
			}
		}
		catch (Exception e) {};
		
		buttonPanel = null;
		icon = null;
		applet = null;
		mainPanel = null;
		msgPanel = null;
		super.dispose();
	}
	
	/**
	 * Enter counts as OK and Escape as Cancel, but only when that button exists and is enabled;
	 * other boxes, such as Yes/No, ignore both keys.
	 */
	public void keyPressed(KeyEvent e)
	{
		if (((type & MBOK) == MBOK) && (e.getKeyCode() == KeyEvent.VK_ENTER))
		{
			if(btnok != null && btnok.isEnabled())
				setnResult(ModalBox.MBOK);
		}
		if (((type & MBCANCEL) == MBCANCEL) && (e.getKeyCode() == KeyEvent.VK_ESCAPE))
		{
			if(btncancel != null && btncancel.isEnabled())
				setnResult(ModalBox.MBCANCEL);
		}
	}
	public void keyReleased(KeyEvent e){}
	public void keyTyped(KeyEvent e){}
	
	/**
	 * Attaches the listener depth-first to cmp and every descendant, because key events go to the
	 * focused component (usually a button), not to the dialog. The loop ends when the index runs
	 * past the array and the exception is caught. Only components present at the call are reached,
	 * so initialize() calls it after everything is added.
	 */
	protected void addKeyListener(KeyListener kl, Component cmp)
	{
		if (cmp instanceof Container)
		{
			Component[] kids = ((Container)cmp).getComponents();
			int i = 0;
			try
			{
				while (true)
				{
					addKeyListener(kl, kids[i++]);
				}
		
			} catch (ArrayIndexOutOfBoundsException e) {}
		}
		cmp.addKeyListener(kl);
	}
	
	/**
	 * Mirrors addKeyListener, walking whatever children cmp holds at the time of the call.
	 */
	protected void removeKeyListener(KeyListener kl, Component cmp)
	{
		if (cmp instanceof Container)
		{
			Component[] kids = ((Container)cmp).getComponents();
			int i = 0;
			try
			{
				while (true)
				{
					removeKeyListener(kl, kids[i++]);
				}
		
			} catch (ArrayIndexOutOfBoundsException e) {}
		}
		cmp.removeKeyListener(kl);
	}
}
