package de.torvatec.connected.lib.a4a.bco.exceptions;

/**
 * This exception is thrown by the renderer and depicts
 * that something not good has happened.
 */
public class BCORendererException extends Exception {
    /**
     * BCORendererException constructor.
     */
    public BCORendererException() {
        // Leaves the detail message null, so getMessage() returns null for this form.
        super();
    }

    /**
     * BCORendererException constructor.
     *
     * @param message
     *            The message
     */
    public BCORendererException(String message) {
        // The message becomes the detail message; no cause is attached.
        super(message);
    }
}
