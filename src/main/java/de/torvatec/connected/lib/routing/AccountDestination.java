/*
 * Thirteen account-flow targets. Enum constants are compared by identity, so
 * CONNECTED_DRIVE_TERMS_SCREEN here is a different value from the same-named constant in
 * LegalDestination.
 */
package de.torvatec.connected.lib.routing;

/**
 * Enumeration which lists all possible accounts navigation actions.
 */

public enum AccountDestination {
    ACCOUNT_ACTIVATION_SCREEN,
    ACCOUNT_CONFIRMATION_SCREEN,
    CONNECTED_DRIVE_TERMS_SCREEN,
    CREATE_ACCOUNT_INTERSTITIAL,
    CREATE_ACCOUNT_INTERSTITIAL_CN,
    MINI_ACCOUNT_MIGRATION_CREATE_ACCOUNT_INTERSTITIAL,
    CREATE_ACCOUNT_SCREEN,
    CREATE_ACCOUNT_SCREEN_WITH_PRE_FILLED_FIELDS,
    ENABLE_PIN_SCREEN,
    FORGOT_PASSWORD_SCREEN,
    RESET_PASSWORD_FORM_SCREEN,
    PERMISSIONS_SCREEN,
    NAVIGATION_DRAWER_SCREEN
}
