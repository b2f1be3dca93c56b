/*
 * Checked exception type whose sole content is a message string.
 */
package de.torvatec.connected.lib.errors2;

public class ResponseParseException extends Exception {

    public ResponseParseException(String message) {
        super(message);
    }

}
