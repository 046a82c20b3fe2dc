package shiva.nm.dialogs.utils;

import java.awt.Frame;
import java.awt.MenuBar;

/**
 * Handles menu bar being disabled when parent frame set disabled
 */
public class BaseFrame extends Frame {

public BaseFrame(String title) {
	super(title);
}

/**
 * Disabling the frame also disables each top-level menu, except on Windows, where the menu bar is
 * left untouched.
 */
public void setEnabled(boolean b) {
	super.setEnabled(b);
	setMenuBarEnabled(b);
}

private void setMenuBarEnabled(boolean enable) {
	if (System.getProperty("os.name").startsWith("Win")) return;//menus are left alone on Windows
	MenuBar mb = getMenuBar();
	if (mb!=null)
		for (int i=0;i<mb.getMenuCount();i++)
			mb.getMenu(i).setEnabled(enable);
}

}
