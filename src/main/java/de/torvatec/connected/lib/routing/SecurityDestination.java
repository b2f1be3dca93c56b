/*
 * Five security targets covering PIN change, password recovery and the logout dialog.
 */
package de.torvatec.connected.lib.routing;

public enum SecurityDestination {
	CHANGE_PIN_SCREEN,
	CONNECTED_DRIVE_WEBSITE,
	FORGOT_PASSWORD_SCREEN,
	RESET_PASSWORD_FORM_SCREEN,
    SHOW_LOGOUT_DIALOG
}
