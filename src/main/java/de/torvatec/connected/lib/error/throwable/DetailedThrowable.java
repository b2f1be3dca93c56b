/*
 * Throwable that records its message and, when it wraps a cause, an extra detail string.
 */
package de.torvatec.connected.lib.error.throwable;

public class DetailedThrowable extends Throwable {

    private String message;

    private String detail;


    public DetailedThrowable(String message) {
        super (message);
        this.message = message;
    }


    public DetailedThrowable(Throwable cause, String detail) {
        super (cause);
        // A null cause throws NullPointerException here.
        this.message = cause.getMessage();
        this.detail = detail;
    }
}
