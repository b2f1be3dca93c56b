/*
 * Settings sections; SettingsMenuImpl keeps their declaration order when building menus.
 */
package de.torvatec.connected.lib.settings.destinations;

public enum SettingsSection {

    MANAGE_VEHICLE,
    FEEDBACK,
    PERMISSIONS,
    UNITS,
    PRIVACY_AND_TERMS,
    ABOUT,
    BACKDOOR
}
