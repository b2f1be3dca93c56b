package de.torvatec.connected.lib.account_activation.state;

/**
 * State of the SMS resend countdown during account activation: START when a code has been sent
 * and the countdown runs, CANCEL when it stops early.
 */
public enum AccountActivationFlowState {
    START,
    CANCEL
}
