/*
 * Shows a list of multi-column rows as a panel holding a title-row canvas, a row canvas and a
 * vertical scrollbar, and passes most list calls (items, selection, colours, listeners) on to the
 * row canvas. Sorting state per column lives in the inner MCLSorting class. Every change to the
 * content marks all columns as modified. A sort clears the flag only for the column it sorted, so
 * sorting the same unchanged column again does nothing. The constructors build the header before
 * the canvas, because the canvas receives it, and lay both out before creating the sorting state.
 * Scrollbar moves reach the canvas through adjustmentValueChanged.
 */
package galtatia;

import com.pelberel.tools.sort.SortUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.ItemSelectable;
import java.awt.Panel;
import java.awt.PopupMenu;
import java.awt.Scrollbar;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemListener;

public class MultiColumnList
extends Panel
implements AdjustmentListener, ItemSelectable
{
 
  /**
   * Keeps one SortingParam per column plus a list-wide sortable switch. The private sort runs only
   * when the switch, the column's own flag and the column's modified flag all allow it.
   */
  class MCLSorting
  {
    /**
     * Holds the flags for one column. Changing the number-sort, sortable or inverted flag sets
     * modified so the next sort of the column runs again; setInversible leaves modified alone.
     */
    class SortingParam
    {
      boolean _inversible = SORT_INVERSIBLE;
      boolean _inverted = false;
      boolean _numberSort = SORT_NUMBER;
      boolean _sortable = SORT_SORTABLE;
      /**
       * Starts true, so the first sort of every column always runs.
       */
      boolean _modified = true;
      
      SortingParam(){this(SORT_NUMBER);}
      SortingParam(boolean numbersFirst)
      {
        _numberSort = numbersFirst;
      }
      public boolean numberSort(){return _numberSort;}
      public void setNumberSort(boolean sort)
      {
        if(_numberSort != sort)
        {
          _numberSort = sort;
          setModified(true);
        }
      }
      public boolean sortable(){return _sortable;}
      public void setSortable(boolean sort)
      {
        if(_sortable != sort)
        {
          _sortable = sort;
          setModified(true);
        }
      }
      public boolean inversible(){return _inversible;}
      public void setInversible(boolean canInvert){_inversible = canInvert;}
      public boolean inverted(){return _inverted;}
      public void setInverted(boolean inverted)
      {
        // Turning inversion off is always allowed; turning it on needs inversible, or it throws.
        // Setting the value it already has leaves modified untouched.
        if(inversible() || ! inverted)
        {
          if(_inverted != inverted)
          {
            _inverted = inverted;
            setModified(true);
          }
        }
        else
          throw new IllegalArgumentException(this+" : column cannot be inverted.");
      }
      public boolean modified(){return _modified;}
      public void setModified(boolean mod){_modified = mod;}
    }
    /**
     * setSortable(boolean) copies this switch to each column, but setSortable(int, boolean)
     * changes only one column, so sort checks both.
     */
    private boolean _sortable = SORT_SORTABLE;
    private SortingParam[] _parameters;
    
    public MCLSorting(int nbColumns)
    {
      // The array is sized by the column count; getParam with a column outside 0..nbColumns-1
      // throws ArrayIndexOutOfBoundsException.
      _parameters = new SortingParam[nbColumns];
      for(int i=0; i < nbColumns; i++)
        _parameters[i] = new SortingParam();
    }
    public void sort(int col){sort(col, false);}
    public final boolean isNumberSort(int col){return getParam(col).numberSort();}
    public final boolean isInversible(int col){return getParam(col).inversible();}
    public final boolean isInverted(int col){return getParam(col).inverted();}
    public final boolean isSortable(){return _sortable;}
    public final boolean isSortable(int col){return getParam(col).sortable();}
    public void setNumberSort(int col, boolean set){getParam(col).setNumberSort(set);}
    public void setNumberSort(boolean set)
    {
      for(int i=0; i < _parameters.length; i++)
        getParam(i).setNumberSort(set);
    }
    public final void setInverted(int col, boolean inverted) throws IllegalArgumentException
    {
      // Rejects inversion of a non-inversible column before reaching the column's own flags.
      if(! getParam(col).inversible() && inverted)
        throw new IllegalArgumentException(this+" cannot be inverted !");
      getParam(col).setInverted(inverted);
    }
    public final void setSortable(boolean sortable)
    {
      // Columns are overwritten only when the list-wide value changes. Example: after
      // setSortable(2, false), calling setSortable(true) while the switch is already true leaves
      // column 2 unsortable.
      if(_sortable != sortable)
      {
        _sortable = sortable;
        for(int i=0; i < _parameters.length; i++)
          _parameters[i].setSortable(sortable);
      }
    }
    public final void setSortable(int col, boolean sortable)
    {
      getParam(col).setSortable(sortable);
    }
    public final void setInversible(int col, boolean inversible)
    {
      getParam(col).setInversible(inversible);
    }
    /**
     * Content changes call this with true, so every column re-sorts on its next request.
     */
    protected void setModified(boolean modified)
    {
      for(int i=0; i < _parameters.length; i++)
        _parameters[i].setModified(modified);
    } 
    protected final SortingParam getParam(int col)
    {
      return _parameters[col];
    }
    /**
     * The timingOn argument is not read in the body.
     */
    private void sort(int col, boolean timingOn)
    {
      if(! isSortable()) return;
      if(! isSortable(col)) return;
      if(! getParam(col).modified()) return;
      // The selected items are saved before the rows move so they can be selected again by item
      // after the sort.
      ListItem[] selection = MultiColumnList.this.getSelectedItems();
      // Saves the parent's cursor and shows a wait cursor while sorting. This needs the list to
      // have a parent, or getParent() returns null.
      Cursor cursor = MultiColumnList.this.getParent().getCursor();
      MultiColumnList.this.getParent().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
      // sort modes: 0 ascending alpha, 1 backward alpha, 2 ascending numeric, 3 backward numeric
      if(getParam(col).inverted())
      {
        if(isNumberSort(col))
          SortUtil.sort(MultiColumnList.this, col, SortUtil.NUMBER_INVERTED);
        else
          SortUtil.sort(MultiColumnList.this, col, SortUtil.NORMAL_INVERTED);
      }
      else
      {
        if(isNumberSort(col))
          SortUtil.sort(MultiColumnList.this, col, SortUtil.NUMBER);
        else
          SortUtil.sort(MultiColumnList.this, col, SortUtil.NORMAL);
      }
      MultiColumnList.this.getParent().setCursor(cursor);
      // The canvas display is rebuilt after the reorder. Then either the saved selection is
      // restored or the canvas is just repainted.
      MultiColumnList.this.box.buildDisplay();
      if(selection.length > 0)
        MultiColumnList.this.select(selection);
      else
        MultiColumnList.this.box.repaint();
      // The order matters: first every column is marked modified, because this sort changed their
      // order, and then this column is cleared. Example: sorting column 0 twice skips the second
      // sort, but sorting 0, then 1, then 0 runs all three.
      setModified(true);
      getParam(col).setModified(false);
    }
  }
  
  /**
   * These defaults are read when each MCLSorting and SortingParam is created, so changing them
   * affects only lists built later.
   */
  protected static boolean SORT_SORTABLE = true;
  protected static boolean SORT_INVERSIBLE = false;
  protected static boolean SORT_NUMBER = true;  // default number sorting for all cols
  
  MCLSorting sorting;
  MultiColumnCanvas box;
  
  // used to show the title row
  ListHeaderCanvas header;
    
  Scrollbar vscroll = new Scrollbar(Scrollbar.VERTICAL);
  

  public MultiColumnList(String[]  columnNames)
  {
    this(columnNames, true);
  }

  /**
   * The header must exist before the canvas, which is given it, and both must exist before
   * buildBlocks adds them. The sorting state is sized from columnNames.length.
   */
  public MultiColumnList(String[] columnNames, boolean show3D)
  {
    
    header = new ListHeaderCanvas(this, columnNames);

    box = new MultiColumnCanvas(this, columnNames, vscroll, header);
    
    buildBlocks(show3D);
    
    sorting = new MCLSorting(columnNames.length);
  }

  public MultiColumnList(String[] columnNames, float[] coeffs, boolean show3D)
  {
    
    // The column coefficients go only to the header.
    header = new ListHeaderCanvas(this, columnNames, coeffs);

    box = new MultiColumnCanvas(this, columnNames, vscroll, header);
    
    buildBlocks(show3D);
    
    sorting = new MCLSorting(columnNames.length);
  }
  
  Panel panel;

  /**
   * Nests the header (north), canvas (centre) and scrollbar (east) inside bp, which is a 3D
   * BorderPanel when show3D is set. bp goes in panel, and panel goes in the centre of this list.
   * The highlight colours are set on the canvas, which is already built.
   */
  private void buildBlocks(boolean show3D)
  {

    
    vscroll.addAdjustmentListener(this);
    panel = new Panel();
    panel.setLayout(new BorderLayout());
    Panel bp;
    
    if(show3D) bp = new shiva.nm.dialogs.utils.BorderPanel();
    else bp = new Panel();
    
    bp.setLayout(new BorderLayout());
    bp.add("North", header);
    bp.add("Center", box);
    bp.add("East", vscroll);
    panel.add("Center", bp);
    setLayout(new BorderLayout());
    setBackground(Color.lightGray);
    add("Center", panel);
    box.setBackground(Color.white);
    setHighlight(Color.blue);
    setHighlightText(Color.white);
  }

  public synchronized void setForeground(Color c)
  {
    super.setForeground(c);
    repaint();
    box.repaint();
    header.repaint();
  }
  
  public boolean getSelectable() {
	  
	  return box.getSelectable();
  }
  
  public void setSelectable(boolean selectable) {
	  
	  box.setSelectable(selectable);
  }

  public Color getHighlight() 
  {
    return box.getHighlight();
  }

  public synchronized void setHighlight(Color c)
  {
    box.setHighlight(c);
  }

  public Color getHighlightText()
  {
    return box.getHighlightText();
  }

  public synchronized void setHighlightText(Color c)
  {
    box.setHighlightText(c);
  }

  public synchronized void setBackground(Color c)
  {
    super.setBackground(c);
    repaint();
    box.repaint();
    header.repaint();
  }
  
  /**
   * Layout is recomputed only when the list has a parent; otherwise only the fonts are set and a
   * repaint is requested.
   */
  public synchronized void setFont(Font f)
  {
    super.setFont(f);
    box.setFont(f);
    header.setFont(f);
    if(getParent() != null)
    {
      box.invalidate();
      header.invalidate();
      invalidate();
      getParent().validate();
    }
    repaint();
  }

  public synchronized void setHeaderFont(Font f)
  {
    header.setFont(f);
  }
  
  public synchronized void setMultipleMode(boolean b)
  {
    box.setMultipleMode(b);
  }
  
  public synchronized void setAtLeastOneSelected(boolean b)
  {
    box.setAtLeastOneSelected(b);
  }
  
  public boolean isMultipleMode()
  {
    return box.isMultipleMode();
  }
  
  public boolean isAtLeastOneSelected()
  {
    return box.isAtLeastOneSelected();
  }
  
 
  
  public void setMinVisibleRows(int minVisibleRows)
  {
    box.setMinVisibleRows(minVisibleRows);
  }
  
  public void setPreferredWidth(int newPreferredWidth) {
    box.setPreferredWidth(newPreferredWidth);    
  } 

  public void setColumnLabel(int whichColumn, String newLabel)
  {
    header.setColumnLabel(whichColumn, newLabel);
  }

  public synchronized void addItem(ListItem item)
  {
    box.addItem(item);
    // Marks all columns modified so the next sort of any column runs.
    sorting.setModified(true);
  }

  public synchronized void addItem(ListItem item, int index)
  {
    box.addItem(item, index);
    sorting.setModified(true);
  }
  
  public synchronized boolean addUniqueTaggedItem(ListItem item)
  {
    // Appends at the end, using the current item count as the index.
    return addUniqueTaggedItem(item, box.countItems());
  }
  
  public synchronized boolean addUniqueTaggedItem(ListItem item, int index)
  {
    // Sorting flags change only if the canvas reports the item as added.
    boolean added = box.addUniqueTaggedItem(item, index);
    if(added) sorting.setModified(true);
    return added;
  }
  
  public ListItem getItem(int index)
  {
    return box.getItem(index);
  }

  public synchronized void delItem(int index)
  {
    box.delItem(index);
    sorting.setModified(true);
  }

  public synchronized void replaceItem(ListItem item, int index, boolean repaint)
  {
    box.replaceItem(item, index, repaint);
    sorting.setModified(true);
  }

  public synchronized void replaceItem(ListItem item, int index)
  {
    box.replaceItem(item, index, true);
    sorting.setModified(true);
  }

  public String getCellValue(int index, int column)
  {
    return box.getCellValue(index, column);
  }

  public void setCellValue(String s, int index, int column)
  {
    box.setCellValue(s, index, column);
    sorting.setModified(true);
  }
  
  public void setIconSize(Dimension size)
  {
    box.setIconSize(size);
  }

  public void setIconPadding(int i)
  {
    box.setIconPadding(i);
  }

  public void setLinePadding(int i)
  {
    box.setLinePadding(i);
  }

  public synchronized void clear()
  {
    box.clear();
    sorting.setModified(true);
  }

  public ListItem[] removeSelectedItems()
  {
    // Returns null, not an empty array, when nothing is selected.
    ListItem[] items = getSelectedItems();
    if(items != null && items.length > 0) 
    {
      box.delItems(items);
      sorting.setModified(true);
      return items;
    }
    else return null;
  }
  
  public int[] removeSelectedIndexes()
  {
    // The indexes are read before removal, so the returned positions are those the items had
    // before they were deleted.
    int[] indexes = getSelectedIndexes();
    if(indexes != null && indexes.length > 0) 
    {
      removeSelectedItems();
      return indexes;
    }
    else return null;
  }
  
  public int countItems()
  {
    return box.countItems();
  }
    
  public int countColumns()
  {
    return box.countColumns();
  }

  public synchronized ListItem getSelectedItem()
  {
    return box.getSelectedItem();
  }

  public synchronized ListItem[] getSelectedItems()
  {
    return box.getSelectedItems();
  }

  public synchronized int getSelectedIndex()
  {
    return box.getSelectedIndex();
  }

  public synchronized int[] getSelectedIndexes()
  {
    return box.getSelectedIndexes();
  }
      
  public synchronized int getTagIndex(Object tag)
  {
    return box.getTagIndex(tag);
  }

  public synchronized void select(int index)
  {
    box.select(index);
  }

  public synchronized void deselect(int index)
  {
    box.deselect(index);
  }

  public synchronized void select(ListItem[] items)
  {
    box.select(items);
  }

  public boolean isIndexSelected(int index)
  {
    return box.isIndexSelected(index);
  }

  public int indexOf(ListItem item)
  {
    return box.indexOf(item);
  }

  public synchronized void makeVisible(int index)
  {
    box.makeVisible(index);
  }

  public synchronized void setEnabled(boolean b)
  {
    vscroll.setEnabled(b);
    header.setEnabled(b);
    panel.setEnabled(b);
    box.setEnabled(b);
    repaint();
  }

  /**
   * Draws nothing itself. Each paint recomputes the canvas scrollbars, rebuilds its display and
   * asks the header and canvas to repaint.
   */
  public void paint(Graphics g)
  {
    header.repaint();
    box.manageScrollbars();
    box.buildDisplay();
    box.repaint();
  }
  
  /**
   * True between addNotify and removeNotify, while the native peer exists.
   */
  boolean peerCreated = false;
  
  public void addNotify()
  {
    super.addNotify();
    peerCreated = true;
  }
  
  public void removeNotify()
  {
    super.removeNotify();
    peerCreated = false;
  }
  
  public boolean isPeerCreated() {
    
    return peerCreated ;
  }
  
  public int get_first_visible() {
    
 return box.first_visible;
  }
  
public void adjustmentValueChanged(AdjustmentEvent e)
  {
    // Only value changes from this list's own scrollbar of the five listed adjustment types are
    // acted on; the new scrollbar value goes to the canvas.
    if(e.getSource() == vscroll && e.getID() == AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED)
    {
      if(e.getAdjustmentType() == AdjustmentEvent.BLOCK_DECREMENT ||
         e.getAdjustmentType() == AdjustmentEvent.BLOCK_INCREMENT ||
         e.getAdjustmentType() == AdjustmentEvent.TRACK ||
         e.getAdjustmentType() == AdjustmentEvent.UNIT_DECREMENT ||
         e.getAdjustmentType() == AdjustmentEvent.UNIT_INCREMENT)
      box.onVScroll(e.getValue());
    }
  }
 
  public boolean isSortable(){return sorting.isSortable();}
  /**
   * A column counts as sortable only when both the list-wide switch and its own flag are on.
   */
  public boolean isSortable(int col){return sorting.isSortable() && sorting.isSortable(col);}
  public void setSortable(boolean sortable){sorting.setSortable(sortable);}
  public void setSortable(int col, boolean sortable) { 
	  // A column can be switched on only while the list is sortable. Example: with the list
	  // unsortable, setSortable(1, true) stores false for column 1.
	  if ( isSortable() && sortable ) 
		  sorting.setSortable(col, sortable);
	  else 
		  sorting.setSortable(col, false);
	} 
  public final boolean isSortInversible(int col){return sorting.isInversible(col);}
  public final void setSortInversible(boolean inversible)
  {
    // Loops over the canvas's column count.
    for(int i=0; i < countColumns(); i++) sorting.setInversible(i, inversible);
  }
  public final void setSortInversible(int col, boolean inversible)
  {
    sorting.setInversible(col, inversible);
  }
  public void sort(int column){sorting.sort(column);}
  protected void sortClicked(int column) 
  {
    // For an inversible column, a click flips the direction. The flip marks the column modified,
    // so the sort runs even on unchanged data. A non-inversible column re-sorts only if the
    // content changed since its last sort.
    if(sorting.isInversible(column))
    {
      sorting.setInverted(column, ! sorting.isInverted(column));
      sorting.sort(column);
    }
    else sorting.sort(column);
  }
  public void reverseSort(int column)
  {
    // Throws IllegalArgumentException when the column is not inversible.
    sorting.setInverted(column, true);
    sorting.sort(column);
  }
  public void setNumberSort(int col, boolean set)
  {
    // Enabling number sort also turns the list-wide switch on. If the switch was off, this makes
    // every column sortable.
    if(set) sorting.setSortable(true);
    sorting.setNumberSort(col, set);
  }
  public void setNumberSort(int col) 
  {
    setNumberSort(col, true);
  }
  public void setNumberSort(boolean val) 
  {
    sorting.setNumberSort(val);
  }
  
  /**
   * Meets ItemSelectable by returning the selected ListItem array as Object[].
   */
  public Object[] getSelectedObjects(){return getSelectedItems();}
  
  public synchronized void addItemListener(ItemListener l)
  {
    box.addItemListener(l);
  }
  public synchronized void removeItemListener(ItemListener l)
  {
    box.removeItemListener(l);
  }


  public synchronized void addActionListener(ActionListener l)
  {
    box.addActionListener(l);
  }
  public synchronized void removeActionListener(ActionListener l)
  {
    box.removeActionListener(l);
  }
  
  
  /**
   * Routes the popup menu to the row canvas instead of adding it to this panel.
   */
  public void add( PopupMenu pop ){
	  
	  box.addPop( pop );
  }
}
