package shiva.nm.dialogs.utils;

import com.pelberel.util.HelpUtil;

import java.awt.Panel;

import shiva.nm.core.Disposable;

/**
 * Extends panel to add following functionality :
 *
 * showMe method to bring panel's tab forward
 * the derived class should implement these methods:
 *
 * CreateControls  - to construct different components
 * InitialiseControls - to update user interface
 *
 * Derived classes can override the OK, Cancel and Help clicked methods.
 * by default, Help shows the help based on helpID
 *
 * checkControls - may be overridden in derived class.
 * return false if there is any error in controls.
 */
public abstract class DialogPanel extends Panel implements Disposable{
	String helpID;
	public TabDialogPanel parent;
	public String panelName;

	// generic variables
	protected Object _tagA;
	protected Object _tagB;

/**
 * Note that the derived class should override this method
 * and make null for variable to depended object (since circular reference)
 */
public boolean dispose(){
	helpID=null;
	parent=null;
	panelName = null;
	_tagA=null;
	_tagB=null;
	removeAll();
	return true;
	}

public DialogPanel() {
}
public DialogPanel(String newHelpID) {
	setHelpID(newHelpID);
}
abstract public boolean CreateControls(); //returns true if success.
public boolean InitialiseControls() { return true; } //returns true if success.
public boolean OKClicked() { return true; } //returns false if failure, e.g. control error, or abort.
public boolean CancelClicked() { return true; }
/**
 * Uses helpID as set, which is null when no help ID was given.
 */
public void HelpClicked() { HelpUtil.LaunchHelp(helpID); }
public boolean checkControls() { return true; } //returns true if success.
public void GotFocus() { return; }
public void LostFocus() { return; }

public void setHelpID(String newHelpID) {
	helpID=newHelpID;
}
public String getHelpID() {
	return helpID;
}
public void setParentPanel(TabDialogPanel panel, String name){
	parent = panel;
	panelName = name;
	}
public void showMe(){
	// Names are compared by reference. Selection is skipped only when curPanel is the very same
	// String object. setParentPanel must come first, or parent is null.
	if (parent.curPanel!=panelName) parent.selectPanel(panelName);
	}
/**
 * Two untyped values kept for derived classes. Nothing here reads them.
 */
public void setParams(Object obA, Object obB){
	_tagA = obA;
	_tagB = obB;
	}
public Object getParamA(){
	return _tagA;
	}
public Object getParamB(){
	return _tagB;
	}
}
