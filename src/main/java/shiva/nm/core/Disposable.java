/*
 * Declares a single dispose method that returns a boolean.
 */
package shiva.nm.core;

public interface Disposable {
    public boolean dispose();
}
