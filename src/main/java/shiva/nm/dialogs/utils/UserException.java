/*
 * Exception that carries an error text and the Component it refers to, both read back through
 * getError and getComponent.
 */
package shiva.nm.dialogs.utils;

import java.awt.Component;

public class UserException extends Exception {

    String error;
    Component component;

    public UserException(String error, Component component) {
        this.error=error;
        this.component=component;
    }

    public String getError() { return error; }

    public Component getComponent() { return component; }
}
