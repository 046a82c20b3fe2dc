package com.pelberel.util;

import java.applet.Applet;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Window;

/**
 * Static AWT helpers: grid bag placement, finding the frame or applet of a component, centring.
 */
public final class AWTUtil
{
	/** Owner for dialogs of a component that has no frame; never shown, it spans the screen so
	    that dialogs centred on it are centred on the screen. */
	private static Frame hiddenFrame = null;

	private AWTUtil()
	{
	}

	/**
	 * Adds comp to container with grid bag constraints built from the arguments; the last four
	 * are the insets.
	 */
	public static void constrain(Container container, Component comp, int gridx, int gridy,
			int gridwidth, int gridheight, int fill, int anchor, double weightx, double weighty,
			int top, int left, int bottom, int right)
	{
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = gridx;
		c.gridy = gridy;
		c.gridwidth = gridwidth;
		c.gridheight = gridheight;
		c.fill = fill;
		c.anchor = anchor;
		c.weightx = weightx;
		c.weighty = weighty;
		c.insets = new Insets(top, left, bottom, right);
		container.add(comp, c);
	}

	/**
	 * The nearest Frame holding comp, or a hidden shared Frame when there is none.
	 */
	public static Frame getFrame(Component comp)
	{
		for (Component c = comp; c != null; c = c.getParent())
			if (c instanceof Frame)
				return (Frame) c;
		if (hiddenFrame == null)
		{
			hiddenFrame = new Frame();
			hiddenFrame.setSize(hiddenFrame.getToolkit().getScreenSize());
		}
		return hiddenFrame;
	}

	/**
	 * The applet holding comp, or null.
	 */
	public static Applet getApplet(Component comp)
	{
		for (Component c = comp; c != null; c = c.getParent())
			if (c instanceof Applet)
				return (Applet) c;
		return null;
	}

	/**
	 * The first applet found in the program's frames, or null outside an applet.
	 */
	public static Applet getMainApplet()
	{
		Frame[] frames = Frame.getFrames();
		for (int i = 0; i < frames.length; i++)
		{
			Applet applet = findApplet(frames[i]);
			if (applet != null)
				return applet;
		}
		return null;
	}

	private static Applet findApplet(Container container)
	{
		Component[] children = container.getComponents();
		for (int i = 0; i < children.length; i++)
		{
			if (children[i] instanceof Applet)
				return (Applet) children[i];
			if (children[i] instanceof Container)
			{
				Applet applet = findApplet((Container) children[i]);
				if (applet != null)
					return applet;
			}
		}
		return null;
	}

	/**
	 * Centres comp on its parent (a window's owner), or on the screen when it has none.
	 */
	public static void centerOnParent(Component comp)
	{
		centerOnParent(comp.getParent(), comp);
	}

	/**
	 * Centres comp on parent, or on the screen when parent is null or not shown.
	 */
	public static void centerOnParent(Component parent, Component comp)
	{
		Dimension size = comp.getSize();
		Point origin = new Point(0, 0);
		Dimension area;
		if (parent == null || !parent.isShowing())
			area = comp.getToolkit().getScreenSize();
		else
		{
			// a window is placed on the screen, a component inside its parent
			if (comp instanceof Window)
				origin = parent.getLocationOnScreen();
			area = parent.getSize();
		}
		comp.setLocation(origin.x + (area.width - size.width) / 2,
				origin.y + (area.height - size.height) / 2);
	}
}
