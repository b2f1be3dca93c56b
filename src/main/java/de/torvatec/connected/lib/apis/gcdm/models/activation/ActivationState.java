package de.torvatec.connected.lib.apis.gcdm.models.activation;

/**
 * A model representing the Activation State.
 */
public enum ActivationState {

    /**
     * Not Activated Enum.
     */
    NOT_ACTIVATED(),

    /**
     * Activated Enum.
     */
    ACTIVATED(),

    /**
     * Locked Enum.
     */
    LOCKED()
}
