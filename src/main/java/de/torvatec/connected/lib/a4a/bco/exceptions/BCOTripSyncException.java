package de.torvatec.connected.lib.a4a.bco.exceptions;

/**
 * This exception depicts that something not good has happened
 * while syncing BCO trips.
 */
public class BCOTripSyncException extends Exception {

    /**
     * BCOTripSyncException constructor.
     */
    public BCOTripSyncException() {
        // Leaves the detail message null, so getMessage() returns null for this form.
        super();
    }

    /**
     * BCOTripSyncException constructor.
     *
     * @param message
     *            The message
     */
    public BCOTripSyncException(String message) {
        // The message becomes the detail message; no cause is attached.
        super(message);
    }
}
