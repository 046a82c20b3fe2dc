package com.pelberel.util.debug;

import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DateFormat;
import java.util.Date;

/**
 * The debug class. Singleton class. All static defs are in here.
 */
public final class Debug {
    /**
     * ****************************************************internal debug ON / OFF
     */
    private static final boolean DEBUG_ON = false;
    /**
     * ****************************************************crash infos console out ...
     */
    public static final int CRASH_EXITCODE = 1;
    /**
     * Crash option bits, combined into a mask and tested as (mask & X) == X, so every bit of a
     * constant must be present for its section.
     */
    public static final int CRASH_THREADINFO = 2;
    public static final int CRASH_RUNTIMEINFO = 4;

    public static final int CRASH_LOGTIME = 8;
    /**
     * 16 + 4 + 2 = 22: the stack trace test also needs the runtime-info (4) and thread-info (2)
     * bits, so asking for it turns those sections on too.
     */
    public static final int CRASH_STACKTRACE = 16 + 4 + 2;
    /**
     * 32 + 16 + 2 = 50.
     */
    public static final int CRASH_SYSTEMEXIT = 32 + 16 + 2;
        
    /**
     * 62 = 32 + 16 + 8 + 4 + 2, so every section tested in getCrashInfos is written.
     */
    public static final int CRASH_DEFAULT = 62;
    /**
     * 12 = 8 + 4: time and runtime information only, with no stack trace or thread list.
     */
    public static final int CRASH_NOEXIT = 12;
        
    public static final String CRASH_LOGFILE_PREFIX = "sc";
    /**
     * Default crash logs are named prefix + current milliseconds + suffix, e.g. "sc123456.RIP".
     */
    public static final String CRASH_LOGFILE_SUFFIX = ".RIP";
        
    /**
     * Stubbed outputstream : does absolutely nothing...
     */
    static class VoidOutputStream extends java.io.OutputStream {
        private Debug debug;

        public VoidOutputStream(Debug debug) {
            this.debug = debug;
        }

        /**
         * Used to silence System.out and System.err when debug mode is off.
         */
        public void write(int value) {
        // the byte is discarded
        }
    }
    private int _crashOptions = Debug.CRASH_DEFAULT;
    private java.io.PrintWriter _logfileOutput;
    private String _logfile;
    private String _lastCrashFilename;
    private boolean _debugOn = DEBUG_ON;
    private boolean _showMessageBoxes = true;
    /**
     * The debug ctor. protected, since only instantiable from this class (the getInstance call)
     */
    protected Debug(boolean on) {
        // Replaces the DEBUG_ON default; the constructor argument always decides the mode.
        _debugOn = on;
        if (on) {
            // reset streaming
            System.setOut(_systemRealOut);
            System.setErr(_systemRealErr);
        } else {
            // stream outputs to nowhere...
            System.setOut(new PrintStream(new java.io.FilterOutputStream(new VoidOutputStream(this))));
            System.setErr(new PrintStream(new java.io.FilterOutputStream(new VoidOutputStream(this))));
            // Printed after the redirection, so these lines should be discarded.
            System.out.println("YOU SHOULD NOT BE ABLE TO READ THAT FROM YOUR CONSOLE !");
            System.out.println("If so, you may be running this application using a JIT. Be warned that this might cause problems during the execution.");
        }
    }

    /**
     * Consoles (getting them here because the runtime will forget about these when these will be set (aka at the setSystemOut perhaps for instance)
     */
    private static PrintStream _systemRealOut = System.out;
    /**
     * Static initializers run before any constructor, so these hold the streams that were current
     * when the class was initialized.
     */
    private static PrintStream _systemRealErr = System.err;

    /**
     * Indicates wether the program is running in debug mode, or not.
     */
    public final boolean on() {
        return _debugOn;
    }

    /**
     * Set if the program should show dialogs (used by Debug.crashErrorMessage). Default is true.
     */
    public final void setShowMessageBoxes(boolean showThem) {
        _showMessageBoxes = showThem;
    }

    /**
     * Indicates wether the program will show dialogs that report on exceptions
     * Default is true.
     */
    public final boolean showMessageBoxes() {
        return _showMessageBoxes;
    }

    /**
     * This method is used during crash scenarios to show messages about the crash.
     * If message boxes are enabled, a CrashMessageBox is shown; otherwise the error
     * is only logged.
     */
    public final void crashErrorMessage(Throwable e, String message, boolean ignorable) {
        if (showMessageBoxes()) {
            System.out.println("CRASH ERROR MSG");
            // Writes the crash log before showing anything, and may end the process through
            // crashImpl.
            CrashMessageBox.doModal(e, message, ignorable);
        } else {
            // Without message boxes nothing goes to the crash log and the program never exits;
            // these lines reach the log file only in debug mode with a log file set.
            Debug.log("Error MessageBox not shown by Debug : " + e);
            Debug.log("Message : " + message);
        }
    }

    /**
     * Singleton getter for this class. This will create a Debug instance the first time it is
     * called, and create a new one whenever the requested mode differs from the current one.
     */
    public static final Debug getInstance(boolean on) {
        if (_debugInstance == null) {
            _debugInstance = new Debug(on);
        } else {
            // A mode change closes the log and replaces the instance. The new one starts with no
            // log file, default crash options and message boxes on, and redirects the system
            // streams again.
            if (_debugInstance._debugOn != on) {
                _debugInstance.closeLog();
                _debugInstance = new Debug(on);
            }
        }
        return _debugInstance;
    }

    public static final Debug getInstance() {
        // A first call without a mode creates an instance in off mode, which silences System.out
        // and System.err.
        return (_debugInstance == null) ? getInstance(false) : _debugInstance;
    }
    /**
     * The instance of Debug
     */
    private static Debug _debugInstance = null;

    /**
     * Sets the System.out stream to the given stream
     */
    public final synchronized void setSystemOut(java.io.OutputStream stream) {
        if (on()) {
            synchronized (System.out) {
                // Autoflush is on, so each println reaches the stream at once.
                System.setOut(new PrintStream(stream, true));
                System.out.println("System output redirected on " + getFormattedTime());
                System.out.println("Debug Mode is " + (on() ? "ON" : "OFF"));
            }
        }
    }

    /**
     * Sets the System.out stream to a filestream representing the filename (append mode or not)
     */
    public final synchronized void setSystemOut(String filename, boolean append) {
        if (on()) {
            try {
                // An unopenable file only prints a message; the current output stays in place.
                java.io.FileOutputStream stream = new java.io.FileOutputStream(filename, append);
                setSystemOut(stream);
            } catch (java.io.IOException e) {
                System.out.println("Could not set system output to file " + filename);
            }
        }
    }

    /**
     * Sets the System.err stream to the given stream
     */
    public final synchronized void setSystemErr(java.io.OutputStream stream) {
        if (on()) {
            synchronized (System.err) {
                System.setErr(new PrintStream(stream, true));
                System.err.print("System error redirected on " + getFormattedTime());
                System.err.println("Debug Mode is " + (on() ? "ON" : "OFF"));
            }
        }
    }

    /**
     * Sets the System.err stream to a filestream representing the filename (append mode or not)
     */
    public final synchronized void setSystemErr(String filename, boolean append) {
        if (on()) {
            try {
                java.io.FileOutputStream stream = new java.io.FileOutputStream(filename, append);
                setSystemErr(stream);
            } catch (java.io.IOException e) {
                System.out.println("Could not set system ERROR output to file " + filename);
            }
        }
    }

    /**
     * Sets the logfile to the given one. If the file already exists, it is
     * overwritten unless append is true.
     */
    public final void setLogFile(String filename, boolean append) {

        if (on()) {
            _logfile = filename;
            // append false truncates an existing file; later log calls always reopen it in append
            // mode.
            openLog(append);
            if (_logfileOutput != null) {
                System.out.println(
                        (append) ? "logs appended to " + filename
                        : "new logfile set to" + filename);
                _logfileOutput.write("LogFile set on " + getFormattedTime());
            }
            // Closing at once writes the header to disk; every log call reopens and closes the
            // file.
            closeLog(); // ensures the caching keeps things persisted in the file (in case of crash)
        }
    }

    /**
     * Writes a crash log for the throwable to the default crash logfile.
     */
    public final void writeCrashLog(Throwable throwable) {
        writeCrashLog(throwable, getDefaultCrashLog());
    }

    /**
     * Writes a crash log for the throwable to the given file.
     */
    public final void writeCrashLog(Throwable throwable, String filename) {
        writeCrashLog(throwable, filename, Debug.CRASH_DEFAULT);
    }

    /**
     * Writes a crash log for the throwable to the default crash logfile, with the given
     * Debug.CRASH_* mask.
     */
    public final void writeCrashLog(Throwable throwable, int verbosity) {
        writeCrashLog(throwable, getDefaultCrashLog(), verbosity);
    }

    /**
     * Writes a crash log for the throwable to the given file, with the given
     * Debug.CRASH_* mask.
     */
    public final void writeCrashLog(Throwable throwable,
            String filename,
            int verbosity) {
        writeCrashLog(getCrashInfos(throwable, verbosity), filename);
    }
    /**
     * Appends the crash informations to the crash log
     */

    protected final void writeCrashLog(String crashInfos) {
        writeCrashLog(crashInfos, getDefaultCrashLog());
    }

    protected final void writeCrashLog(String crashInfos, String filename) {
        // Never throws: any failure is only reported on System.out, which is discarded in off
        // mode.
        try {
            System.out.println("CRASH FILE " + filename);
            // Append mode, so repeated crashes written to one filename accumulate.
            PrintWriter writer = new PrintWriter(new java.io.FileOutputStream(filename, true));
            writer.println(crashInfos);
            writer.close();
        } catch (IOException e) {
            System.out.println("Could not create the crash logfile [" + filename + "]");
            System.out.println("reason : " + e.toString());
        } catch (Exception e) {
            System.out.println("An exception occured while trying to open the crash logfile [" + filename + "]");
            System.out.println("reason : " + e.toString());
        }
    }

    /**
     * Builds a String containing all the necessary information that could be found
     * about this crash.
     */
    protected String getCrashInfos(Throwable throwable) {
        return getCrashInfos(throwable, Debug.CRASH_DEFAULT);
    }

    /**
     * Builds a String containing all the necessary information that could be found
     * about this crash.
     */
    protected String getCrashInfos(Throwable throwable, int crashOptions) {
        StringWriter writer = new StringWriter();
        // Sections are written in a fixed order: time, runtime, message, toString, stack trace,
        // thread list, current thread. throwable must not be null.
        if ((crashOptions & Debug.CRASH_LOGTIME) == Debug.CRASH_LOGTIME) {
            writer.write("Logged at : " + getFormattedTime());
        }

        if ((crashOptions & Debug.CRASH_RUNTIMEINFO) == Debug.CRASH_RUNTIMEINFO) {
            writer.write("\n-------- Runtime information -------\n");
            Runtime runtime = Runtime.getRuntime();
            writer.write("Total Memory       : " + runtime.totalMemory() + "\n");
            writer.write("Free  Memory       : " + runtime.freeMemory() + "\n");
        }
        writer.write("Throwable Message  :" + throwable.getMessage() + "\n");
        writer.write("Throwable toString :" + throwable.toString() + "\n");

        if ((crashOptions & Debug.CRASH_STACKTRACE) == Debug.CRASH_STACKTRACE) {
            writer.write("\n-------- Throwable STACK TRACE -------\n");
            throwable.printStackTrace(new PrintWriter(writer));
        }


        if ((crashOptions & Debug.CRASH_THREADINFO) == Debug.CRASH_THREADINFO) {
            writer.write("\n-------- THREAD LIST -------\n");
            ThreadLister.getInstance().listAllThreads(new PrintWriter(writer));
        }
        writer.write("Current Thread : " + Thread.currentThread().getName() + "\n");

        writer.flush();

        String ret = writer.toString();
        return (ret == null) ? "" : ret;
    }

    /**
     * End the execution of this program. NB : Debug.crash() NEVER returns !!!
     */
    public final void crash(String crashInfos) {
        // One default name for both entries, so the termination note follows the crash details.
        String filename = getDefaultCrashLog();
        writeCrashLog(crashInfos, filename);
        writeCrashLog("Application terminated by " + getClass().getName() + " code.", filename);
        crashImpl();
    }

    /**
     * Same as the previous, with more options
     */
    public final void crash(Throwable throwable, String filename, int crashOptions) {
        writeCrashLog(throwable, filename, crashOptions);
        // Recorded after writing, so getLastCrashFilename also names a caller-supplied file.
        _lastCrashFilename = filename;
        crashImpl();
    }

    /**
     * This in this method only that the crash happens. You can override this method
     * in a Debug subclass just in case you don't want to have it as "System.exit(1)".
     */
    protected void crashImpl() {
        // Exit status is 1 whatever crash options were given; crash() never hands control back.
        System.exit(CRASH_EXITCODE);
    }

    /**
     * Same as Debug.crash(Throwable, String, Debug.CRASH_DEFAULT).
     *@see Debug#crash(Throwable, String, int)
     */
    public final void crash(Throwable throwable, String filename) {
        crash(throwable, filename, Debug.CRASH_DEFAULT);
    }

    /**
     * Crashes with the given options, logging to the default crash logfile
     */
    public final void crash(Throwable throwable, int crashOptions) {
        crash(throwable, getDefaultCrashLog(), crashOptions);
    }

    /**
     * Use like this : Debug.crash((Throwable) e) to log to whatever the default logfile is
     */
    public final void crash(Throwable throwable) {
        crash(throwable, getDefaultCrashLog(), Debug.CRASH_DEFAULT);
    }

    /**
     * Gets the last crash filename
     */
    public final String getLastCrashFilename() {
        return _lastCrashFilename;
    }

    /**
     * Auto closing static forwarders
     */
    public static final void log(String s) {
        // The forwarders use whatever instance getInstance() returns, creating one in off mode if
        // none exists yet.
        getInstance().logO(s);
    }

    public static final void log(char[] c) {
        getInstance().logO(c);
    }

    public static final void log(char[] c, int off, int len) {
        getInstance().logO(c, off, len);
    }

    public static final void log(String s, int off, int len) {
        getInstance().logO(s, off, len);
    }

    public static final void log(Object o) {
        getInstance().logO(o);
    }

    /**
     * Logs the given string exactly like you use System.out.println (on the file).
     */
    public final void logO(String s) {
        // Opening and closing around each entry keeps the file complete if the process dies, at
        // the cost of one file open per call. Without a log file nothing is written.
        if (on()) {
            openLog();
            if (_logfileOutput != null)
                _logfileOutput.println(s);
            closeLog();
        }
    }

    /**
     * Logs the given char arrays into the log file, exactly like you use System.out.println
     */
    public final void logO(char[] c) {
        if (on()) {
            openLog();
            if (_logfileOutput != null)
                _logfileOutput.println(c);
            closeLog();
        }
    }

    /**
     * Logs the given char array into the log file, with an offset and a length.
     */
    public final void logO(char[] c, int off, int len) {
        if (on()) {
            openLog();
            if (_logfileOutput != null)
                _logfileOutput.write(c, off, len);
            closeLog();
        }
    }

    /**
     * Logs the given string into the log file, with an offset and a length.
     */
    public final void logO(String s, int off, int len) {
        if (on()) {
            openLog();
            if (_logfileOutput != null)
                _logfileOutput.write(s, off, len);
            closeLog();
        }
    }

    /**
     * Logs o.toString() into the file. Same as logO((String) o.toString())
     *@see #logO(String)
     */
    public final void logO(Object o) {
        // o must not be null; the text goes through the static log(), that is, the current
        // singleton.
        if (on())
            log(o.toString());
    }

    /**
     * trigger an assert exception if testTrue is false
     * @throws AssertionFailedException if debug is on and the expression testTrue is false
     */
    public final void assert_(boolean testTrue, Object message) throws AssertionFailedException {
        // Off mode never throws, whatever testTrue is.
        if (on() && !testTrue)
            throw new AssertionFailedException(message);
    }

    /**
     * Open the logfile
     */
    private final void openLog() {
        openLog(true);
    }

    private final void openLog(boolean appendIt) {
        if (on() && _logfile != null) {
            // Any open writer is closed first, so at most one file handle is held.
            if (_logfileOutput != null)
                closeLog();

            try {
                _logfileOutput = new PrintWriter(new java.io.FileOutputStream(_logfile, appendIt));
            } catch (java.io.IOException e) {
                // The writer stays null, and log calls write nothing until a later open succeeds.
                System.out.println(e.toString() + " : (Debug.java) Could not set Log File to " + _logfile);
                _logfileOutput = null;
            }
        }
    }

    /**
     * Closes the logfile : if needed
     */
    private final void closeLog() {
        // In off mode nothing is ever opened, so there is nothing to close.
        if (on() && _logfileOutput != null) {
            _logfileOutput.flush();
            _logfileOutput.close();
            _logfileOutput = null;
        }
    }

    /**
     * Gets the default crash logfile string name for all unhandled throwables
     */
    private final String getDefaultCrashLog(String middle) {
        String filename = Debug.CRASH_LOGFILE_PREFIX + middle + Debug.CRASH_LOGFILE_SUFFIX;
        // Generating a name records it as the last crash filename, before anything is written to
        // it.
        _lastCrashFilename = filename;
        return filename;
    }    

    /**
     * Gets the default crash logfile string name for all unhandled throwables
     */
    private final String getDefaultCrashLog() {
        // Names differ only between calls made in different milliseconds.
        return getDefaultCrashLog(Long.toString(System.currentTimeMillis()));
    }

    private final String getFormattedTime() {
        // Full date and time in the default locale, ending in a newline so callers need no
        // separator.
        return DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.FULL,
                java.util.Locale.getDefault()).format(new Date()) + "\n";
    }

    public void finalize() throws Throwable {
        super.finalize();
        // Instances replaced by getInstance have already closed their log there.
        closeLog();
        _logfile = null;
    }
}
