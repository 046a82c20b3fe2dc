/*
 * Routes assertion checks through the Debug singleton. When debug mode is on, Debug.assert_ throws
 * AssertionFailedException for a false condition. True catches that exception, logs its message
 * and rethrows it only when the static flag is set. notNull and valid reduce to True with a fixed
 * null message, and with debug off every check does nothing.
 */
package com.pelberel.util.debug;

/**
 * Assertion class. Failed assertions are logged, and rethrown as an
 * AssertionFailedException (a RuntimeException) when exceptions are enabled.
 */
public class Assert {

    /**
     * Static and false until setThrowsException(true) runs or a subclass constructor copies the
     * debug mode into it.
     */
    private static boolean _throwException;

    protected Assert() {
        setThrowsException(Debug.getInstance().on());
    }

    public static void True(boolean expressionTrue, Object msg) throws AssertionFailedException {
        if (Debug.getInstance().on())
            try {
                Debug.getInstance().assert_(expressionTrue, msg);
            } catch (com.pelberel.util.debug.AssertionFailedException e) {
                Debug.log(e.getMessage());
                if (_throwException)
                    throw (com.pelberel.util.debug.AssertionFailedException) e.fillInStackTrace();
            }
    }

    public static void notNull(Object o) throws AssertionFailedException {
        True(o != null, "Assertion Failed : null object");
    }

    public static void valid(Object o) {
        notNull(o);
    }

    public static void setThrowsException(boolean throwsExc) throws AssertionFailedException {
        _throwException = throwsExc;
    }
}
