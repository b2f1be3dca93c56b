package de.torvatec.connected.lib.pin.model;

/**
 * Defines the different types of possible user actions.
 */
public enum PinAction {
    ENABLE_PINLOCK,
    CHANGE_PIN,
    CONFIRM_PIN,
    UNLOCK_PIN
}
