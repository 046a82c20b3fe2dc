/*
 * Shows a crash message in a ModalBox whose buttons come from a bit mask. DoModal builds the box
 * and then calls initialize, which adds one button per flag fully set in type, places the message
 * panel above the buttons and presets the result to MBCANCEL. DoModal then shows the box and
 * returns result().
 */
package com.pelberel.util.debug;

import com.pelberel.util.AWTUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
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

        setBackground(Color.lightGray);
        setFont(new Font("Dialog", Font.PLAIN, 12));

        setTitle(title);

        buttonPanel.setCenterAlign();

        // Each test needs every bit of the flag set in type, and buttons are added in this fixed
        // order whatever order the flags were combined in; for example MBOK | MBIGNORE gives OK,
        // then Ignore.
        if ((type & MBOK) == MBOK) {
            btnok = buttonPanel.add("OK");
            btnok.addActionListener(this);
        }

        if ((type & MBYES) == MBYES) {
            btnyes = buttonPanel.add("Yes");
            btnyes.addActionListener(this);
        }

        if ((type & MBNO) == MBNO) {
            btnno = buttonPanel.add("No");
            btnno.addActionListener(this);
        }

        if ((type & MBABORT) == MBABORT) {
            btnabort = buttonPanel.add("Abort");
            btnabort.addActionListener(this);
        }

        if ((type & MBRETRY) == MBRETRY) {
            btnretry = buttonPanel.add("Retry");
            btnretry.addActionListener(this);
        }

        if ((type & MBDETACH) == MBDETACH) {
            btndetach = buttonPanel.add("Detach");
            btndetach.addActionListener(this);
        }

        if ((type & MBIGNORE) == MBIGNORE) {
            btnignore = buttonPanel.add("Ignore");
            btnignore.addActionListener(this);
        }

        if ((type & MBIGNOREALL) == MBIGNOREALL) {
            btnignoreall = buttonPanel.add("Ignore All");
            btnignoreall.addActionListener(this);
        }

        if ((type & MBCANCEL) == MBCANCEL) {
            btncancel = buttonPanel.add("Cancel");
            btncancel.addActionListener(this);
        }

        if ((type & MBHELP) == MBHELP) {
            btnhelp = buttonPanel.add("Help");
            btnhelp.addActionListener(this);
        }

        if ((type & MBDISMISS) == MBDISMISS) {
            btndismiss = buttonPanel.add("Dismiss");
            btndismiss.addActionListener(this);
        }

        setLayout(new BorderLayout());

        mainPanel = new Panel();
        mainPanel.setLayout(new GridBagLayout());

        AWTUtil.constrain(mainPanel, msgPanel, 0, 0, 1, 1,
                GridBagConstraints.NONE, GridBagConstraints.WEST,
                1.0, 1.0, 0, 10, 0, 0);

        add("Center", mainPanel);
        add("South", buttonPanel);

        // pack lays the box out, then its size is fixed to the preferred size of the message and
        // buttons.
        pack();
        setSize(getPreferredSize());

        // Set after the layout, so MBCANCEL is the value nResult holds unless something stores
        // another value before result() is read.
        nResult = MBCANCEL;
    }

    // performs modal
    protected static int DoModal(Frame parent,
            String message,
            String title,
            int type) {

        CrashModalBox mb;

        mb = new CrashModalBox(parent, message, title, type);
        // initialize must run before setVisible, because this constructor only hands the message,
        // title and type to ModalBox and builds no buttons or layout of its own.
        mb.initialize();
        mb.setVisible(true);

        return mb.result();
    }
}
