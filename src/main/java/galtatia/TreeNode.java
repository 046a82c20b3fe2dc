package galtatia;

import java.awt.Image;
import java.util.Enumeration;
import java.util.Vector;

/**
 * One tree node: a name, icons for the collapsed and expanded states, any tagalong object, and
 * ordered children. level is its depth, set when it is added under a parent.
 */
public class TreeNode {
    String name;
    Image iconCollapsed, iconExpanded;
    TreeNode parent;
    Vector children = new Vector();
    int level;
    boolean isExpanded = false;
    Object tagalong;

    public TreeNode(String name, Image icon, Object tagalong) {
        this.name = name;
        this.iconCollapsed = icon;
        this.iconExpanded = icon;
        this.tagalong = tagalong;
    }

    public TreeNode(String name, Image iconCollapsed, Image iconExpanded,
                    Object tagalong) {
        this.name = name;
        this.iconCollapsed = iconCollapsed;
        this.iconExpanded = iconExpanded;
        this.tagalong = tagalong;
    }

    /**
     * No icons; both stay null until set.
     */
    public TreeNode(String name, Object tagalong) {
        this.name = name;
        this.tagalong = tagalong;
    }

    /**
     * Answers the name of the node
     */
    public String getName() {
        return name;
    }

    /**
     * Answers the icon to draw for the node when it is collapsed
     */
    public Image getIconCollapsed() {
        return iconCollapsed;
    }

    /**
     * Answers the icon to draw for the node when it is expanded
     */
    public Image getIconExpanded() {
        return iconExpanded;
    }

    /**
     * Sets the icon to draw for the node when it is expanded
     */
    public void setIconExpanded(Image icon) {
        iconExpanded = icon;
    }

    /**
     * Sets the icon to draw for the node when it is collapsed
     */
    public void setIconCollapsed(Image icon) {
        iconCollapsed = icon;
    }

    /**
     * Sets the icon to draw for the node, both expanded and
     * contracted
     */
    public void setIcon(Image icon) {
        setIconCollapsed(icon);
        setIconExpanded(icon);
    }

    /**
     * Answers the tagalong of the node
     */
    public Object getTagalong() {
        return tagalong;
    }

    /**
     * Sets the tagalong of the node
     */
    public void setTagalong(Object obj) {
        tagalong = obj;
    }

    /**
     * Answers the child with given name; null if it doesn't exist
     */
    public TreeNode findNode(String name) {
        for(Enumeration e = children();
            e.hasMoreElements();) {
            TreeNode node = (TreeNode) e.nextElement();
            if(node.getName().equals(name)) {
                return node;
            }
        }
        return null;
    }

    /**
     * Add a child to pool
     */
    void addChild(TreeNode node) {
        children.addElement(node);
        node.parent = this;
        node.level = level + 1;
    }

    /**
     * Remove a child from pool
     */
    public void removeChild(TreeNode child) {
        children.removeElement(child);
    }

    /**
     * Remove all children
     */
    public void removeChildren() {
        children.removeAllElements();
    }

    /**
     * Answers the depth of the node in the tree structure.
     */
    int getLevel() {
        return level;
    }

    /**
     * Answers the parent node
     */
    public TreeNode getParent() {
        return parent;
    }

    /**
     * Answer if the node has any children
     */
    boolean hasChildren() {
        return children.size() > 0;
    }

    /**
     * Answers an enumeration of children
     */
    public Enumeration children() {
        return children.elements();
    }

    /**
     * Answers the number of children
     */
    public int numChildren() {
        return children.size();
    }

    /**
     * Answer if a node can be expanded.
     */
    boolean isExpandable() {
        // Expandable just means having children. expand does not check this, so a childless node
        // can be marked expanded.
        return children.size() > 0;
    }

    /**
     * Expand/contract the node
     */
    void expand() {
        isExpanded = true;
    }

    void collapse() {
        isExpanded = false;
    }

    /**
     * Answers if the node is expanded or contracted
     */
    boolean isExpanded() {
        return isExpanded;
    }

    public String toString() {
        String str = " name = " + name;
        str += " # children = " + children.size();
        str += " level = " + level;
        str += " expanded = " + isExpanded;
        str = super.toString() + str;
        return str;
    }

}
