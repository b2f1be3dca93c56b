package de.torvatec.connected.lib.settings.adapter;

import de.torvatec.connected.lib.settings.destinations.SettingsSection;

/**
 * Callback for when an item in the settings screen is clicked
 */
public interface SettingsOptionListener {
    /**
     * Called on every row tap; the adapter invokes it without a null check, so it must be set
     * first.
     */
    void onSettingSelected(SettingsSection section);
}
