/*
 * Lays out a progress display in two grid rows: an inner panel with a fixed prompt and a
 * changeable label, and below it a group panel holding a percent meter. CreateControls builds all
 * of this and must be called once before update, which sets the meter's percent and repaints;
 * setLabel only changes the label text.
 */
package com.pelberel.awt;

import com.pelberel.resources.manager.ResUtil;
import com.pelberel.util.AWTUtil;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;

import galtatia.GroupPanel;
import galtatia.ProgressMeter;

import shiva.nm.dialogs.controls.PicturePanel;
import shiva.nm.dialogs.utils.DialogPanel;
import shiva.nm.dialogs.utils.MyPanel;

public class ProgressPanel extends DialogPanel
{
	Label			prompt = new Label(ResUtil.get("IDS_TRANSFERRINGFILE"));
	Label			label = new Label("");
	Label			curDevice = new Label("");
	/**
	 * Null until CreateControls runs.
	 */
	ProgressMeter	meter;
	PicturePanel	picturePanel;

	public ProgressPanel() {
	}

	public boolean CreateControls(){  
		setLayout(new GridBagLayout());

		//create the inner panel
		MyPanel		labelPanel = new MyPanel();
		labelPanel.setLayout(new GridBagLayout());

		// the line
		new Label(ResUtil.get("IDS_DEVICENAMELABEL"));
		// The prompt at column 0 and the changeable label at column 1 share one row of the inner
		// panel.
		AWTUtil.constrain(labelPanel, prompt, 0, 1, 1, 1, 
							GridBagConstraints.NONE, GridBagConstraints.WEST,
							1, 0, 5, 5, 5, 0);

		// the current device description
		AWTUtil.constrain(labelPanel, label, 1, 1, 1, 
							1, GridBagConstraints.HORIZONTAL, 
							GridBagConstraints.WEST, 1, 0, 5, 0, 5, 5);

		// the current name
		AWTUtil.constrain(this, labelPanel, 0, 0, 1, 1, 
							GridBagConstraints.BOTH, GridBagConstraints.CENTER, 1.0, 
							0.0, 5, 5, 5, 5);

		// then the Status meter
		GroupPanel outerPanel = new GroupPanel();
		outerPanel.setLayout(new GridBagLayout());
		meter = new ProgressMeter();
		meter.setForeground(Color.white);
		meter.setBackground(Color.blue);
		meter.showPercentText(true);
		meter.setThickness(2);
		AWTUtil.constrain(outerPanel, meter, 0, 0, 1, 1, 
							GridBagConstraints.BOTH, GridBagConstraints.CENTER, 1.0, 
							0.0 , 5, 5, 5, 5);

		// Placed in row 1 of this panel, under the label panel at row 0.
		AWTUtil.constrain(this, outerPanel, 0, 1, 1, 1, 
							GridBagConstraints.BOTH, GridBagConstraints.CENTER, 1.0, 
							0.0 , 5, 5, 5, 5);

		// Always reports success; no step here signals failure.
		return true;

	}
	// Change the value of the status bar.
	public void update(int val){
		meter.setPercent(val);
		repaint();
	}

	// Set the label for this progress
	public void setLabel(String txt) {
		label.setText(txt);
	}


}
