/*
 * ServiceException subtype with only a message, so ServiceException handlers catch it.
 */
package de.torvatec.connected.lib.errors2;

public class ConflictException extends ServiceException {

    public ConflictException(String message) {
        super(message);
    }
}
