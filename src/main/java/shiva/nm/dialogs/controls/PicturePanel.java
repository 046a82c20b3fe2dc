/*
 * Lays out a PictureCanvas and an optional WrappingLabel caption in a GridBagLayout. Every
 * constructor ends in the Image form, which builds the canvas, waits through it for the image to
 * load, and then places both parts with createPanel. The position string names the caption's side
 * of the picture, case-insensitively, and defaults to East.
 */
package shiva.nm.dialogs.controls;

import com.pelberel.util.AWTUtil;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Toolkit;
import java.net.URL;

import shiva.nm.dialogs.edit.WrappingLabel;

public class PicturePanel extends Panel
{
	protected PictureCanvas m_pictureCanvas;
	protected WrappingLabel m_caption; 
	protected String m_position;

	public PicturePanel(Image image, String labelText, String position) throws PicturePanelException
	{
		// Checked before the caption or canvas is built, so a null image fails before any part is
		// created.
		if (image == null)
			throw new PicturePanelException("Invalid Image pointer");
		if (labelText != null)
			m_caption= new WrappingLabel(labelText);

		m_pictureCanvas= new PictureCanvas(image);
		// The position is only read when there is a caption, so without one any position string
		// passes.
		m_position= position;
		createPanel();
	}
	public PicturePanel(Image image, String labelText) throws PicturePanelException
	{
		this(image, labelText, "East");
	}

	public PicturePanel(Image image) throws PicturePanelException
	{
		this(image, null , "East");
	}

	public PicturePanel(String imageFile, String labelText, String position) throws PicturePanelException
	{
		this(Toolkit.getDefaultToolkit().getImage(imageFile),labelText, position);
	}

	public PicturePanel(String imageFile, String labelText) throws PicturePanelException
	{
		this(Toolkit.getDefaultToolkit().getImage(imageFile),labelText, "East");
	}

	public PicturePanel(String imageFile) throws PicturePanelException
	{
		this(Toolkit.getDefaultToolkit().getImage(imageFile),null, "East");
	}

	public PicturePanel(URL imageURL, String labelText, String position) throws PicturePanelException
	{
		this(Toolkit.getDefaultToolkit().getImage(imageURL),labelText, position);
	}

	public PicturePanel(URL imageURL, String labelText) throws PicturePanelException
	{
		this(Toolkit.getDefaultToolkit().getImage(imageURL),labelText, "East");
	}

	public PicturePanel(URL imageURL) throws PicturePanelException
	{
		this(Toolkit.getDefaultToolkit().getImage(imageURL),null, "East");
	}

	/**
	 * Only index -1, which appends, is allowed; any other index throws the unchecked
	 * PicturePanelException.
	 */
	public Component add(Component component, int index)
	{
			if (index != -1)
				throw new PicturePanelException("Adding component by index is not supported");
			return super.add(component, -1);
	}
	
	private void createPanel()
	{
		// The caption gets weight 1.0, so it takes the spare space, while the picture keeps weight
		// 0 in that direction. North puts the caption in the row above the picture and south in
		// the row below it. East puts it in the column to the right of the picture and west to the
		// left. An unknown position throws PicturePanelException.
		setLayout(new GridBagLayout());

		if (m_caption == null)
			AWTUtil.constrain(this, m_pictureCanvas, 0, 0, 1,1, 
				GridBagConstraints.BOTH, GridBagConstraints.CENTER, 1.0,1.0, 0, 0, 0, 0);	
		else if (m_position.equalsIgnoreCase("north"))
		{
			AWTUtil.constrain(this, m_caption, 0, 0, 1,1, 
				GridBagConstraints.BOTH, GridBagConstraints.SOUTH, 1.0,1.0, 5, 5, 5, 5);
			AWTUtil.constrain(this, m_pictureCanvas, 0, 1, 1,1, 
				GridBagConstraints.VERTICAL, GridBagConstraints.NORTH, 0.0,0.0, 0, 5, 5, 5);
		}
		else if (m_position.equalsIgnoreCase("east"))
		{
			AWTUtil.constrain(this, m_pictureCanvas, 0, 0, 1,1, 
				GridBagConstraints.BOTH, GridBagConstraints.EAST, 0.0,1.0, 5, 5, 5, 5);
			AWTUtil.constrain(this, m_caption, 1, 0, 1,1, 
				GridBagConstraints.BOTH, GridBagConstraints.WEST, 1.0,1.0, 5, 5, 5, 5);
			// Side captions are set to vertical centering; top and bottom captions are not.
			m_caption.setVerticalCenter(true);
		}
		else if (m_position.equalsIgnoreCase("south"))
		{
			AWTUtil.constrain(this, m_pictureCanvas, 0, 0, 1,1, 
				GridBagConstraints.VERTICAL, GridBagConstraints.SOUTH, 0.0,0.0, 5, 5, 0, 5);
			AWTUtil.constrain(this, m_caption, 0, 1, 1,1, 
				GridBagConstraints.BOTH, GridBagConstraints.NORTH, 1.0,1.0, 5, 5, 5, 5);
		}
		else if (m_position.equalsIgnoreCase("west"))
		{
			AWTUtil.constrain(this, m_caption, 0, 0, 1,1, 
				GridBagConstraints.BOTH, GridBagConstraints.EAST, 1.0,1.0, 5, 5, 5, 5);
			AWTUtil.constrain(this, m_pictureCanvas, 1, 0, 1,1, 
				GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 0.0,0.0, 5, 5, 5, 5);
			m_caption.setVerticalCenter(true);
		}
		else
			throw new PicturePanelException("PicturePanel : Invalid caption position");
	}
}
