package com.pelberel.util.debug;

/**
 * Special exception thrown when an assertion is not verified.
 */
public class AssertionFailedException extends RuntimeException {

    /**
     * Generic AssertionFailedException with no specific message.
     */
    public AssertionFailedException() {
        super("AssertionFailed");
    }

    /**
     * Ctor : "AssertionFailed : <message>" where message is the object.toString() method result.
     */
    public AssertionFailedException(Object o) {
        // A null argument throws NullPointerException here instead of building this exception.
        this(o.toString());
    }

    /**
     * Ctor : "AssertionFailed : <message>"
     */
    public AssertionFailedException(String message) {
        // For example, "x" gives the message "AssertionFailed : x".
        super("AssertionFailed : " + message);
    }
}
