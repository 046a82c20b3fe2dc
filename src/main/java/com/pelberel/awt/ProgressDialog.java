/*
 * Wraps a ProgressPanel in a dialog on the given frame, forwarding percent and label updates and
 * re-packing after each so the dialog fits.
 */
package com.pelberel.awt;

import com.pelberel.resources.manager.ResUtil;
import com.pelberel.util.AWTUtil;

import java.awt.Component;
import java.awt.Frame;

import shiva.nm.dialogs.utils.OurDialog;

public class ProgressDialog extends OurDialog
{
	ProgressPanel progPanel;
	Frame		frame;

	public ProgressDialog(Frame frame) {
		super(frame, false);
		this.frame = frame;
		setTitle(ResUtil.get("Progress"));
		progPanel = new ProgressPanel();
		add(progPanel);
		// Must run before any update call, because the meter is created only there.
		progPanel.CreateControls();
		centerOnParent(this);
		pack();
	}

	public void update(int val){
		progPanel.update(val);
		pack();
	}


	public void setLabel(String txt) {
		progPanel.setLabel(txt);
		setTitle(ResUtil.get("IDS_TRANSFERRINGDATA"));
		pack();
	}

	public void centerOnParent(Component frame) {
		AWTUtil.centerOnParent(frame);
	}
}
