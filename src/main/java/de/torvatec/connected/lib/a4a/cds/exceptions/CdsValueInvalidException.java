package de.torvatec.connected.lib.a4a.cds.exceptions;

/**
 * This exception depicts that a value read from the car data service is missing or out of its
 * valid range.
 */
public class CdsValueInvalidException extends Exception {

    /**
     * CdsValueInvalidException constructor.
     *
     * @param message
     *            The message
     */
    public CdsValueInvalidException(String message) {
        super(message);
    }
}
