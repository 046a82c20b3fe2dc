package shiva.nm.dialogs.animations;

import com.pelberel.util.AWTUtil;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;

import shiva.nm.dialogs.utils.Assert;
import shiva.nm.dialogs.utils.MediaPanel;

/**
 * A dialog that shows a MediaPanel animation next to a message label. Subclasses decide how
 * display() shows it.
 */
public abstract class WaitAnim extends Dialog {

    protected MediaPanel animation;

    protected String title;

    protected Panel msgPanel;

    protected int timeout;

    public Frame parent;

    /**
     *  If your animation is a MedaPanel then this is the way to do it
     *  this instance takes the default timeout value
     **/
    public  WaitAnim(Frame parent, String msg,
            String dialogTitle, MediaPanel animation, boolean modal){
        // The timeout is passed unchanged to animation.setTimeOut.
        this(parent,msg, dialogTitle, animation, modal, 400);
    }

    /**
     *  If your animation is a MedaPanel then this is the way to do it
     **/
    public WaitAnim(Frame parent, String msg,
                         String dialogTitle, MediaPanel animation,
                         boolean modal, int timeout) {
        super(parent, modal);
        msgPanel = new Panel();
        title = dialogTitle;
        this.animation = animation;
        this.timeout = timeout;
        // The message sits in its own panel so setMessage can swap the label.
        msgPanel.add(new Label(msg));
    }

    public abstract void display();

    /**
     * Stops the animation before the window is released.
     */
    public void dispose() {
        animation.stop();
        super.dispose();
    }

    /**
     * Needs a non-null animation and message panel. The animation goes in column 0 and the message
     * in column 1.
     */
    protected void initialize() {
        Assert.notNull(msgPanel,"msgPanel is null in WaitAnimation.initialize()");
        Assert.notNull(animation,"animation is null in WaitAnimation.initialize()");

        setBackground(Color.lightGray);

        setFont(new Font("Dialog", Font.PLAIN, 12));

        setTitle(title);

        setLayout(new GridBagLayout());
        AWTUtil.constrain(this, animation, 0, 0, 1, 1, GridBagConstraints.BOTH,
                          GridBagConstraints.EAST, 1.0, 1.0, 5, 5, 5, 5);
        AWTUtil.constrain(this, msgPanel, 1, 0, 1, 1, GridBagConstraints.BOTH,
                          GridBagConstraints.WEST, 1.0, 1.0, 5, 0, 5, 5);

        animation.setTimeOut(timeout);
        animation.setVisible(true);
    }

    /**
     * set a new message to display on the animation
     */

  public void setMessage(String message) {
       // The old label is removed first so only one message shows. The dialog is laid out again
       // so the new label gets its size.
       msgPanel.removeAll();
       msgPanel.add(new Label(message));
       validate();
  }

    /**
     * The animation is shown and hidden together with the dialog.
     */
    public void setVisible(boolean showOrHide) {
        animation.setVisible(showOrHide);
        super.setVisible(showOrHide);
    }

    public void finalize() throws Throwable {
        animation.stop();
        super.finalize();
    }
}
