/*
 * Message-only ServiceException subtype, caught by any ServiceException handler.
 */
package de.torvatec.connected.lib.errors2;

public class InvalidInputException extends ServiceException {

    public InvalidInputException(String message) {
        super(message);
    }
}
