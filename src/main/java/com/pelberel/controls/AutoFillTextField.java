/*
 * Text field that remembers entered strings in a bounded, sorted list and completes typing from
 * it. Pressing Enter stores the field text; each typed character is looked up as a prefix, and on
 * a hit the field shows the full entry with the completed tail selected, so the next keystroke
 * replaces it. Strings can also be added, cleared, copied out, or the list size changed through
 * the field's own methods.
 */
package com.pelberel.controls;

import java.awt.TextField;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.Serializable;
import java.util.Vector;

public class AutoFillTextField extends TextField implements Serializable
{
	protected static final int REMEMBERED = 20; // default number of strings remembered


	//--------------------------------------------------------------------------------

	// Inner class implementing a bounded sorted list of items.
	class RememberList implements Serializable 
	{
		private int _maxRemembered;
		/**
		 * Entry evicted when the list is full; it is reset to the newest string after each
		 * eviction.
		 */
		private String _firstToRemove;
		private Vector _list;

		public RememberList() {
			this(REMEMBERED);
		}

		public RememberList(int maxRemembered) {
			_list = new Vector( maxRemembered);
			setMax( maxRemembered);
		}

		/**
		 * Returns -1 when s is already present; otherwise it returns the index of the first
		 * greater entry, or the size when none is greater, which keeps the list sorted.
		 */
		private int whereToAddBefore(String s) {
			int index = 0, size = getList().size(), compare;
			String element = null;
			for( ; index < size; index++) {
				element =(String) getList().elementAt(index);
				if (( compare = element.compareTo(s)) == 0) {
					return -1;
				}
				if( (element.compareTo(s)) > 0) {
					return index;
				}
			}
			return index;
		}

		/**
		 * Scans down from index and returns the greatest entry that starts with s, or null.
		 * Example: for [ab, abc, abd] and s "a", abd is returned; for s "ac" every entry sorts
		 * below it and null results.
		 */
		private String closestMatch(String s, int index) {
			int compared, size = getList().size();
			for( ; index >= 0; index--) {
				if((compared = elementAt(index).compareTo(s)) == 0) {
					return s;
				} else if( compared > 0) {
					String str = elementAt(index);
					if( str.startsWith(s)) {
						return str;
					} else {
						return closestMatch( s, index - 1);
					}
				}
			}
			return index == -1 ? null : elementAt( 0);
		}

		public synchronized void add(String wholeString) {
			// The first entry added since the last clear or eviction is the one evicted when the
			// list fills.
			if (getList().size() == 0) {
				_firstToRemove = wholeString;
				getList().addElement(wholeString);
				return;
			}

			// Example: max 2 holding [a, b] with b added first: adding c removes b, makes c the
			// next to evict, and gives [a, c].
			if (getList().size() >= _maxRemembered) {
				getList().removeElement(_firstToRemove);
				_firstToRemove = wholeString;
			}

			int where = whereToAddBefore(wholeString);
			if (where == -1) 
				return;

			if (where == getList().size()) {
				getList().addElement(wholeString);
			} else {
				getList().insertElementAt(wholeString,where);
			}
		}

		public synchronized void clear() {
			getList().removeAllElements();
			_firstToRemove = null;
		}

		public synchronized String get( String s) {
			return closestMatch( s, getList().size() - 1);
        }

		private final String elementAt(int index) {
			return (String)getList().elementAt(index);
		}

		public synchronized int getMax() {
			return _maxRemembered;
		}

		public synchronized void setMax( int maxRemembered)
										throws IllegalArgumentException {
			// Negative sizes are rejected and zero is accepted; a smaller max does not trim
			// existing entries, but each later add evicts one, so the list grows no more.
			if (maxRemembered < 0) {
				throw new IllegalArgumentException (getClass().getName()
+ "setMax() : invalid value " + maxRemembered);
			} else {
			_maxRemembered = maxRemembered;
			}
		}

		protected synchronized Vector getList() {
			return _list;
		}

		public String toString() {
			return getClass().getName() + "\nSize(max) : " + getList().size() + " ( " + _maxRemembered + ") / First To remove : " + _firstToRemove + "\n" + getList().toString();
		}    

	};

	//--------------------------------------------------------------------------------

	// Sets the text field text to the closest remembered match while typing.
	static class AutoFillKeyAdapter extends KeyAdapter 
	{
		private AutoFillTextField owner;

		public AutoFillKeyAdapter(AutoFillTextField owner) {
			this.owner = owner;
		}

		public void keyPressed(KeyEvent event) {
			switch (event.getKeyCode()) {
			case KeyEvent.VK_ENTER:
				// A text already in the list is not stored twice.
				owner.getRememberList().add(owner.getText());
				return;
			default:
				return;
			}
		}

		public void keyTyped(KeyEvent event) {
			char c;
			if( ( c = event.getKeyChar()) != '\0') {
				// build next value "as if" typed event was already consumed...
				String nextFieldText = owner.getText().substring( 0, owner.getSelectionStart()) + c;
				String nextInput = owner.getRememberList().get( nextFieldText);
				if ( nextInput != null) {
					owner.setText( nextInput);
					owner.setCaretPosition( nextFieldText.length());
					owner.select( nextFieldText.length(), nextInput.length());
					event.consume();
				}
			}
		}
	};

	//--------------------------------------------------------------------------------

	private RememberList _remembered;

	public AutoFillTextField() {
		_remembered = new RememberList(REMEMBERED);
		addKeyListener(new AutoFillKeyAdapter(this));
	}

	public AutoFillTextField( int col) {
		super( col);
		_remembered = new RememberList(REMEMBERED);
		addKeyListener(new AutoFillKeyAdapter(this));
	}

	public void setListSize( int size) throws IllegalArgumentException {
		getRememberList().setMax( size);
	}

	public void addString( String s) {
		getRememberList().add(s);
	}

	public Vector getStrings() {
		// Returns a shallow copy, so callers cannot change the remembered list.
		return (Vector)getRememberList().getList().clone();
	}

	public void clearStrings() {
		getRememberList().clear();
	}

	protected RememberList getRememberList() {
		return _remembered;
	}

    
};
