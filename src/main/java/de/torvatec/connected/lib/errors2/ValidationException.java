/*
 * Checked exception type holding only the supplied detail message.
 */
package de.torvatec.connected.lib.errors2;

public class ValidationException extends Exception {
    public ValidationException(String message) {
        super(message);
    }
}
