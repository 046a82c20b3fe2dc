package com.pelberel.util.debug;

import com.pelberel.controls.EnhWrappingLabel;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import galtatia.BorderPanel;

import shiva.nm.dialogs.utils.ModalBox;

/**
 * Frame owning the dialog shown when an unexpected exception was caught.
 * The crash is logged and the user may be allowed to ignore it or exit the program.
 */
class CrashMessageBox extends Frame {
    private static final String TITLE = "Unexpected exception caught";

    private static final String TEXT_IGNORE = "An error occured during the execution of this program. You can choose to ignore this error at your own risks, but it is highly recommended that you exit the progam.";

    private static final String TEXT_CRASHLOG = "This error has been logged to the file";

    private CrashDialog _dialog;
    private boolean _canSystemExit = true;

    /**
     * Crash MessageBox to a log file, and possibly terminate the program (if allowed by the user).
     * (non-static, protected ctor)
     */
    protected CrashMessageBox(String crashInfos, String message, boolean ignorable) {
        super(TITLE);

        _dialog = new CrashDialog(this, this, crashInfos, message, ignorable);

        Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension d2 = new Dimension(320, 300);
        // pack() below resizes the frame to its preferred size, so only the centred position from
        // these bounds is kept.
        setBounds((d.width - d2.width) / 2, (d.height - d2.height) / 2, d2.width, d2.height);
        pack();

        // The frame itself stays hidden; it only serves as parent for the modal dialog or the
        // message box.
        setVisible(false);
        setResizable(false);
    }

    protected void setCanExit(boolean canExit) {
        _canSystemExit = canExit;
    }

    protected boolean canExit() {
        return _canSystemExit;
    }

    /**
     * Show a crash message to the user with the given throwable
     */
    public static void doModal(Throwable exception) {
        doModal(exception, null, false);
    }

    /**
     * Show a crash message to the user with the given throwable, plus
     * a message (nullable)
     */
    public static void doModal(Throwable exception, String message) {
        doModal(exception, message, false);
    }

    /**
     * Show a crash message to the user with the given throwable, plus
     * a message (nullable), plus a boolean specifying wether the user can ignore
     * the error and keep running the program, or not (and thus have
     * to quit).
     */
    public static void doModal(Throwable exception, String message, boolean ignorable) {
        String crashInfos = Debug.getInstance().getCrashInfos(exception);
        // Written before the box is built: writing to the default crash log records the filename
        // that CrashDialog reads in its constructor. The log also exists even if the user then
        // chooses Ignore.
        Debug.getInstance().writeCrashLog(crashInfos);

        CrashMessageBox msg = new CrashMessageBox(crashInfos, message, ignorable);

        if (Debug.getInstance().on()) {
            // Modal, so this blocks until a button disposes the dialog; canExit() is read only
            // afterwards.
            msg._dialog.setVisible(true);

            //we can leave if needed !
            if (msg.canExit()) {
                // canExit starts true and only the Ignore button sets it false.
                Debug.getInstance().crashImpl();
            }

        } else {
            // the user chose "OK", i.e. exit the application
            if (MustCloseProgramMsgBox.doModal(msg, "Fatal error while running", message, ignorable) == ModalBox.MBOK) {
                // Reached only for the OK button; an ignored error makes doModal return normally.
                Debug.getInstance().crashImpl();
            }
            msg.dispose();
        }
    }

    public static void doModal(Throwable exception, boolean ignorable) {
        doModal(exception, null, ignorable);
    }

    /**
     * Modal dialog showing the crash informations, with an exit button and an optional ignore button.
     */
    static class CrashDialog extends Dialog implements ActionListener {
        private CrashMessageBox owner;
        private Button _ignoreButton;
        private Button _exitButton;
        private String _message;
        private String _crashInfos;
        private String _crashFile;

        public CrashDialog(CrashMessageBox owner, CrashMessageBox frame, String crashInfos, String message,
                boolean ignorable) {

            // Modal dialog on the hidden CrashMessageBox frame; in doModal, owner and frame are
            // the same object.
            super(frame, TITLE, true);
            this.owner = owner;
            _message = message;
            _crashInfos = crashInfos;
            _crashFile = Debug.getInstance().getLastCrashFilename();

            if (message != null) {
                // The message goes only into the displayed text; the crash log was already written
                // without it.
                _crashInfos += "\n"
                        + "Crash Dialog message : "
                        + message;
            }
            _exitButton = new Button("Exit Program");
            _exitButton.addActionListener(this);

            if (ignorable) {
                _ignoreButton = new Button("Ignore");
                _ignoreButton.addActionListener(this);
            }

            Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
            Dimension d2 = new Dimension(500, 520);
            // init() adds the components pack() measures; setBounds afterwards replaces the packed
            // size with a fixed 500x520 box centred on screen.
            init();
            pack();
            setBounds((d.width - d2.width) / 2, (d.height - d2.height) / 2, d2.width, d2.height);
        }

        protected void init() {
            Panel infoPanel = new BorderPanel();
            Panel buttonPanel = new Panel();
            Panel messagePanel = new BorderPanel();

            EnhWrappingLabel label = new EnhWrappingLabel(_crashInfos);
                    

            setLayout(new BorderLayout());
            infoPanel.setLayout(new BorderLayout());
            buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
            messagePanel.setLayout(new FlowLayout(FlowLayout.LEFT));

            messagePanel.add(new Label((_message == null) ? "(No message)" : _message));
            messagePanel.add(new Label("File : " + _crashFile));

                    
            infoPanel.add("Center", label);

            buttonPanel.add(_exitButton);
            // The Ignore button exists only when the crash was declared ignorable.
            if (_ignoreButton != null) {
                buttonPanel.add(_ignoreButton);
            }

            add("North", messagePanel);
            add("Center", infoPanel);
            add("South", buttonPanel);

        }

        /**
         * Also disposes the hidden owner frame so it does not outlive the dialog. Disposing the
         * owner disposes this dialog again, and that second call leaves the owner alone.
         */
        public void dispose() {
            boolean displayed = isDisplayable();
            setVisible(false);
            super.dispose();
            if (displayed)
                owner.dispose();
        }

        // ***** Event Handling *****
        public void actionPerformed(ActionEvent event) {
            if (event.getSource() == _exitButton) {
                // The flag is set before dispose(), because dispose ends the modal setVisible in
                // doModal, which reads canExit right after.
                owner.setCanExit(true);
                dispose();
                return ;
            }
            if (event.getSource() == _ignoreButton) {
                owner.setCanExit(false);
                dispose();
                return ;
            }
        }
    }
}
