/*
 * Builds a drop-down combo box from a text field, a direction button and an image list box, all
 * placed by hand inside a panel that has no layout manager. Java 1.0 events arrive in handleEvent:
 * the arrow's action toggles dropList, a list selection copies the item into the text field and is
 * passed to the parent as an action event, and key releases in the text field run verify, which
 * completes a typed prefix against the list when searching is on. While the list is open the
 * panel's own height grows by lheight, so reshape records the closed bounds and dropList reapplies
 * them with the list height added. paint then positions the three children, and a static field
 * tracks the one open box so that opening another closes it first.
 */
package symantec.itools.awt;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.TextField;

import symantec.itools.lang.OS;

public class ComboBox extends Panel

{

    /**
     * Event id that handleEvent retargets to this box and forwards to the parent, consuming it
     * either way.
     */
    public static final int EVT_IMAGE_SELECT = 16388;

    private boolean bEditable;
    private boolean bSearchable;
    private boolean bCaseSensitive;
    private TextField editBox;
    private DirectionButton arrow;
    private ImageListBox list;
    /**
     * True while the list is shown; dropList returns early when asked for the state already held.
     */
    private boolean bDown = false;
    /**
     * ix, iy, iwidth and iheight hold the closed bounds recorded by reshape; dropList reshapes
     * with them plus lheight so the panel also covers the open list.
     */
    private int ix;
    private int iy;
    private int iwidth;
    private int iheight;
    /**
     * Height given to the list while it is open, and zero while it is closed; every reshape adds
     * it to iheight.
     */
    private int lheight;
    /**
     * Set by mouse enter and exit on the list, so focus leaving the arrow does not close the list
     * while the pointer is over it, for example while an item is being clicked.
     */
    private boolean bOverList = false;
    private boolean showHScroll = false;
    private boolean showVScroll = true;
    private Font editFont;
    private Font dropFont;

    /**
     * True when os.name does not start with "Win"; every constructor call sets it, and the static
     * needsPlatformHelp returns it.
     */
    private static boolean bOsFlag;
    /**
     * The box whose list is open, or null; shared by all instances.
     */
    private static ComboBox currentlyDown = null;

    /**
     * Looked up and cached the first time an event is forwarded.
     */
    private Component parent;
    /**
     * Search state written by verify and kept in fields between calls; sLastText is also refreshed
     * on each key press.
     */
    private String sSearchText;
    private String sSearchItem;
    private String sLastText;
    private String sSearchOrig;
    private int searchIndex;
    private int searchLen;
    private int searchI;


    /**
     * Builds a box that is neither editable nor searchable.
     */
    public ComboBox() {
        this(false, false);
    }

    public ComboBox(boolean editable, boolean searchable) {
        try {
            bOsFlag = !System.getProperty("os.name").startsWith("Win");

            // With no layout manager, the children get their bounds only in paint.
            setLayout(null);

            editBox = new TextField("");
            editBox.setBackground(Color.white);

            arrow = new DirectionButton(3);

            list = new ImageListBox("ILB");
            list.setComboMode(true);
            list.setShowHorizontalScroll(false);

            add(list);
            add(editBox);
            add(arrow);

            arrow.setShowFocus(false);
            arrow.shrinkTriangle(1, 1, 5, 5);
            // The arrow stays disabled until addItem enables it, and delItems disables it again
            // once the list is empty.
            arrow.disable();

            lheight = 0;

            list.hide();

            // Both setters make the text field editable when either flag is true, so a searchable
            // but non-editable box still takes typing, which verify can roll back.
            setEditable(editable);
            setSearchable(searchable);
            bCaseSensitive = true;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }


    public void setEditable(boolean flag) {
        bEditable = flag;
        editBox.setEditable(bEditable || bSearchable);
    }

    public boolean getEditable() {
        return bEditable;
    }


    public void setSearchable(boolean flag) {
        bSearchable = flag;
        editBox.setEditable(bEditable || bSearchable);
    }

    public boolean getSearchable() {
        return bSearchable;
    }


    /**
     * Affects only the prefix comparison in verify.
     */
    public void setCaseSensitive(boolean flag) {
        bCaseSensitive = flag;
    }

    public boolean getCaseSensitive() {
        return bCaseSensitive;
    }


    public void setShowHorizontalScroll(boolean flag) {
        showHScroll = flag;
        list.setShowHorizontalScroll(flag);
    }

    public boolean getShowHorizontalScroll() {
        return showHScroll;
    }


    public void setShowVerticalScroll(boolean flag) {
        showVScroll = flag;
        list.setShowVerticalScroll(flag);
    }

    public boolean getShowVerticalScroll() {
        return showVScroll;
    }


    public synchronized void setComboBoxFont(Font f) {
        setFont(f);
    }

    /**
     * Returns the edit field font, which setFont sets together with the drop-down font.
     */
    public synchronized Font getComboBoxFont() {
        return editFont;
    }


    public synchronized void setEditFieldFont(Font f) {
        // The font is applied only after reshape has set iheight above 15; before that the call
        // does nothing.
        if (editBox != null && f != null && iheight > 15) {
            editFont = f;
            editBox.setFont(editFont);
        }
    }

    public synchronized Font getEditFieldFont() {
        return editFont;
    }


    public synchronized void setDropDownFont(Font f) {
        if (list != null && f != null) {
            dropFont = f;
            list.setFont(dropFont);
        }
    }

    public synchronized Font getDropDownFont() {
        return dropFont;
    }


    /**
     * Returns true for the events it consumes; all others, including those it only observes, go on
     * to Panel.
     */
    public boolean handleEvent(Event e) {
        switch (e.id) {
            case Event.ACTION_EVENT:        //  The Java 1.0 action event
                if (e.target instanceof DirectionButton) {
                    dropList(!bDown);
                    return true;
                }else if (e.target == list) {
                    return true;
                }
                break;
            case Event.GOT_FOCUS:        //  The Java 1.0 event for (1.1) focus gained
                // On non-Windows hosts, focus reaching the text field closes the list; focus on
                // the panel itself while closed moves to the text field with its text selected.
                if (bOsFlag && (e.target == editBox)) {
                    dropList(false);
                }else if ((e.target == this) && !bDown){
                    editBox.selectAll();
                    editBox.requestFocus();
                }
                break;
            case Event.LOST_FOCUS:
                if ((e.target == arrow) && !bOverList) {
                    dropList(false);
                }
                break;
            case EVT_IMAGE_SELECT:
                if (parent == null) {
                    parent = getParent();
                }

                if (parent != null) {
                    // Retargeting makes the parent see the combo box, not the inner list, as the
                    // source.
                    e.target = this;
                    parent.postEvent(e);
                }
                return true;
            case Event.KEY_ACTION_RELEASE:
                // Navigation keys from any child except the text field move the list selection;
                // PGUP and PGDN step one item, just like UP and DOWN, and the field then shows the
                // selected item.
                if (e.target != editBox) {
                    switch (e.key) {
                        case Event.HOME:
                            list.select(0);
                            break;
                        case Event.END:
                            list.select(list.countItems() - 1);
                            break;
                        case Event.PGUP:
                            list.select(list.getSelectedIndex() - 1);
                            break;
                        case Event.PGDN:
                            list.select(list.getSelectedIndex() + 1);
                            break;
                        case Event.UP:
                            list.select(list.getSelectedIndex() - 1);
                            break;
                        case Event.DOWN:
                            list.select(list.getSelectedIndex() + 1);
                            break;
                    }
                    editBox.setText(list.getSelectedItem());
                    editBox.selectAll();
                }
                break;
            case Event.KEY_RELEASE:
                if (e.target == editBox) {
                    verify();
                }
                break;
            case Event.KEY_PRESS:
                // Snapshot taken before each key press, so verify can restore the last accepted
                // text.
                sLastText = editBox.getText();
                break;
            case Event.LIST_SELECT:
                // A list pick is shown in the field, reposted to the parent as ACTION_EVENT with
                // this box as target, and then the list closes.
                editBox.setText(list.getSelectedItem());

                if (parent == null) {
                    parent = getParent();
                }
                if (parent != null) {
                    e.target = this;
                    e.id = Event.ACTION_EVENT;
                    parent.postEvent(e);
                }

                dropList(false);
                return true;
            case Event.MOUSE_ENTER:
                if (e.target == list) {
                    bOverList = true;
                }
                break;
            case Event.MOUSE_EXIT:
                if (e.target == list) {
                    bOverList = false;
                }
                break;
        }

        return super.handleEvent(e);
    }


    /**
     * Always the opposite of addLastBottomUp.
     */
    public static boolean addFirstTopDown() {
        if (addLastBottomUp()) {
            return false;
        }
        return true;
    }

    public static boolean addLastBottomUp() {
        String osname = System.getProperty("os.name");
        // True for os.name values starting with "S", "Kona", "AIX" or "OSF", and on Windows only
        // with a Netscape vendor and java.version "1.02".
        if (osname.startsWith("S") || osname.startsWith("Kona") || osname.startsWith("AIX") || osname.startsWith("OSF")) {
            return true;
        }
        if (osname.startsWith("Win")) {
            if (System.getProperty("java.vendor").startsWith("Netscape") && System.getProperty("java.version").equals("1.02")) {
                return true;
            }
            return false;
        }
        return false;
    }


    public static boolean needsPlatformHelp() {
        return bOsFlag;
    }


    /**
     * Closes the list of whichever box is open; does nothing when none is open.
     */
    public static void unDropLastDropped() {
        if (currentlyDown != null) {
            currentlyDown.dropList(false);
        }
    }


    public void clear() {
        list.clear();
        editBox.setText("");
    }


    public synchronized void addItem(String text) {
        addItem((Image) null, text, true);
    }

    public synchronized void addItem(String text, boolean enabled) {
        addItem((Image) null, text, enabled);
    }

    public synchronized void addItem(Image image, String text) {
        addItem(image, text, true);
    }

    public synchronized void addItem(Image image, String text, boolean enabled) {
        // Adding any item enables the arrow.
        list.addItem(image, text, enabled);
        arrow.enable();
    }


    public void setListItems(String[] items) {
        // clear also empties the text field, so the new items start with no text shown.
        clear();
        for (int i = 0; i < items.length; i++) {
            addItem(items[i]);
        }
    }


    public String[] getListItems() {
        // Copies the item texts into a new array in list order.
        int count = countItems();
        String items[] = new String[count];
        for (int i = 0; i < count; i++) {
            items[i] = getItem(i);
        }
        return items;
    }


    public int countItems() {
        return list.countItems();
    }


    public String getItem(int i) {
        return list.getItem(i);
    }


    public void changeImage(int i, Image image) {
        list.changeImage(i, image);
    }


    public void changeText(int i, String text) {
        list.changeText(i, text);
    }


    public void enable(int i) {
        list.enable(i);
    }


    public void disable(int i) {
        list.disable(i);
    }


    public void enable(int i, boolean flag) {
        if (flag) {
            list.enable(i);
        } else {
            list.disable(i);
        }
    }


    public synchronized void delItem(int i) {
        delItems(i, i);
    }

    public synchronized void delItems(int start, int end) {
        list.delItems(start, end);
        // Once the list is empty, the arrow is disabled and the list is closed.
        if (list.countItems() == 0) {
            arrow.disable();
            dropList(false);
        }
    }

    public synchronized void delSelectedItem() {
        // Unlike delItems, this leaves the arrow state unchanged.
        list.delSelectedItems();
    }


    public String getText() {
        // verify runs first, so any pending completion or rollback is applied before the text is
        // read.
        verify();
        return editBox.getText();
    }


    public String getSelectedItem() {
        return list.getSelectedItem();
    }


    public int getSelectedIndex() {
        return list.getSelectedIndex();
    }


    public synchronized void select(int pos) {
        // Out-of-range positions are ignored; with three items, select(3) leaves both the
        // selection and the text unchanged.
        if (pos >= 0 && pos < list.countItems()) {
            list.select(pos);
            editBox.setText(list.getSelectedItem());
            if (bOsFlag) {
                repaint();
            }
        }
    }


    public void select(String text) {
        // No range check here; the field shows whatever the list reports as selected afterwards.
        list.select(text);
        editBox.setText(list.getSelectedItem());
        if (bOsFlag) {
            repaint();
        }
    }


    public synchronized void deselect(int pos) {
        list.deselect(pos);
    }

    public synchronized boolean isSelected(int pos) {
        return list.isSelected(pos);
    }


    public synchronized void setFont(Font f) {
        // Both fonts are recorded before being applied, so getEditFieldFont returns f even when
        // setEditFieldFont skips applying it because iheight is 15 or less.
        dropFont = f;
        editFont = f;
        setEditFieldFont(f);
        setDropDownFont(f);
        super.setFont(f);
    }


    public void dropList(boolean flag) {
        try {
            // Repeated requests for the current state do nothing, which also ends the recursion
            // when the previously open box is closed.
            if (bDown == flag) {
                return;
            }
            bDown = flag;
            if (bDown) {
                // Only one list may be open at a time across all boxes.
                if (currentlyDown != null && currentlyDown != this) {
                    currentlyDown.dropList(false);
                }
                currentlyDown = this;
                list.show();
                list.setDirty();
                list.repaint();
                if (getParent() != null) {
                    // The list height is the smaller of the space below the box in the parent,
                    // less 10, and the list's minimum height plus 3; with parent height 300, iy 40
                    // and iheight 25 the space is 225, so a list needing 100 gets 103.
                    lheight = Math.min(getParent().bounds().height - iy - iheight - 10, list.minimumSize().height + 3);
                } else {
                    lheight = list.minimumSize().height + 3;
                }
                // Direction 2 is used while open and 3 while closed, matching the constructor's
                // initial 3.
                arrow.setDirection(2);
            } else {
                lheight = 0;
                currentlyDown = null;
                list.hide();
                arrow.setDirection(3);
                invalidate();
            }
            arrow.repaint();
            // Calls Panel's reshape directly so the override does not overwrite the recorded
            // closed bounds with the open height.
            super.reshape(ix, iy, iwidth, iheight + lheight);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }


    public synchronized void reshape(int x, int y, int w, int h) {
        ix = x;
        iy = y;
        iwidth = w;
        // On non-Windows hosts the closed height is at least 29.
        if (bOsFlag) {
            iheight = Math.max(29, h);
        } else {
            iheight = h;
        }

        // Heights above 22 enlarge the arrow triangle's insets by splitting the extra pixels,
        // bottom first; with h 27 on Windows the extra 5 gives aBottom 8 and aTop 7.
        if (h > 22) {
            h -= 22;

            int aTop = 5;
            int aBottom = 5;
            if (bOsFlag) {
                aTop = aBottom = 7;
            }

            while (h > 0) {
                aBottom++;
                if (--h > 0) {
                    aTop++;
                    --h;
                }
            }
            arrow.shrinkTriangle(1, 1, aBottom, aTop);
        } else {
            arrow.shrinkTriangle(1, 1, 5, 5);
        }
        // Adds lheight so an open list stays covered after the box is moved or resized.
        super.reshape(ix, iy, iwidth, iheight + lheight);
    }


    public void paint(Graphics g) {
        super.paint(g);

        Dimension d = size();

        if (bDown) {
            // The list sits one pixel below the closed height, across the full width.
            list.reshape(0, iheight + 1, d.width, lheight);
        }
        if (OS.isMacintosh()) {
            // On Macintosh the field and arrow take the middle 80% of the height; with iheight 30,
            // that means top 3 and height 24.
            editBox.reshape(0, (int)(iheight * 0.1), d.width - 16, (int)(iheight * 0.8));
        } else {
            editBox.reshape(0, 0, d.width - 16, iheight);
        }
        // Unless the box is editable, the edit box is reloaded from the list selection on every
        // paint; an editable box keeps the text typed into it.
        if (!bEditable) {
            // Without this, a non-editable box would not show a selection changed in the list
            // through any path other than this class.
            editBox.setText(list.getSelectedItem());
        }

        if (OS.isMacintosh()) {
            // The arrow takes a 15-pixel column at the right edge, with one pixel of gap before
            // the text field's 16-pixel shortened width.
            arrow.reshape(d.width - 16, (int)(iheight * 0.1), 15, (int)(iheight * 0.8));
        } else if (bOsFlag) {
            arrow.reshape(d.width - 16, 2, 15, iheight - 4);
        } else {
            arrow.reshape(d.width - 16, 1, 15, iheight - 2);
        }
    }


    public Dimension preferredSize() {
        Dimension size = size();
        Dimension min = minimumSize();
        // The preferred size is never smaller than either the current size or the minimum size.
        return new Dimension(Math.max(size.width, min.width), Math.max(size.height, min.height));
    }


    public Dimension minimumSize() {
        Dimension size = editBox.minimumSize();
        // Adds 17 for the arrow column; a zero height from the text field falls back to 29 on
        // non-Windows hosts and 21 otherwise.
        size.width += 17;
        if (size.height == 0) {
            if (bOsFlag) {
                size.height = 29;
            } else {
                size.height = 21;
            }
        }
        return size;
    }


    private void verify() {
        // The text before the caret is the prefix, upper-cased when case-insensitive; the first
        // item starting with it is selected, the field is cut back to the prefix and the caret is
        // left at its end. With items "Apple" and "Apricot", typing "Apr" selects index 1.
        if (bSearchable) {
            searchIndex = editBox.getSelectionStart();
            sSearchOrig = editBox.getText().substring(0, searchIndex);
            if (bCaseSensitive) {
                sSearchText = sSearchOrig;
            } else {
                sSearchText = sSearchOrig.toUpperCase();
            }
            searchLen = list.countItems();
            // An empty prefix skips the search and leaves the field as typed.
            if (sSearchText.length() > 0) {
                for (searchI = 0; searchI < searchLen; searchI++) {
                    if (bCaseSensitive) {
                        sSearchItem = list.getItem(searchI);
                    } else {
                        sSearchItem = list.getItem(searchI).toUpperCase();
                    }
                    if (sSearchItem.startsWith(sSearchText)) {
                        editBox.setText(sSearchOrig);
                        list.select(searchI);
                        editBox.select(searchIndex, searchIndex);
                        break;
                    }
                }
                // When nothing matched and the box is not editable, the field reverts to the text
                // from before the key press, with the caret one place back.
                if (!bEditable && searchI == searchLen) {
                    editBox.setText(sLastText);
                    editBox.select(searchIndex - 1, searchIndex - 1);
                }
            }
        }
        // Records the field text as the last accepted value.
        sLastText = editBox.getText();
    }


    // Passes on checked exceptions from the component calls without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable is thrown unchanged; the
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
