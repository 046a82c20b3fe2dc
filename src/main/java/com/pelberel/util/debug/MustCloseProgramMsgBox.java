package com.pelberel.util.debug;

import java.awt.Frame;

import shiva.nm.dialogs.utils.ModalBox;

/**
 * Modal box telling the user that an error occured and that the program should be closed,
 * optionally letting the user ignore the error.
 */
class MustCloseProgramMsgBox {
    private static final String EXIT_MSG = "\nClick \"OK\" to exit the application.";

    private static final String IGNORE_MSG = "\nClick \"OK\" to exit the application. To continue at your own risk, click \"Ignore\"";

    private static final String REPORTTO_MSG = "\nPlease report this error to Example Corp.";

    /**
     * Gets the string to be used when the program must give the user a hint about where the
     * crash was logged. If the Debug does not log for some reason, no hint...
     */
    private static String getCrashMessageString() {
        // Null until some crash filename has been recorded; then the message carries no file hint.
        String crashfile = Debug.getInstance().getLastCrashFilename();
        return
                (crashfile == null)
                ? null
                : " Attach the log file " + '"' + crashfile + '"' + " located in your current directory to your report, if possible.";
    }

    /**
     * Show a crash message to the user with the given exception.
     */
    public static final int doModal(Frame parent, String title, Throwable exception) {
        return doModal(parent, title, exception, false);
    }

    /**
     * Writes a crashlog for the exception, then shows its message to the user.
     */
    public static final int doModal(Frame parent,
            String title,
            Throwable exception,
            boolean ignorable) {

        // Written first so that the hint built below can name this crash log file.
        Debug.getInstance().writeCrashLog(exception);
        return doModal(parent, title, exception.getMessage(), ignorable);
    }

    /**
     * Show a crash message to the user with the given string.
     */
    public static final int doModal(Frame parent, String title, String message) {
        return doModal(parent, title, message, false);
    }

    /**
     * Show a crash message to the user, plus a boolean specifying wether the user can ignore
     * the error and keep running the program, or not (and thus have
     * to quit).
     * The path of the last crashlog, if any, is given to the user along with the message you pass.
     */
    public static final int doModal(Frame parent,
            String title,
            String message,
            boolean ignorable) {

        String crashMessage = getCrashMessageString();
        String exitMessage = ignorable ? IGNORE_MSG : EXIT_MSG;
        int style = ignorable ? ModalBox.MBOK | ModalBox.MBIGNORE : ModalBox.MBOK;

        // Without a hint an extra newline is added: "boom" gives "boom", a blank line, the report
        // line, then the exit line. With a hint the report line, hint and exit line follow the
        // message directly.
        String msg = (crashMessage == null)
                ? message + "\n" + REPORTTO_MSG + exitMessage
                : message + REPORTTO_MSG + crashMessage + exitMessage;

        int retValue = CrashModalBox.DoModal(parent, msg, title, style);
        // The choice is only logged here, and acting on the returned value is left to the caller.
        if (retValue == ModalBox.MBIGNORE) {
            Debug.log(message + " : Error was ignored by user.");
        }
        return retValue;
    }
}
