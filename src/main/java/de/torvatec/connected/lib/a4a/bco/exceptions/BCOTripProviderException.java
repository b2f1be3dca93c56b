package de.torvatec.connected.lib.a4a.bco.exceptions;

/**
 * This exception depicts that something not good has happened
 * while providing BCO trips.
 */
public class BCOTripProviderException extends Exception {
    /**
     * BCOTripProviderException constructor.
     */
    public BCOTripProviderException() {
        // Leaves the detail message null, so getMessage() returns null for this form.
        super();
    }

    /**
     * BCOTripProviderException constructor.
     *
     * @param message
     *            The message
     */
    public BCOTripProviderException(String message) {
        // The message becomes the detail message returned by getMessage(); no cause is attached.
        super(message);
    }
}
