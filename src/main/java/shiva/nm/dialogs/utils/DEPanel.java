package shiva.nm.dialogs.utils;

import java.awt.Panel;

/**
 * This custom Panel restores sub-component enabled states
 * when global enabled state is restored
 */
public class DEPanel extends Panel {
private boolean[] compStates;


/**
 * Overrides to remember and restore component enabled states
 */
public synchronized void enable() {
	super.enable();
	// The first call snapshots the children's current states. A child added since the last
	// disable has no recorded state and is enabled.
	if (compStates==null) {
		compStates = new boolean[this.countComponents()];
		for (int n=0;n<this.countComponents();n++)
			compStates[n]=getComponent(n).isEnabled();
		}
	for (int n=0;n<this.countComponents();n++) {
		// Restores each child to the state recorded by the last disable.
		if (n >= compStates.length || compStates[n]) getComponent(n).enable();
		else getComponent(n).disable();
		}
	repaint();
	}

public synchronized void disable() {
	super.disable();
	if (compStates==null || compStates.length < this.countComponents()) {
		compStates = new boolean[this.countComponents()];
		for (int n=0;n<this.countComponents();n++)
			compStates[n]=getComponent(n).isEnabled();
		}
	for (int n=0;n<this.countComponents();n++) {
		// The state is recorded before disabling, so a later enable brings back only the children
		// that were enabled.
		compStates[n]=getComponent(n).isEnabled();
		getComponent(n).disable();
		}
	repaint();
	}
}
