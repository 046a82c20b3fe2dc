package shiva.nm.dialogs.utils;

import java.awt.Checkbox;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import galtatia.GroupPanel;

/**
 * Group panel whose title is a checkbox. Unchecking disables the other children, and checking
 * restores the enabled state each child had before.
 */
public class CheckBoxPanel extends GroupPanel implements ItemListener{
	private String title;
	private Checkbox cb;
	/**
	 * When false, greyOut does nothing and the children keep their states.
	 */
	private boolean intelligence=true;//to turn off the greying out feature
	private boolean[] compStates;//to store the previous enabled status of components e/grey'd out

	private static int THK=2;//Offset for 3D effect



public CheckBoxPanel(String title, boolean cb_state) {
	super(title);

	this.title=title;
	cb = new Checkbox(title);
	cb.addItemListener(this);
	// A programmatic setState fires no item event, so children are not greyed until setState or a
	// user toggle.
	cb.setState(cb_state);

	// Added first, the checkbox is component 0. The greyOut loops start at 1 so it is never
	// disabled.
	this.add(cb);
}

public void setState(boolean cb_state) {
	cb.setState(cb_state);
	greyOut();
}

public boolean getState() {
	return cb.getState();
}

public void intOff() {
	intelligence=false;
}

public void intOn() {
	intelligence=true;
}

void greyOut() {
	if (intelligence) {
		if (cb.getState()) {
			// Nothing has been greyed yet, so every child is enabled.
			if (compStates == null) {
				for (int n=1;n<getComponentCount();n++)
					getComponent(n).setEnabled(true);
			} else {
				// A child added since the last greying has no saved state and is enabled.
				for (int n=1;n<getComponentCount();n++)
					if (n >= compStates.length || compStates[n])
						getComponent(n).setEnabled(true);
			}
		} else {
			// Each child's state is recorded before it is disabled, so checking again re-enables
			// only those that were enabled.
			if (compStates == null || compStates.length < getComponentCount()) compStates=new boolean[getComponentCount()];
			for (int n=1;n<getComponentCount();n++) {
				compStates[n]=getComponent(n).isEnabled();
				getComponent(n).setEnabled(false);
			}
		}
	}
}


void cb_action(ItemEvent event) {
	greyOut();//Perform the greying out / enabling of components
}

public Insets getInsets() {//Need to return a border size large enough for the check box to be displayed
	int extra=THK+3;
	FontMetrics fm=getFontMetrics(getFont());
	// The top inset holds the checkbox row. For example, height 15, ascent 12 and THK 2 give 29,
	// while the other sides get THK+3=5.
	return new Insets(	fm.getHeight()+fm.getAscent()+THK, //only needs enough room to display the checkbox and THK border
							extra,
							extra,
							extra);
}

public void paint(Graphics g) {

	boolean raised=super.isRaised();

	FontMetrics fm=g.getFontMetrics();
	//Set up colours for traced round panel
	Color light = getBackground().brighter().brighter().brighter();
	Color dark = getBackground().darker().darker().darker();


	// The box starts halfway down the checkbox row, so the border line runs through the middle of
	// the title.
	int y=(fm.getHeight()+fm.getAscent())/2;	//Y of draw box
	int w=getSize().width-2;										//w of draw box
	int h=getSize().height-2-y;									//h of draw box
	Color c1=raised?light:dark;									//Use as top left colour
	Color c2=raised?dark:light;									//Use as border colour
	g.setColor(c1);
	g.drawRect(0,y,w,h);													//Draw traced line round panel
	g.setColor(c2);
	g.drawRect(1,y+1,w,h);											//Draw traced line round panel

	//Dimension/re-position checkbox
	int cb_w=fm.stringWidth((title+"XXX"));
	int cb_x=5;
	int cb_y=0;
	int cb_h=fm.getHeight()+fm.getAscent()+THK;
	// The checkbox is placed on every paint, overriding wherever the layout put it.
	cb.setBounds(cb_x,cb_y,cb_w,cb_h);

	// Erases the border line behind the checkbox so the title interrupts the box.
	g.setColor(getBackground());
	g.fillRect(cb_x,0,cb_w,cb_h);
}

public void addNotify() {
	super.addNotify();
}

public void itemStateChanged(ItemEvent event) {
	// source = checkbox
	if ((event.getSource()==cb) && (event.getID()==ItemEvent.ITEM_STATE_CHANGED))
		cb_action(event);
	//there are no other components to listen to
}
}
