/*
 * ServiceException subtype carrying just a message, caught via ServiceException.
 */
package de.torvatec.connected.lib.errors2;

public class UnsupportedRequestException extends ServiceException {

    public UnsupportedRequestException(String message) {
        super(message);
    }

}
