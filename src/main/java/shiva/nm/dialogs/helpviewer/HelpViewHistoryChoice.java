/*
 * Keeps a history of visited documents that every viewer shares. One static list of URL and title
 * pairs, newest first and capped at 15, is mirrored into the AWT Choice of each live panel. A new
 * panel fills its Choice from the shared list and registers it, addItem puts an unseen URL at the
 * front of the list and of every registered Choice, and dispose unregisters the panel. Position i
 * in the list always matches position i in each Choice, which is how a selected index maps back to
 * a URL.
 */
package shiva.nm.dialogs.helpviewer;

import com.pelberel.util.AWTUtil;

import java.awt.Choice;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Panel;
import java.awt.event.ItemListener;
import java.net.URL;
import java.util.Vector;

final class HelpViewHistoryChoice  extends Panel {
	
	class URLAndTitle {
		public URL url;
		public String title;

		public URLAndTitle(URL url) {
			this.url = url;	
		}

		public URLAndTitle(URL url,String title) {
			this(url);
			this.title = title;
		}
	}

	/**
	 * The list and the Choices are static, so a page visited in one viewer shows up in every
	 * viewer's history.
	 */
	private static int _maxSize = 15;
	private static Vector _items = new Vector(_maxSize);
	/**
	 * The Choices of every viewer not yet disposed. Each follows the shared list.
	 */
	private static Vector _choices = new Vector();
	private Choice  _choice = new Choice();

	public HelpViewHistoryChoice() {
		String blank = "           "; 
		_choice.addItem(blank);
		setLayout(new GridBagLayout());
		AWTUtil.constrain (this, _choice,0,0,1,1,GridBagConstraints.HORIZONTAL,GridBagConstraints.WEST,1.0, 1.0,0,0,0,0);
		_choice.remove(blank);
		fillChoiceWithPreviousItems();
		_choices.addElement(_choice);
	}
	public Dimension getMinimunSize() {
		return _choice.getMinimumSize();
	}
	public Dimension getPreferredSize() {
		return _choice.getPreferredSize();
	}
	public void addItemListener(ItemListener l) {
		_choice.addItemListener(l);
	}
	/**
	 * Relies on the list and each Choice having the same order. With an empty history the selected
	 * index is -1, so elementAt throws.
	 */
	public final URL getSelectedURL() {
		return ((URLAndTitle)_items.elementAt(_choice.getSelectedIndex())).url;
	}

	private void addItemImpl (URLAndTitle ut) {
		int size = _items.size();
		// A URL already in the history is ignored, even with a new title, and its place is not
		// changed.
		if (getIndex(ut.url) != -1)
		    return;
		// When the history is full, the last and oldest entry leaves the list and every Choice
		// first. For example, with 15 entries index 14 goes, the new one goes in at 0, and the
		// size stays 15.
		if (size == _maxSize) {
			_items.removeElementAt(size-1);
			for (int i=0;i<_choices.size();i++)
				((Choice)_choices.elementAt(i)).remove(size-1);
		} 
		_items.insertElementAt(ut,0);
		for (int i=0;i<_choices.size();i++)
			((Choice)_choices.elementAt(i)).insert(ut.title,0);
	}

	public void addItem(URL url,String title) {
		addItemImpl (new URLAndTitle(url,title));
	}

	/**
	 * Moves only this panel's selection. A URL not in the history leaves the selection as it is.
	 */
	public void select(URL url) {
		int index =  getIndex(url);
		if (index == -1) return;
		_choice.select(index);
	}

	protected int getIndex(URL url) {
		int size = _items.size();
		for(int i=0; i<size; i++)
			if (((URLAndTitle)_items.elementAt(i)).url.equals(url))
				return i;
		return -1;
	}
	private void fillChoiceWithPreviousItems() {
		int size = _items.size();
		for (int i=0;i<size;i++)
			_choice.add(((URLAndTitle)_items.elementAt(i)).title);
	}
	private void moveOnTop (int index) {
		if (index >0) {
			URLAndTitle ut = (URLAndTitle)_items.elementAt(index);
			_items.removeElementAt(index);
			_items.insertElementAt(ut,0);
			for (int i=0;i<_choices.size();i++) {
				((Choice)_choices.elementAt(i)).remove(index);
				((Choice)_choices.elementAt(i)).insert(ut.title,0);
			}
		}
	} 
	/**
	 * Unregistering the Choice stops later additions from reaching it. The shared list itself is
	 * kept for the other viewers.
	 */
	public boolean dispose() {
		_choices.removeElement(_choice);
		_choice.removeAll();
		_choice=null;
		return true;
	}
	/* Does nothing, so the panel is not cleared before repainting.*/
	public void update(Graphics g) {}

}
