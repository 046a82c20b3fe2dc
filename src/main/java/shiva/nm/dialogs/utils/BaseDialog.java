package shiva.nm.dialogs.utils;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.MenuBar;
import java.awt.Point;
import java.awt.Window;

/**
 * Handles parent frame being disabled when modal dialog is active
 */
public class BaseDialog extends Dialog {
protected DialogClient client;
protected boolean modal;

public void cleanup(){
	client=null;
	removeAll();
	System.gc();
}


public BaseDialog(Frame frame, String title, DialogClient client, boolean modal) {
	this(frame,title,client,modal,true);
}

/**
 * Note that the modeless dialog is assigned 'frame' as it's parent
 */
public BaseDialog(Frame frame, String title, DialogClient client, boolean modal, boolean blocking) {
	// The AWT dialog is always created modeless. Modality is emulated in setVisible by disabling
	// the owning window.
	super(frame, title, false);
	this.modal = modal;
	setClient(client);
}

public void setClient(DialogClient client) {
	this.client = client;
}

/**
 * Centres the dialog on its parent and, when modal, disables the owning window while shown
 */
public void setVisible(boolean b) {
	// Acts only on a real change of visibility, so repeated calls never disable or re-enable the
	// owner twice.
	if (b&&!isVisible()) {
		Dimension frameSize = getParent().getSize();
		Point frameLoc = getParent().getLocation();
		Dimension mySize = getSize();

		// Centres on the parent. For example, a parent at (100,100) sized 400x300 and a dialog of
		// 200x100 give x=100+200-100=200 and y=100+150-50=200.
		int x = frameLoc.x + frameSize.width/2 - mySize.width/2;
		int y = frameLoc.y + frameSize.height/2 - mySize.height/2;

		setBounds(x, y, getSize().width, getSize().height);
		if(modal) {
			// The window holding the client is preferred. When the client is not a component, or
			// is not inside a window, the dialog's parent is disabled instead.
			Window w = getParentWindow(client);
			if (w!=null&&w!=this) {
				w.setEnabled(false);
				if (w instanceof Frame) setEnabledMenuBar((Frame)w, false);
			}
			else {
				getParent().setEnabled(false);
				if (getParent() instanceof Frame) setEnabledMenuBar((Frame)getParent(), false);
				}
		}
		super.setVisible(true);
	}
	else
		if(!b&&isVisible()) {
			if (modal) {
				Window w = getParentWindow(client);
				if (w!=null&&w!=this) {
					w.setEnabled(true);
					if (w instanceof Frame) setEnabledMenuBar((Frame)w, true);
				}
				else {
					getParent().setEnabled(true);
					if (getParent() instanceof Frame) setEnabledMenuBar((Frame)getParent(), true);
					}
			}
			super.setVisible(false);
		}
}

/**
 * Returns the window containing the client, or null if the client is not a component
 */
private Window getParentWindow(DialogClient client) {
	if (client==null) return null;
	if (!(client instanceof Component)) return null;
	Component c = (Component) client;
	while(c!=null&&!(c instanceof Window)) c = c.getParent();
	return (Window)c;
}

private void setEnabledMenuBar(Frame f, boolean enable) {
	// Menus are disabled separately because disabling the frame does not reach its menu bar.
	if (System.getProperty("os.name").startsWith("Win")) return;//menus are left alone on Windows
	MenuBar mb = f.getMenuBar();
	if (mb!=null)
		for (int i=0;i<mb.getMenuCount();i++)
			mb.getMenu(i).setEnabled(enable);
}
}
