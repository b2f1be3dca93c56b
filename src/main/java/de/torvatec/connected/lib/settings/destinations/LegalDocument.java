/*
 * Constants naming legal and privacy entries; they carry no fields or methods.
 */
package de.torvatec.connected.lib.settings.destinations;

public enum LegalDocument {
    TERMS_OF_USE,
    PRIVACY_POLICY,
    CONNECTED_DRIVE_TERMS,
    IMPRINT,
    LICENSE_INFORMATION,
    LEARNED_DESTINATIONS,
    ANALYTICS_TOGGLE_SWITCH,
    DELETE_ALL_PERSONAL_DATA
}
