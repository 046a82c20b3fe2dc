package shiva.nm.dialogs.utils;

import java.awt.Panel;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Frame displaying a panel of your design
 * that despatches a 'panelDismissed' message to the supplied PanelClient
 * when the window is closed
 */
public class CloseableFrame extends BaseFrame {
PanelClient myClient;
Panel myPanel;


/** Override dispose to nullify the references to client and panel, so that
 * they can be released even if other classes still keep a reference to this frame
 */
public void dispose(){
	super.dispose();
	myClient=null;
	myPanel=null;
	}

public CloseableFrame(String title, final PanelClient client, final Panel pan) {
	super(title);
	myClient=client;
	myPanel=pan;
	add(myPanel);
	addWindowListener(new WindowAdapter(){
		public void windowClosing(WindowEvent e){
			// Closing only notifies the client. Nothing here hides or disposes the frame, so the
			// client must do it.
			myClient.panelDismissed(myPanel);
			}
		});
	}
}
