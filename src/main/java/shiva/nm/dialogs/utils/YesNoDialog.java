/*
 * Asks a yes or no question through one shared dialog instance. getYesNoDialog creates it on first
 * use and afterwards rewrites its client, title and message. Pressing a button records the answer,
 * hides the dialog and calls the client's dialogDismissed, which can then read answeredYes.
 */
package shiva.nm.dialogs.utils;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Displays a dialog that asks for a Yes or No
 * from the user.
 */
public class YesNoDialog extends BaseDialog implements ActionListener {

    private static YesNoDialog _theYesNoDialog;

    private Button             yesButton;
    private Button             noButton;
    private String             message;
    private boolean            answer = false;
    private ButtonPanel        buttonPanel = new ButtonPanel();
    private YesNoPanel         yesNoPanel;


    public static YesNoDialog getYesNoDialog(Frame frame, DialogClient client, String title, String message) {

        // The frame is used only when the instance is first built; later calls keep the original
        // owner frame.
        if(_theYesNoDialog == null)
            _theYesNoDialog = new YesNoDialog(frame, client, title, message);

        else {
            _theYesNoDialog.setClient(client);
            _theYesNoDialog.setTitle(title);
            _theYesNoDialog.setMessage(message);
        }

        return _theYesNoDialog;
    }

    
    private YesNoDialog(Frame frame, DialogClient client, String title, String message) {

        super(frame, title, client, true);

        yesButton = buttonPanel.add("Yes");
        yesButton.addActionListener(this);
        noButton = buttonPanel.add("No");
        noButton.addActionListener(this);
        buttonPanel.setCenterAlign();

        setLayout(new BorderLayout());

        yesNoPanel = new YesNoPanel(message);
        add("Center", yesNoPanel);
        add("South", buttonPanel);

        pack();
    }


    public void setVisible(boolean b) {

        if(b) {
            // Packing again before showing lets the dialog resize to fit a message set since it
            // was last displayed.
            pack();
            yesButton.requestFocus();
            super.setVisible(true);
        }
        else {
            super.setVisible(false);
        }
    }


    public boolean answeredYes() { return answer; }


    public void actionPerformed(ActionEvent event) {

        // Any source other than the Yes button counts as No.
        if(event.getSource() == yesButton)
            answer = true;
        else
            answer = false;

        setVisible(false);

        // The answer is set before the client is called, so answeredYes already reflects this
        // press.
        client.dialogDismissed(this);

    }


    private void setMessage(String message) {
        this.message = message;
        yesNoPanel.setMessage(message);
    }

}
