package de.torvatec.connected.lib.email;

/**
 * Results for an email send operation.
 */
public enum EmailSendResult {
    FAILURE,
    SUCCESS
}
