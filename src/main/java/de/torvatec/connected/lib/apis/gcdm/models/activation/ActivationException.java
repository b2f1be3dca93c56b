package de.torvatec.connected.lib.apis.gcdm.models.activation;

/**
 * An exception carrying an activation state.
 */
public class ActivationException extends Throwable {

    /** An optional message describing the exception. */
    private String message;

    /** The state of activation */
    private ActivationState status;

    /**
     * Constructor for Activation Exception.
     *
     * @param pStatus an instance of {@link ActivationState} describing the exception.
     * @param pMessage an instance of {@link String} describing the exception.
     */
    public ActivationException(final ActivationState pStatus, final String pMessage) {
        // The message is kept only in this class's own field and not passed to Throwable, so
        // getMessage() does not return it.
        status = pStatus;
        message = pMessage;
    }

    /**
     * Constructor for Activation Exception.
     *
     * @param pStatus {@link ActivationState } describing the exception.
     */
    public ActivationException(final ActivationState pStatus) {
        // With this constructor the message field stays null.
        status = pStatus;
    }

    /**
     * Gets the activation state.
     *
     * @return the activation state.
     */
    public ActivationState getStatus() {
        return status;
    }
}
