package galtatia;

import java.awt.AWTEvent;
import java.awt.AWTEventMulticaster;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.ItemSelectable;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Vector;

import shiva.jclass.bwt.SmartScrollbar;

/**
 * Keeps three lists. root_nodes are the top-level nodes. presentation is every row reachable
 * through expanded nodes, in depth-first order. display is the part of presentation from
 * first_visible that fits the current height. The code that paints rows and hit-tests them works
 * only on display, so row i is always at y = i * line_height.
 */
class TreeViewCanvas extends Canvas implements ItemSelectable
{
   /**
    * Pixel sizes shared by nodeHit, triggerHit, paintLines and paintNode. Changing one moves both
    * the drawing and the hit areas.
    */
   static int xpad = 5;        // These constants are use to dynamically layout the tree view.
   static int ypad = 2;
   static int triggerw = 8;
   static int triggerh = 8;

   TreeView parent;
   Vector root_nodes = new Vector();   // Containing instances of TreeNode
   Vector presentation = new Vector(); // Containing TreeNode pointers in the branch visible currently on screen
   Vector display = new Vector();      // Containing TreeNode pointers in the visible branch to draw depending on current TreeView height.
   TreeNode selected;
   int first_visible;
   SmartScrollbar vscroll;
   FontMetrics fm;
   int iconw = 16, iconh = 16;
   int yoff_label;
   int line_height;
   Color highlight = Color.blue;
   Color highlightText = Color.white;
   /**
    * Stays false until addNotify. Before then, font metrics are not measured, and adding nodes
    * only updates the model.
    */
   boolean peer_created = false;
   Image offscreen;
   int preferredWidth = 150;
   /**
    * -1 means the default height, ten lines.
    */
   int preferredHeight = -1; // defaults calculated at runtime

   transient ActionListener actionListener;		// For the action listeners
   transient ItemListener itemListener;			// For the ItemSelectable interface

   TreeViewCanvas(TreeView parent)
   { this.parent = parent;
     // Enabling these masks sends key and mouse events to processEvent even when no listener is
     // registered.
     enableEvents( AWTEvent.KEY_EVENT_MASK  |
				   AWTEvent.MOUSE_EVENT_MASK  |
				   AWTEvent.ACTION_EVENT_MASK |
				   AWTEvent.ITEM_EVENT_MASK );
   }

   public Color getHighlight() { return this.highlight; }

   public synchronized void setFont(Font f)
   { super.setFont( f );
     measure();
     buildDisplay();
     manageScrollbars();
     repaint();
   }

   public synchronized void setForeground(Color c) { super.setForeground( c ); repaint(); }

   public synchronized void setHighlight(Color c) { highlight = c; repaint(); }

   /**
    * Expand the given node.
    */
   public void expand(TreeNode node)
   { node.expand();
     // The node's flag is always changed. A node missing from presentation sits under a collapsed
     // ancestor, so the visible rows do not change and no rebuild is needed.
     if(!presentation.contains( node )) return;
     buildPresentation();
     buildDisplay();
     manageScrollbars();
     repaint();
   }

   /**
    * Collapse the given node.
    */
   public void collapse(TreeNode node)
   { node.collapse();
     if(!presentation.contains( node )) return;
     buildPresentation();
     buildDisplay();
     manageScrollbars();
     repaint();
   }

   /**
    * Return TRUE if the given node is expanded.
    */
   public boolean isExpanded(TreeNode node) { return node.isExpanded(); }

   /**
    * Add a new node.
    * @param node the to add
    * @param parent, the parent node. If this parent is null the add will be to the root node.
    * @see TreeNode
    */
	public void addNode(TreeNode node, TreeNode parent)
	{ if(parent == null) root_nodes.addElement( node );
	  else parent.addChild( node );
	  // addNotify builds presentation, display and scroll bar once the peer exists.
	  if(!peer_created) return;
	  buildPresentation();
	  buildDisplay();
	  manageScrollbars();
	  repaint();
	}

	/**
	 * Delete the given <b>node</b>
	 */
	public void deleteNode(TreeNode node)
	{ TreeNode parent = node.getParent();
	  if(parent == null) root_nodes.removeElement( node );
	  else parent.removeChild( node );
	  if(peer_created)
	  { buildPresentation();
	    buildDisplay();
	    manageScrollbars();
	    repaint();
	  }
	  // The selection goes when it is the deleted node or lies under it.
	  for(TreeNode n = selected; n != null; n = n.getParent())
	  { if(n == node)
	    { selected = null;
	      repaint();
	    }
	  }
	}

	/**
	 * Delete all nodes in the tree
	 */
	public void clear()
	{ root_nodes.removeAllElements();
	  selected = null;
	  presentation.removeAllElements();
	  display.removeAllElements();
	  manageScrollbars();
	  repaint();
	}

   /**
    * Change the current selection to be the given <b>node</b>
    */
   public void selectNode(TreeNode node)
   { this.selected = node;
     repaint();
   }

	/**
	 * Return the currently selected node
	 */
	public TreeNode getSelectedNode() { return selected; }

   /**
    * Set the vertical scroll bar
    */
   void setVScroll(SmartScrollbar vscroll) { this.vscroll = vscroll; manageScrollbars(); }

   /**
    * Called when the position of the vertical scrollbar changes.
    */
   void onVScroll(int pos)
   { first_visible = pos;
     // pos is the index in presentation of the top row.
     buildDisplay();
     manageScrollbars();
     repaint();
   }

	/**
	 * Notified when the AWT peer has been created. Don't use this method!
	 */
  public void addNotify()
   { super.addNotify();
	  peer_created = true;
	  measure();
	  buildPresentation();
	  buildDisplay();
	  manageScrollbars();
   }

   /**
    * Tune the size of the canvas to the given parameters
    */
   public synchronized void setBounds(int x, int y, int width, int height)
   { super.setBounds( x, y, width, height );
     buildDisplay();
     manageScrollbars();
     // The offscreen image is only replaced once paint has created one. A zero or negative size
     // keeps the old image.
     if((offscreen != null) && (width > 0) && (height > 0))
     { offscreen.flush();
       offscreen = createImage( width, height );
     }
   }

	/**
	 * Called by the windowing system to paint the canvas. Don't use this method! Use refresh() instead.
	 */
   public void paint(Graphics g)
   { if(offscreen == null) offscreen = createImage( getSize().width, getSize().height );
     Graphics goff = offscreen.getGraphics();
     goff.setColor( getBackground() );
     goff.fillRect( 0, 0, getSize().width, getSize().height );
     goff.setColor( getForeground() );
     goff.setFont( getFont() );
     paintDisplay( goff );
     g.drawImage( offscreen, 0, 0, this );
   }

   public void update(Graphics g) { paint(g); }

   /**
    * Two lines high. line_height stays 0 until measure has run.
    */
   public Dimension getMinimumSize() { return new Dimension( 10, 2 * line_height  ); }

   /**
    * Modify the preferred size of the Canvas. A value of -1 selects the default for that dimension.
    */
	public void setPreferredSize(int width, int height)
	{	preferredWidth = width;
		preferredHeight = height;
	}

	public Dimension getPreferredSize()
   { int ph = (preferredHeight == -1) ? line_height * 10 : preferredHeight;
     int pw = (preferredWidth == -1) ? 200				 : preferredWidth;
     return new Dimension( pw , ph );
   }

   void keyActionSelect(int index)
   { // Clamp the index to the presented nodes
	  // Clamps to the presented rows. Example: with 5 rows, 7 becomes 4 and -3 becomes 0.
	  if(index <= 0) index = 0;
	  else if(index >= (presentation.size()-1)) index = presentation.size()-1;
      int prev = presentation.indexOf( selected );
      selected = (TreeNode)presentation.elementAt( index );

      // Scrolls only when the new selection is off screen. A move down by one row scrolls one row,
      // and any other move puts the selected row at the top.
      if(!display.contains( selected ))
      { if(vscroll.getMaximum() < index) first_visible = vscroll.getMaximum();
        else if((prev != -1) && (prev == (index - 1))) first_visible++; // moved down by one row
        else first_visible = index; // jump to the selected row
        vscroll.setValue( first_visible );
        buildDisplay();
      }
      repaint();
   }

   TreeNode nodeHit(int x, int y)
   { Enumeration e;
     TreeNode node;
     int x1, y1, x2, y2;
     Rectangle bounds;
     int i = 0;

     e = display.elements();
     while(e.hasMoreElements())
     { node = (TreeNode)e.nextElement();
       // Example: level 2, iconw 16, triggerw 8, xpad 5 gives x1 = 32 + 8 + 10 = 50, where paintNode
       // draws the icon. The hit box then extends over trigger, icon and label widths.
       x1 = (node.getLevel() * iconw) + triggerw + (2*xpad); // (2*xpad) for trigger and icon
       x2 = x1 + (triggerw + xpad) + (iconw + xpad) + fm.stringWidth( node.getName() );
       // i counts rows of display, not of presentation.
       y1 = (i * line_height);
       y2 = ((i + 1) * line_height) - 1;
       bounds = new Rectangle( x1, y1, x2 - x1, y2 - y1 );
       if(bounds.contains( x, y )) return node;
       i++;
     }
     return null;
   }

   TreeNode triggerHit(int x, int y)
   { Enumeration e;
     TreeNode node;
     int x1, y1, x2, y2;
     Rectangle bounds;
     int i = 0;
     int level;

     e = display.elements();
     while(e.hasMoreElements())
     { node = (TreeNode)e.nextElement();
       level = node.getLevel();
       x1 = xpad;
       // Level 0 boxes sit at xpad. Deeper boxes are centred under the parent's icon. Example for
       // level 1: 0 + 8 + 5 + 8 = 21, so the box spans x 21 to 29. This must match tx in
       // paintNode.
       if(level > 0) x1 = ((level-1) * iconw) + triggerw + xpad + (iconw/2); // center the trigger node in the icon
       x2 = x1 + triggerw;
       y1 = (i * line_height) + (line_height/2) - (triggerh/2); // center the trigger
       y2 = y1 + triggerh;
       bounds = new Rectangle( x1, y1, x2 - x1, y2 - y1 );
       // The first row whose box contains the point ends the search. A non-expandable node there
       // gives null.
       if(bounds.contains( x, y ))
       { if(node.isExpandable()) return node;
         else return null;
       }
       i++;
     }
     return null;
   }

   void paintDisplay(Graphics g)
   { int y;
     Enumeration e;
     TreeNode node;

     if(display.size() <= 0) return;
     // Lines are drawn before the nodes, so paintNode's clearRect erases them under the trigger
     // boxes.
     paintLines( g );
     y = 0;
     e = display.elements();
     while(e.hasMoreElements())
     { node = (TreeNode)e.nextElement();
       paintNode( g, node, y );
       y += line_height;
     }
   }

   void paintLines(Graphics g)
   { Enumeration e;
     Object last;
     TreeNode node;
     TreeNode parent;
     int x1, x2, y1, y2;
     Color prevColor;
     int innermostLevel = -1;

     prevColor = g.getColor();
     g.setColor( Color.gray );

     e = display.elements();
     while(e.hasMoreElements())
     { node = (TreeNode)e.nextElement();
       // Tracks the shallowest level on screen. Ancestor levels above it get full-height lines
       // after the loop, because their rows are scrolled away.
       if((node.getLevel() < innermostLevel) || (innermostLevel == -1)) innermostLevel = node.getLevel();
       parent = node.getParent();
       if(parent == null) continue;
       // Each vertical line runs through the centre of the child's trigger box. Example for parent
       // level 0: 8 + 5 + 8 + 4 = 25, which is 21 + 4.
       x1 = x2 = (parent.getLevel() * iconw) + triggerw + xpad + (iconw/2) + (triggerw/2);
       y1 = 0;
       // When the parent row is off screen, the line starts at the top edge.
       if(display.contains( parent )) y1 = (display.indexOf( parent ) * line_height) + (line_height/2) + 4;
       y2 = (display.indexOf( node ) * line_height) + (iconh/2);
       paintLine( g, x1, y1, x2, y2 );
       x2 = (node.getLevel() * iconw) + triggerw + (2*xpad);
       paintLine( g, x1, y2, x2, y2 );
       if(parent.hasChildren())
       { last = parent.children.lastElement();
         // A sibling still below the visible rows needs the line carried to the bottom edge.
         if(!display.contains( last ))
         { // the last sibling is off screen: continue the line to the bottom
           paintLine( g, x1, y2, x1, getSize().height );
         }
       }
     }
     if(innermostLevel > 1) for(int level=1;level<innermostLevel;level++)
     { x1 = x2 = (level * iconw) + triggerw + xpad + (iconw/2) + (triggerw/2);
       y1 = 0;
       y2 = getSize().height;
       paintLine( g, x1, y1, x2, y2 );
     }
     g.setColor( prevColor );
   }

   void paintLine(Graphics g, int x1, int y1, int x2, int y2) { g.drawLine( x1, y1, x2, y2 ); }

   void paintNode(Graphics g, TreeNode node, int y)
   { int tx, ty;
     int sy;
     int level = node.getLevel();
     int x, sw;
     Image icon;
     Color prevColor;

     if(node.isExpandable())
     {  // Calculate trigger position
        tx = xpad;
        if(level > 0) tx = ((level-1) * iconw) + triggerw + xpad + (iconw/2);
        ty = y + (line_height/2) - (triggerh/2);
        // Erase background and draw
        prevColor = g.getColor();
        g.setColor( Color.gray );
        g.clearRect( tx, ty, triggerw, triggerh );
        g.drawRect( tx, ty, triggerw, triggerh );
        g.setColor( prevColor );
        if(node.isExpanded())
        { // draw the minus inside the trigger box
          g.drawLine( tx+2, ty+(triggerh/2), tx+triggerw-2, ty+(triggerh/2) );
        } else {
          // draw the plus symbol inside the trigger box
          g.drawLine( tx+2, ty+(triggerh/2), tx+triggerw-2, ty+(triggerh/2) );
          g.drawLine( tx+(triggerw/2), ty+2, tx+(triggerw/2), ty+triggerh-2 );
        }
     }
     // Draw the icon
     x = (level * iconw) + triggerw + (2 * xpad);
     // Icons are drawn only when a collapsed icon exists. If the icon chosen is null, the label
     // moves left into the icon's place.
     if(node.getIconCollapsed() != null)
     { if(node.isExpanded()) icon = node.getIconExpanded();
       else icon = node.getIconCollapsed();
       if(icon != null)
       { g.drawImage( icon, x, y, iconw, iconh, this );
         x += iconw + xpad;
       }
     }
     // Draw the name
     sy = y + yoff_label;
     if(node == selected)
     { sw = fm.stringWidth( node.getName() ) + 2;
       g.setColor( highlight );
       g.fillRect( x, y, sw, line_height - 1 );
     }

     if(node == selected) g.setColor( highlightText );
     else g.setColor( getForeground() );
     g.drawString( node.getName(), x, sy );

   }

   void buildPresentation()
   { Enumeration er;
     TreeNode root;

     presentation.removeAllElements();
     er = root_nodes.elements();
     while(er.hasMoreElements())
     { root = (TreeNode)er.nextElement();
       presentation.addElement( root );
       // A collapsed node hides its whole subtree, even descendants that are expanded themselves.
       if(root.isExpanded()) addPresentationNodes( root, presentation );
     }
   }

   private void addPresentationNodes(TreeNode node, Vector v)
   { Enumeration e;
     TreeNode child;

     e = node.children();
     while(e.hasMoreElements())
     { child = (TreeNode)e.nextElement();
       v.addElement( child );
       if(child.isExpanded())
        addPresentationNodes( child, v );
     }
   }

   void buildDisplay()
   { int size, rows;
     int i;
     TreeNode node;

     // fm is null until measure runs, and line_height is 0 until then. Returning here avoids
     // dividing by zero.
     if(this.fm == null) return;
     display.removeAllElements();
     size = presentation.size();
     // A partial bottom row is not shown. Example: height 100 and line_height 18 give 5 rows.
     rows = getSize().height/line_height;
     for(i=first_visible;i<size && i<first_visible+rows;i++)
     { node = (TreeNode)presentation.elementAt( i );
       display.addElement( node );
     }
   }

   void manageScrollbars()
   { int num, rows, max;

     // Same divide-by-zero guard as buildDisplay. The scroll bar may also be unattached yet.
     if((fm == null) || (vscroll == null)) return;
     rows = getSize().height/line_height;
     num = presentation.size();
     // Example: 30 rows with 10 visible gives setValues(first_visible, 10, 0, 30). When every row
     // fits, max is 0.
     max = (num < rows) ? 0 : num;
     if((num <= rows) && vscroll.isVisible())
     { vscroll.setVisible( false );
       // Once the bar is hidden the view must start at row 0, or the top rows would be
       // unreachable.
       first_visible = 0;
       buildDisplay();
       // Showing or hiding the bar changes the canvas width, so the enclosing panel is laid out
       // again.
       getParent().invalidate();
       getParent().getParent().validate();
     } else if((num > rows) && (!vscroll.isVisible()))
     { vscroll.setVisible( true );
       getParent().invalidate();
       getParent().getParent().validate();
     }

     vscroll.setUnitIncrement( 1 );
     vscroll.setBlockIncrement( rows );
     vscroll.setValues( first_visible, rows, 0, max );
   }

   void measure()
   { int fh, fa;
     if((fm = getFontMetrics( getFont() )) == null) return;
     // The sizes are reset first so that a smaller font shrinks icons that were enlarged earlier.
     this.iconw = 16;
     this.iconh = 16;
     fh = fm.getHeight();
     fa = fm.getAscent();
     // A row is at least one icon high. Fonts taller than the icon also enlarge the icon.
     line_height = ((fh < iconh) ? iconh : fh) + ypad;
     if(fh > iconh) { iconh = fh; iconw = fh; }
     // Centres the text baseline in the icon height. Example: fh 12, ascent 10, iconh 16 gives 2 +
     // 10 = 12.
     yoff_label = (iconh > fh) ? ((iconh-fh)/2) + fa : fa;
   }

   /**
    * Does nothing for nodes that cannot expand. Callers repaint.
    */
   private void toggleExpandCollapse(TreeNode node)
   { if(node.isExpandable())
     { if(node.isExpanded()) node.collapse();
       else node.expand();
       buildPresentation();
       buildDisplay();
       manageScrollbars();
     }
   }

   void fireSelected(TreeNode node)
   {	ItemEvent select = new ItemEvent(parent, ItemEvent.ITEM_STATE_CHANGED, node, ItemEvent.SELECTED);
		processEvent(select);
   }

   void fireAction(TreeNode node)
   { ActionEvent select = new ActionEvent(parent, ActionEvent.ACTION_PERFORMED, null);
     processEvent(select);
   }

   public void keyPressed(KeyEvent e)
	{   int isel;

        // Arrow and page keys do nothing without a selection. Events are fired only when clamping
        // did not leave the index unchanged. Page steps use the block increment, which is one
        // screen of rows.
        if(e.getID() != KeyEvent.KEY_PRESSED) return;
        if(selected == null) return;

        isel = presentation.indexOf( selected );
        switch(e.getKeyCode()) {
          case KeyEvent.VK_UP:
             keyActionSelect( isel - 1 );
             if(isel != presentation.indexOf( selected ))
					fireSelected( selected );
             break;
          case KeyEvent.VK_DOWN:
             keyActionSelect( isel + 1 );
             if(isel != presentation.indexOf( selected ))
					fireSelected( selected );
             break;
          case KeyEvent.VK_PAGE_UP:
             keyActionSelect( isel - vscroll.getBlockIncrement() );
             if(isel != presentation.indexOf( selected ))
					fireSelected( selected );
             break;
          case KeyEvent.VK_PAGE_DOWN:
             keyActionSelect( isel + vscroll.getBlockIncrement() );
             if(isel != presentation.indexOf( selected ))
					fireSelected( selected );
             break;
        }
   }

   public void mousePressed(MouseEvent e)
   { TreeNode hit, triggerHit;
     TreeNode prev;
     int X, Y;

     X = e.getX();
     Y = e.getY();
     // The press is consumed, so the toolkit does not move the keyboard focus here by itself.
     requestFocus();

     prev = selected;

     // check for trigger hit
     if((triggerHit = triggerHit( X, Y )) != null) { toggleExpandCollapse( triggerHit ); repaint(); return; }

     // check for node hit
     if((hit = nodeHit( X, Y )) != null)
     { selected = hit;
       // Even click counts on the already selected node toggle it and fire an action. The first
       // click of a double click selects the node, so prev equals hit on the second click.
       if(((e.getClickCount() >= 2) && ((e.getClickCount() % 2) == 0)) && (prev == hit))
       { toggleExpandCollapse( hit );
         fireAction(selected);
      } else if(prev != selected) fireSelected( selected );
       repaint();
       return;
     }
   }

	/**
	 * Add an action listener to receive ACTION events. An ACTION event is
	 * fired when a node is double-clicked.
	 */
	public synchronized void addActionListener(ActionListener l) { actionListener = AWTEventMulticaster.add(actionListener, l); }

	/**
	 * Remove the ACTION listener. Once removed the listener will not receive ACTION events.
	 */
	public synchronized void removeActionListener(ActionListener l) { actionListener = AWTEventMulticaster.remove(actionListener, l); }

	/**
	 * Get a list of selected objects in the TreeView. This methods returns
	 * from the ItemSelectable implementation and returns allways a one
	 * element array : the currently selected TreeNode object.
	 */
	public Object[] getSelectedObjects()
   { Object[] tab = new Object[1];
	  // Always one element. It is null when nothing is selected.
	  tab[0] = getSelectedNode();
	  return tab;
	}

	/**
	 * Add a listener for ITEM events. The listener receives an ITEM event
	 * whenever the selected node changes.
	 */
	public synchronized void addItemListener(ItemListener l) { itemListener = AWTEventMulticaster.add(itemListener, l); }

	/**
	 * Remove a listener for ITEM events. Once removed the listener will not
	 * receive any more ITEM events.
	 */
	public synchronized void removeItemListener(ItemListener l) { itemListener = AWTEventMulticaster.remove(itemListener, l); }

	/**
	 * The processEvent() method is called when an AWTEvent occurs. There is
	 * an event-specific processing method that will be called depending on
	 * the specific type of the event.
	 */
	protected void processEvent(java.awt.AWTEvent e)
	{ if (e instanceof ActionEvent) { processActionEvent((ActionEvent)e); return; }
	  // Only these four event types are handled, and the superclass is not called, so other types
	  // are dropped here.
	  if (e instanceof MouseEvent)  { processMouseEvent((MouseEvent)e); return; }
	  if (e instanceof ItemEvent)   { processItemEvent((ItemEvent)e); return; }
	  if (e instanceof KeyEvent)    { processKeyEvent((KeyEvent)e); return; }
	}

	/**
	 * processItemEvent() is invoked when ITEM events occur. If any listener
	 * for ITEM events has been registered it will pass the event to the
	 * listener's itemStateChanged method.
	 */
	protected void processItemEvent(ItemEvent e) {
		if (itemListener != null) {
            itemListener.itemStateChanged(e);
        }
	}

	/**
	 * processActionEvent() is invoked when ACTION events occur. If any
	 * listener for ACTION events has been registered it will pass the event
	 * to the listener's ActionPerformed method.
	 */
	protected void processActionEvent(ActionEvent e) {
		if (actionListener != null) {
            actionListener.actionPerformed(e);
        }
	}

	protected void processMouseEvent(MouseEvent e)
	{ switch(e.getID())
	  { case MouseEvent.MOUSE_PRESSED:
				mousePressed(e); break;
	  }
	  // Every mouse event is consumed, whether handled or not.
	  e.consume();
	}

	protected void processKeyEvent(KeyEvent e)
	{ if(e.getID() == KeyEvent.KEY_PRESSED) keyPressed(e);
	}

}
