/*
 * Message-only ServiceException subtype, so ServiceException handlers also catch it.
 */
package de.torvatec.connected.lib.errors2;

public class UnavailableException extends ServiceException {

    public UnavailableException(String message) {
        super(message);
    }
}
