/*
 * Possible results of a login that did not fail: a regular sign-in or a migration prompt.
 */
package de.torvatec.connected.lib.usersession;

public enum LoginOutcome {
    SUCCESSFUL_LOGIN_FROM_HOME_GCDM, SHOW_MINI_ACCOUNT_MIGRATION_PROMPT
}
