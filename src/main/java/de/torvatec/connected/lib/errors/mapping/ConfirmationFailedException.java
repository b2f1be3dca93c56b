/*
 * Checked exception that carries only a message, so callers must catch or declare it.
 */
package de.torvatec.connected.lib.errors.mapping;

public class ConfirmationFailedException extends Exception {

    public ConfirmationFailedException(String message) {
        super(message);
    }
}
