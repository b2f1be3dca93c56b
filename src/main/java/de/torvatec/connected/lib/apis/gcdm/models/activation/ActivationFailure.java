package de.torvatec.connected.lib.apis.gcdm.models.activation;

/**
 * This Throwable represents a failure related to activation.
 */
public class ActivationFailure extends Throwable {

    /**
     * Constructor for Activation Failure.
     *
     * @param pCause a Throwable cause of the exception.
     */
    public ActivationFailure(final Throwable pCause) {
        // Keeps the cause so getCause() returns the original error; the no-argument form has no
        // cause.
        super(pCause);
    }

    /**
     * Constructor for Activation Failure.
     */
    public ActivationFailure() {
    }

}
