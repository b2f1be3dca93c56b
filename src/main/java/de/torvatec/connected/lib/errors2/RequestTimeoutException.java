/*
 * Checked exception holding just the caller's detail message, nothing else.
 */
package de.torvatec.connected.lib.errors2;

public class RequestTimeoutException extends Exception {

    public RequestTimeoutException(String message) {
        super(message);
    }

}
