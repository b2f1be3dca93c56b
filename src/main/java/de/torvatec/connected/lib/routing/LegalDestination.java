/*
 * Seven legal and privacy targets, including a dialog for deleting all personal data.
 */
package de.torvatec.connected.lib.routing;

public enum LegalDestination {
    TERMS_OF_USE_SCREEN,
    PRIVACY_POLICY_SCREEN,
    CONNECTED_DRIVE_TERMS_SCREEN,
    IMPRINT_SCREEN,
    LICENSE_INFORMATION_SCREEN,
    LEARNED_DESTINATIONS_SCREEN,
    DELETE_ALL_PERSONAL_DATA_DIALOG
}
