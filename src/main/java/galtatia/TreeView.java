package galtatia;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.ItemSelectable;
import java.awt.Panel;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.ItemListener;

import shiva.jclass.bwt.BWTEnum;
import shiva.jclass.bwt.JCAdjustmentEvent;
import shiva.jclass.bwt.JCAdjustmentListener;
import shiva.jclass.bwt.SmartScrollbar;

/**
 * Wraps a TreeViewCanvas and a vertical scroll bar in nested border-layout panels and passes every
 * tree operation on to the canvas, so all tree state lives in the canvas.
 */
public class TreeView extends Panel implements JCAdjustmentListener,ItemSelectable {

	private Panel panel = new Panel();
	private SmartScrollbar vscroll = new SmartScrollbar(BWTEnum.VERTICAL);
	private TreeViewCanvas treeViewCanvas = new TreeViewCanvas(this);

	public TreeView() { this(true); }

	public TreeView(boolean border3D)
	{	Panel bp;
		panel.setLayout( new BorderLayout() );
		/*
		 * Add the scroll bar to the east 
		 */
		panel.add( "East", vscroll);
		vscroll.addAdjustmentListener( this );
		// Smart adjustment starts enabled; setSmartAdjustment and isSmartAdjustment read and write
		// it on the scroll bar itself.
		vscroll.setSmartAdjustment( true );
		/*
		 * Add the canvas to the center of a BorderPanel
		 */
		if(border3D) bp = new shiva.nm.dialogs.utils.BorderPanel();
		else bp = new Panel();
		bp.setLayout( new BorderLayout() );
		// The canvas fills whatever space the scroll bar leaves. The canvas later validates the
		// grandparent of this panel, which is the panel built above, when it shows or hides the
		// bar.
		bp.add( "Center", treeViewCanvas );
		/*
		 * Add the border panel to the center of the TreeView Panel.
		 */
		panel.add( "Center", bp );
		/*
		 * Set ourselves to a border layout and add the TreeView Panel to the center
		 */
		this.setLayout( new BorderLayout() );
		this.add( "Center", panel );

		/*
		 * Default background is white...
		 */
		setBackground( Color.white );
	}

	/**
	 * Force a complete repaint of the tree.
	 */
	public void refresh() { treeViewCanvas.repaint(); }

	/**
	 * Get the background color of the tree.
	 */
	public Color getBackground() { return super.getBackground(); }

	/**
	 * Get the foreground color of the tree.
	 */
	public Color getForeground() { return super.getForeground(); }

	/**
	 * Get the highlight color
	 * @see TreeView#setHighlight
	 */
	public Color getHighlight() { return treeViewCanvas.getHighlight(); }

	/**
	 * Set the background color
	 */
	public synchronized void setBackground(Color c) { super.setBackground( c ); treeViewCanvas.repaint(); }

	/**
	 * Set the font for the view
	 */
	public synchronized void setFont(Font f)
	{ super.setFont(f);
	  treeViewCanvas.setFont(f);
      // The canvas remeasures its line height from the new font, so its default preferred height
      // changes. Invalidating both components and validating the parent lets the layout pick up
      // the new size.
      treeViewCanvas.invalidate();
      invalidate();
      if(getParent() != null) getParent().validate();
      repaint();
	}

	/**
	 * Set the foreground color of the text
	 */
	public synchronized void setForeground(Color c) { super.setForeground( c ); treeViewCanvas.repaint(); }

	/**
	 * Set the color which highlights the currently selected node.
	 */
	public synchronized void setHighlight(Color c) { treeViewCanvas.setHighlight( c ); }

	/**
	 * Change the selected node to the given <b>node</b>
	 */
	public void selectNode(TreeNode node) { treeViewCanvas.selectNode( node ); }

	/**
	 * Get the canvas that is displaying the tree.
	 */
	public TreeViewCanvas getCanvas() { return treeViewCanvas; }

	/**
	 * Set the preferred size for the canvas in the treeview
	 * @param w, the preferred width
	 * @param h, the prefer height
	 */
	public void setPreferredSize(int w, int h) { treeViewCanvas.setPreferredSize( w, h ); }

	/**
	 * Add the given <b>node</b> to the tree under the given <b>parent</b>.
	 * If <b>parent</b> is null, <b>node</b> is added to the root nodes of the tree.
	 */
	public void addNode(TreeNode node, TreeNode parent) { treeViewCanvas.addNode( node, parent ); }

	/**
	 * Delete the given <b>node</b> from the tree.
	 */
	public void deleteNode(TreeNode node) { treeViewCanvas.deleteNode( node ); }

	/**
	 * Delete all nodes from the tree.
	 */
	public void clear() { treeViewCanvas.clear(); }

	/**
	 * Get the currently selected node
     */
	public TreeNode getSelectedNode() { return treeViewCanvas.getSelectedNode(); }

	/**
	 * Expand the given node.
	 */
	public void expand(TreeNode node) { treeViewCanvas.expand( node ); }

	/**
	 * Collapse the given node.
	 */
	public void collapse(TreeNode node) { treeViewCanvas.collapse( node ); }

	/**
	 * Return TRUE if the given node is expanded.
	 */
	public boolean isExpanded(TreeNode node) { return treeViewCanvas.isExpanded( node ); }

	/**
	 * Notified when the AWT peer has been created. Don't use this method!
 	 */
	public void addNotify()
	{ super.addNotify();
	  // super.addNotify has already run the canvas's own addNotify, while vscroll was still unset,
	  // so the scroll bar was skipped then. Attaching it now sets up the bar with real font
	  // metrics, and the rebuild that follows uses that state.
	  treeViewCanvas.setVScroll( vscroll );
	  treeViewCanvas.buildPresentation();
	  treeViewCanvas.buildDisplay();
	}

	boolean smartAdjustment = false;

	/**
	 * Enable or disable smart adjustment of the vertical scroll bar.
	 */
	public void setSmartAdjustment(boolean b)
	{	vscroll.setSmartAdjustment( b );
	}
	
	/**
	 * Return TRUE if smart adjustment of the vertical scroll bar is enabled.
	 */
	public boolean isSmartAdjustment()
	{	
		// The scroll bar holds the setting, so this reflects setSmartAdjustment and the
		// constructor default.
		return vscroll.isSmartAdjustment();
	}

	/**
	 * Notified when the scrollbars get adjusted. Don't use this method!
	 */
	public void adjustmentValueChanged(JCAdjustmentEvent e)
	{	if((e.getSource() == vscroll) &&
	       ((e.getAdjustmentType() == AdjustmentEvent.UNIT_DECREMENT) ||
	        (e.getAdjustmentType() == AdjustmentEvent.UNIT_INCREMENT) ||
	        (e.getAdjustmentType() == AdjustmentEvent.BLOCK_DECREMENT) ||
	        (e.getAdjustmentType() == AdjustmentEvent.BLOCK_INCREMENT) ||
	        (e.getAdjustmentType() == AdjustmentEvent.TRACK)))
	       				treeViewCanvas.onVScroll( e.getValue() );
	}

	/**
	 * Implementation of the ItemSelectable interface
	 */
	public Object[] getSelectedObjects() { return treeViewCanvas.getSelectedObjects(); }

	/**
	 * Add a listener for ITEM events.
	 */
	public synchronized void addItemListener(ItemListener l) { treeViewCanvas.addItemListener( l ); }

	/**
	 * Remove a listener for ITEM events.
	 */
	public synchronized void removeItemListener(ItemListener l) { treeViewCanvas.removeItemListener( l ); }

	/**
	 * Add a listener for ACTION events.
	 */
	public synchronized void addActionListener(ActionListener l) { treeViewCanvas.addActionListener( l ); }

	/**
	 * Remove a listener for ACTION events.
	 */
	public synchronized void removeActionListener(ActionListener l) { treeViewCanvas.removeActionListener( l ); }

}
