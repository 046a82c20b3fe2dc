/*
 * Stacks an optional Separator above a flow-aligned row of buttons. The buttons go into a one-row
 * grid, so they all share one width. The panel reports its own size from the separator, the button
 * row, its insets and the vertical spacing, rather than from the layout.
 */
package shiva.nm.dialogs.utils;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Panel;

import galtatia.Separator;

public class ButtonPanel extends Panel{
	Panel gridPanel = new Panel();
	Panel buttonPanel = new Panel();
	Separator separator;
	int extraHSpace;//horizontal extra space
	int extraVSpace = 10;//vertical extra space


public ButtonPanel() {
	this(true);
}

public ButtonPanel(boolean showSeparator){
	// The layout's vertical gap is read from extraVSpace only here, so a later setVerticalSpacing
	// does not change it.
	setLayout(new BorderLayout(0,extraVSpace));
	if (showSeparator) {
		separator = new Separator();
		add("North",separator);
		}
	add("Center",buttonPanel);
	buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));

	// Fixing the rows at 1 makes GridLayout add a column for each button and give every button the
	// widest button's width, with 5-pixel gaps.
	gridPanel.setLayout(new GridLayout(1,1,5,5));
	buttonPanel.add(gridPanel);
	}
public void add(Button button){
	gridPanel.add(button);
	}
/**
 * Add a button with the given label
 * and place it in the panel
 * The button created is returned as a 'Button'
 * If the 'button' is not required it can be ignored
 */

public Button add(String buttonLabel){

	Button addMe = new Button(buttonLabel);
	gridPanel.add(addMe);
	// Resizes to the new preferred size after each added button.
	setSize(getPreferredSize());

	return addMe;
}
/**
 * Changes only the height computed by getMinimumSize, not the gap already set in the layout.
 */
public void setVerticalSpacing(int newVSpace){
	extraVSpace = newVSpace;
	}
public void setCenterAlign(){
	buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
	}
protected String paramString(){

	return super.paramString()+"buttons="+getComponentCount();
}
public Dimension getMinimumSize(){

	Dimension d1 = new Dimension(0,0);
	if (separator!=null)
		d1 = separator.getMinimumSize();
	Dimension d2 = new Dimension(0,0);
	if (buttonPanel!=null)
		d2 = buttonPanel.getMinimumSize();

	int width = Math.max(d1.width, d2.width) + getInsets().left + getInsets().right;
	// The vertical space is counted twice, though the layout uses one gap. For example, a
	// separator 2 high, a button row 30 high, zero insets and the default 10 give 2+30+0+20=52.
	int height = d1.height + d2.height + getInsets().top + getInsets().bottom + 2*extraVSpace;

	return new Dimension(width, height);
}

public Dimension getPreferredSize() {
	return getMinimumSize();
}
/**
 * After this, getMinimumSize still answers through its null checks, counting the separator and the
 * buttons as zero size.
 */
public void cleanup(){
	removeAll();
	gridPanel = null;
	buttonPanel = null;
	separator = null;
	}
}
