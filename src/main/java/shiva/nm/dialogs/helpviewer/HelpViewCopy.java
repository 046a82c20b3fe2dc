package shiva.nm.dialogs.helpviewer;

import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Copy functionality of the Help Viewer: the Copy button and a Copy popup item on the browser
 * put the browser's selected text on the system clipboard. The button is enabled while there
 * is a selection.
 */
class HelpViewCopy extends MouseAdapter implements ActionListener
{
	private HelpView _helpView;
	private PopupMenu _popup = new PopupMenu();
	private MenuItem _copyItem;

	public HelpViewCopy(HelpView helpView)
	{
		_helpView = helpView;
		_copyItem = new MenuItem(helpView.getCopyMenuString());
		_copyItem.addActionListener(this);
		_popup.add(_copyItem);
		helpView.getBrowserBean().add(_popup);
		helpView.getCopyButton().addActionListener(this);
		addMouseAdapter();
	}

	/** Follows the browser's selection again, after a document is loaded. */
	public void addMouseAdapter()
	{
		_helpView.getBrowserBean().addMouseListener(this);
		updateCopyEnabled();
	}

	public void removeMouseAdapter()
	{
		_helpView.getBrowserBean().removeMouseListener(this);
	}

	public void mousePressed(MouseEvent e)
	{
		mouseReleased(e);
	}

	public void mouseReleased(MouseEvent e)
	{
		updateCopyEnabled();
		if (e.isPopupTrigger())
			_popup.show(e.getComponent(), e.getX(), e.getY());
	}

	public void actionPerformed(ActionEvent e)
	{
		String text = _helpView.getBrowserBean().getSelectedText();
		if (text.length() > 0)
			Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(text), null);
	}

	private void updateCopyEnabled()
	{
		boolean selected = _helpView.getBrowserBean().getSelectedText().length() > 0;
		_helpView.getCopyButton().setEnabled(selected);
		_copyItem.setEnabled(selected);
	}

	public void dispose()
	{
		removeMouseAdapter();
		_helpView.getCopyButton().removeActionListener(this);
		_copyItem.removeActionListener(this);
		_helpView.getBrowserBean().remove(_popup);
		_helpView = null;
	}
}
