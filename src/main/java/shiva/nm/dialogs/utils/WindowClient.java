/*
 * Declares a single callback, windowDismissed, that receives the Window concerned.
 */
package shiva.nm.dialogs.utils;

import java.awt.Window;

public interface WindowClient {

    public abstract void windowDismissed(Window w);
}
