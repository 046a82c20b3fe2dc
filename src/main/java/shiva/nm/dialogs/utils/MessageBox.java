/*
 * Wraps a text message in a MessageLabel and shows it in the button-and-icon dialog built by
 * ModalBox, returning which button ended it. Each static DoModal overload runs the same sequence:
 * construct, initialize() to build buttons and layout, setVisible(true), which blocks while the
 * modal dialog is up, then result(), then dispose(). The overloads differ only in how the owner
 * frame and applet are found.
 */
package shiva.nm.dialogs.utils;

import com.pelberel.util.AWTUtil;

import java.applet.Applet;
import java.awt.Component;
import java.awt.Frame;

public class MessageBox extends ModalBox
{
	public MessageBox(Applet applet, String message, String title, int type)
	{
		super(applet, new MessageLabel(message), title, type);
	}
	
	public MessageBox(Frame parentFrame, String message, String title, int type, boolean isModal)
	{
		super(parentFrame, new MessageLabel(message), title, type, isModal);
	}
	
	public MessageBox(Applet applet, Frame parentFrame, String message, String title, int type)
	{
		super(applet, parentFrame, new MessageLabel(message), title, type);
	}
	
	/**
	 * Returns the MB constant of the button or key that closed the box, or MBCANCEL when nothing
	 * set another value.
	 */
	public static int DoModal(Applet applet,  String message, String title, int type)
	{	
		MessageBox mb = new MessageBox(applet, message, title, type);	
		mb.initialize();
		mb.setVisible(true);
		int retValue = mb.result();
		mb.dispose();
		mb = null;
		return retValue;
	}
	
	public static int DoModal(Applet applet, Frame parentFrame, String message, String title, int type)
	{
		MessageBox mb = new MessageBox(applet, parentFrame, message, title, type);	
		mb.initialize();
		mb.setVisible(true);
		int retValue = mb.result();
		mb.dispose();
		mb = null;
		return retValue;
	}

	public static int DoModal(Component comp, String message, String title, int type)
	{
		MessageBox mb = null;
		// A component inside an applet gets the applet form, so icons resolve against the applet's
		// code base.
		Applet applet = AWTUtil.getApplet(comp);
		if(applet!=null)
		{
			mb = new MessageBox(applet, message, title, type);
		}
		else
		{
			// no applet available: use the component's frame as parent
			Frame fr = AWTUtil.getFrame(comp);
			mb = new MessageBox(null, fr, message, title, type);
		}
		mb.initialize();
		mb.setVisible(true);
		int retValue = mb.result();
		mb.dispose();
		mb = null;
		return retValue;
	}
	
	public static int DoModal(Frame parent, String message, String title, int type)
	{
		MessageBox mb = new MessageBox(parent, message, title, type, true);	
		mb.initialize();
		mb.setVisible(true);
		int retValue = mb.result();
		mb.dispose();
		mb = null;
		return retValue;
	}
	
	public static int DoModal(Frame parent, String message, String title, int type, int DefaultMB)
	{
		MessageBox mb = new MessageBox(parent, message, title, type, true);	
		mb.initialize();
		// Focus is requested before the blocking show; with type MBYESNO (0x3018) and DefaultMB
		// MBNO the AND gives 0x0010, so No gets focus.
		mb.setFocusOnButton(DefaultMB);
		mb.setVisible(true);
		int retValue = mb.result();
		mb.dispose();
		mb = null;
		return retValue;
	}	
}
