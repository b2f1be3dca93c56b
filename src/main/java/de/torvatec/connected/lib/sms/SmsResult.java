/*
 * Outcomes that an SMS send can report to subscribers.
 */
package de.torvatec.connected.lib.sms;

public enum SmsResult {
    SUCCESS,
    FAILURE,
    RECIPIENT_UNSUBSCRIBED,
    INVALID_PHONE
}
