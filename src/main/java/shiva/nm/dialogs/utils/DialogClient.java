package shiva.nm.dialogs.utils;

import java.awt.Dialog;

/**
 * Classes that implement the DialogClient interface are permitted to use the modeless dialog.
 * Whenever the modeless dialog is dismissed, the DialogClient.dialogDismissed method is called.
 */
public interface DialogClient {
	/**
	 * The dismissed dialog is passed in, so one client can serve several dialogs.
	 */
	void dialogDismissed(Dialog dialog);
}
