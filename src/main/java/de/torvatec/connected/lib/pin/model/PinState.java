package de.torvatec.connected.lib.pin.model;

/**
 * Defines the different types possible PinState.
 */
public enum PinState {
    CANCELLED,
    TYPING,
    CONFIRMING,
    SUCCESS,
    ERROR,
}
