package shiva.nm.dialogs.utils;

import com.pelberel.resources.manager.ResUtil;
import com.pelberel.tools.ShivaColor;
import com.pelberel.util.AWTUtil;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Shows a given panel in its own frame with a centred dismiss button. The frame closes itself on
 * dismiss or window close.
 */
public class DetachBox extends Frame implements ActionListener {
ButtonPanel buttonPanel = new ButtonPanel();

/**
 * Shows the given panel in its own frame with a dismiss button,
 * centred on the given window
 */
public DetachBox(Window window, Panel errPan, String title) {
	super(title);

	setBackground(ShivaColor.window);

	buttonPanel.setCenterAlign();

	addWindowListener(new WindowAdapter(){
		public void windowClosing(WindowEvent e){
			close();
		}
	});

	// add dismiss button
	Button btndismiss = buttonPanel.add(ResUtil.get("ID_DISMISS"));
	btndismiss.addActionListener(this);

	// Add the container to the Frame
	setLayout(new BorderLayout());
	add("Center",errPan);
	add("South",buttonPanel );

	// Packed before centring so its final size is known.
	pack();
	AWTUtil.centerOnParent(window, this);
	// Shown from the constructor, so DoDetachBox needs to keep no reference.
	show();
}
public void close(){
	setVisible(false);
	dispose();
	// Shared by the dismiss button and the window close.
	buttonPanel = null;
}
public void actionPerformed(ActionEvent event) {
	close();
}
public static void DoDetachBox(Window window, Panel pan, String title){
	new DetachBox(window,pan, title);
}
}
