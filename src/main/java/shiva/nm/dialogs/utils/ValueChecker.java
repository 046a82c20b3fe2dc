/*
 * Declares a single method, checkValues, that returns a boolean result.
 */
package shiva.nm.dialogs.utils;

public interface ValueChecker {

    public abstract boolean checkValues();
}
