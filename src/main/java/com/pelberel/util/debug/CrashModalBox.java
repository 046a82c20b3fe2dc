package com.pelberel.util.debug;

import com.pelberel.util.AWTUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagLayout;
import java.awt.Panel;

import shiva.nm.dialogs.utils.MessageLabel;
import shiva.nm.dialogs.utils.ModalBox;

public class CrashModalBox extends ModalBox {
    protected CrashModalBox(Frame parentFrame,
            String message,
            String title,
            int type) {

        super(parentFrame, new MessageLabel(message), title, type, true);

    }

    // initialize message box
    protected synchronized void initialize() {

        // Builds all buttons and the layout; must run before the box is shown.
        setBackground(Color.lightGray);
        // Style 0 is Font.PLAIN.
        setFont(new Font("Dialog", 0, 12));

        setTitle(title);

        buttonPanel.setCenterAlign();

        // type is a bit mask with one bit per button: 1 OK, 2 Cancel, 4 Help, 8 Yes, 0x10 No, 0x20
        // Abort, 0x40 Retry, 0x80 Detach, 0x100 Ignore, 0x200 Ignore All, 0x400 Dismiss. Buttons
        // are added in the order of these tests, not bit order, so Cancel and Help follow the
        // Ignore buttons.
        if ((type & 1) == 1) {
            btnok = buttonPanel.add("OK");
            btnok.addActionListener(this);
        }

        if ((type & 8) == 8) {
            btnyes = buttonPanel.add("Yes");
            btnyes.addActionListener(this);
        }

        if ((type & 0x10) == 0x10) {
            btnno = buttonPanel.add("No");
            btnno.addActionListener(this);
        }

        if ((type & 0x20) == 0x20) {
            btnabort = buttonPanel.add("Abort");
            btnabort.addActionListener(this);
        }

        if ((type & 0x40) == 0x40) {
            btnretry = buttonPanel.add("Retry");
            btnretry.addActionListener(this);
        }

        if ((type & 0x80) == 0x80) {
            btndetach = buttonPanel.add("Detach");
            btndetach.addActionListener(this);
        }

        if ((type & 0x100) == 0x100) {
            btnignore = buttonPanel.add("Ignore");
            btnignore.addActionListener(this);
        }

        if ((type & 0x200) == 0x200) {
            btnignoreall = buttonPanel.add("Ignore All");
            btnignoreall.addActionListener(this);
        }

        if ((type & 2) == 2) {
            btncancel = buttonPanel.add("Cancel");
            btncancel.addActionListener(this);
        }

        if ((type & 4) == 4) {
            btnhelp = buttonPanel.add("Help");
            btnhelp.addActionListener(this);
        }

        if ((type & 0x400) == 0x400) {
            btndismiss = buttonPanel.add("Dismiss");
            btndismiss.addActionListener(this);
        }

        setLayout(new BorderLayout());

        mainPanel = new Panel();
        mainPanel.setLayout(new GridBagLayout());

        AWTUtil.constrain(mainPanel, msgPanel, 0, 0, 1, 1,
                0, 17,
                1.0, 1.0, 0, 10, 0, 0);

        add("Center", mainPanel);
        add("South", buttonPanel);

        pack();
        setSize(getPreferredSize());

        nResult = 2;
    }

    // performs modal
    protected static int DoModal(Frame parent,
            String message,
            String title,
            int type) {

        CrashModalBox mb;

        mb = new CrashModalBox(parent, message, title, type);
        // The constructor does not build the buttons, so initialize() has to run before
        // setVisible.
        mb.initialize();
        mb.setVisible(true);

        // Read only after setVisible returns.
        return mb.result();
    }
}
