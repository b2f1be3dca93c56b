/*
 * Direct Throwable subclass, so it is checked but not an Exception.
 */
package de.torvatec.connected.lib.error.throwable;

public class ThrowableException extends Throwable {

    public ThrowableException(String detail) {
        super (detail);
    }
}
