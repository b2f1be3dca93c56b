/*
 * Message-only checked exception and common supertype of several exceptions here.
 */
package de.torvatec.connected.lib.errors2;

public class ServiceException extends Exception {

    public ServiceException(String message) {
        super(message);
    }
}
