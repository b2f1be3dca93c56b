package de.torvatec.connected.lib.common.widgets.edit_text;

/**
 * Validation state of a text field, which decides the icon it shows.
 */
public enum ValidationState {
    HAS_FOCUS,
    INVALID,
    VALID
}
