package de.torvatec.connected.lib.account_creation.viewmodel;

/**
 * Screens the account creation flow can navigate to after the registered-account interstitial or
 * a successful creation.
 */
public enum Destination {
    ACTIVATE_ACCOUNT,
    LOGIN,
    RESET_PASSWORD,
    CANCEL
}
