/*
 * Reasons for logging out; DefaultLoginService runs a remote sync only for USER_SELECTED_LOGOUT.
 */
package de.torvatec.connected.lib.usersession;

public enum LogoutReason {
    USER_DELETED_PERSONAL_DATA,
    USER_SELECTED_LOGOUT,
    USER_UNAUTHORIZED
}
