package shiva.nm.dialogs.animations;

import com.pelberel.resources.manager.ResUtil;
import com.pelberel.util.AWTUtil;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Panel;
import java.awt.event.ActionListener;

import shiva.nm.dialogs.utils.Assert;
import shiva.nm.dialogs.utils.MediaPanel;
import shiva.nm.dialogs.utils.OurDialog;

/**
 * A dialog with an animation, a caller-supplied message panel and an optional Stop button. While
 * visible, it disables the owning applet.
 */
public abstract class WaitAnimation extends OurDialog {

    protected String title;

    protected Panel mainPanel;

    protected MediaPanel animation;

    protected Panel msgPanel;

    protected Button cancel;

    /**
     * Kept so cleanup can detach the listener from the button.
     */
    private ActionListener cancellerCache;

  // this makes only sense to have a reference to the applet if present
    public Applet applet;

    protected int timeout;

    /**
     * Pixels added on each side by getMinimumSize.
     */
    private static final int extraSpace = 12; // the extra space to fit stuff in

    /*
     *  make sure cancel button get cleaned up too
     */
    public void cleanup() {
        if (cancellerCache != null && cancel != null)
            cancel.removeActionListener(cancellerCache);

        title = null;
        mainPanel = null;
        animation = null;
        msgPanel = null;
        cancel = null;
        cancellerCache = null;
        applet = null;

        super.cleanup();
    }

 /**
     * When the optional applet arg is specified, we disable
     * the applet until the animation completes.
     * ie: applet.disable (when being displayed) and applet.enable upon completion
     */
    public WaitAnimation(Applet applet, Panel msgPane,
                         String dialogTitle, MediaPanel animation,
                         boolean modal) {
        this (applet, msgPane, dialogTitle, animation, modal, 400);
    }

    /**
     * When the optional applet arg is specified, we disable
     * the applet until the animation completes.
     * ie: applet.disable (when being displayed) and applet.enable upon completion
     */
    public WaitAnimation(Applet applet, Panel msgPane,
                         String dialogTitle, MediaPanel animation,
                         boolean modal, int timeout) {
        this(AWTUtil.getFrame(applet), msgPane, dialogTitle,
             animation, modal, timeout);
        // Set after delegation, so an explicit applet overrides the one found from the frame.
        this.applet = applet;
    }

    /**
     * Adds a stop button that notifies the given canceller
     */
    public WaitAnimation(Applet applet, Panel msgPane,
                         String dialogTitle, MediaPanel animation,
                         boolean modal, int timeout, ActionListener canceller) {
        this(AWTUtil.getFrame(applet), msgPane, dialogTitle,
             animation, modal, timeout);
        this.applet = applet;
        cancellerCache = canceller;
        // Created after delegation; initialize adds it only when it exists.
        cancel = new Button(ResUtil.get("IDS_Stop"));
        cancel.addActionListener(canceller);
    }

  public WaitAnimation(Frame parent, Panel msgPane,
                         String dialogTitle, MediaPanel animation,
                         boolean modal) {
        this(parent, msgPane, dialogTitle, animation, modal, 400);
    }
public WaitAnimation(Frame parent, Panel msgPane,
                         String dialogTitle, MediaPanel animation,
                         boolean modal, int timeout) {
        super(parent, modal);
        msgPanel = msgPane;
        title = dialogTitle;
        // Always null at this point in the chain. Constructors taking an Applet assign it
        // afterwards.
        if (applet == null)
            applet = AWTUtil.getApplet(parent);

        this.animation = animation;
        this.timeout = timeout;
    }

    /**
     * this has to be called when the dialog is being displayed
     */
    public abstract void display();

    public void dispose() {
        // cleanup may already have dropped the animation.
        if (animation != null)
            animation.stop();
        super.dispose();
    }

    // lays out the animation, the message and the optional cancel button
    protected void initialize() {
        Assert.notNull(msgPanel,"msgPanel is null in WaitAnimation.initialize()");
        Assert.notNull(animation,"animation is null in WaitAnimation.initialize()");

        setBackground(Color.lightGray);

        setFont(new Font("Dialog", Font.PLAIN, 12));

        setTitle(title);

        setLayout(new GridBagLayout());

        mainPanel = new Panel();
        mainPanel.setLayout(new GridBagLayout());

        AWTUtil.constrain(this, mainPanel, 0, 0, 1, 1, GridBagConstraints.BOTH,
                          GridBagConstraints.WEST, 1.0, 1.0, 0,0,0,0);

        AWTUtil.constrain(mainPanel, animation, 0, 0, 1, 1, GridBagConstraints.BOTH,
                          GridBagConstraints.EAST, 1.0, 1.0, 6, 6, 0, 0);
        AWTUtil.constrain(mainPanel, msgPanel, 1, 0, 1, 1, GridBagConstraints.BOTH,
                          GridBagConstraints.WEST, 1.0, 1.0, 0, 0,0,0);

        // The button goes on the dialog's second row, spanning both columns, outside mainPanel.
        if (cancel != null)
            AWTUtil.constrain(this, cancel, 0, 1, 2, 1, GridBagConstraints.NONE,
                              GridBagConstraints.CENTER, 1.0, 0,
                              0, 0, 10, 0);

        animation.setTimeOut(timeout);
        animation.setVisible(true);

        // pack uses getPreferredSize, which returns the padded minimum size.
        pack();
    }

    public void setVisible(boolean showOrHide) {
        // An applet, when present, is disabled while the dialog shows and re-enabled when it
        // hides.
        if (applet != null)
            applet.setEnabled(!showOrHide);
        animation.setVisible(showOrHide);
        super.setVisible(showOrHide);
    }

    /**
     *  adds extraSpace padding to the size of the components
     */
    public Dimension getMinimumSize() {
        Dimension nDim = msgPanel.getMinimumSize();
        Dimension aDim = new Dimension(0, 0);

        if (animation != null) {
            aDim = animation.getMinimumSize();
            aDim.height += extraSpace*2;
        }

        if (cancel != null) {
            Dimension cDim = cancel.getMinimumSize();
            return new Dimension(nDim.width + aDim.width + extraSpace*2,
                                 Math.max(nDim.height, aDim.height) +
                                 extraSpace*2 + cDim.height);
        }

        else
            return new Dimension(nDim.width + aDim.width + extraSpace*2,
                                 Math.max(nDim.height, aDim.height) +
                                 extraSpace*2);
    }

    public Dimension getPreferredSize() {
        // Keeps the preferred size equal to the padded minimum, so pack never shrinks the dialog
        // below it.
        return getMinimumSize();
    }

    /**
     * Stops the animation when the dialog is collected.
     */
    public void finalize() throws Throwable {
        animation.stop();
        super.finalize();
    }
}
