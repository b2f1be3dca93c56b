/*
 * Stores the Amazon Alexa flag as a boolean preference in the given preference store.
 */
package de.torvatec.connected.lib.configuration_manager.settings;

import de.torvatec.connected.lib.common.preferences.PreferenceStore;

/**
 * Default implementation of {@link AlexaSettings}, saves the setting to preferences.
 */
public class AlexaSettingsStore implements AlexaSettings {

    private PreferenceStore preferences;

    public AlexaSettingsStore(PreferenceStore preferenceStore) {
        this.preferences = preferenceStore;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * de.torvatec.connected.lib.configuration_manager.settings.AlexaSettings#setAlexaEnabled(boolean)
     */
    @Override
    public void setAlexaEnabled(boolean enabled) {
        // Each call overwrites the single stored value under this key; this class offers no way to
        // read it back.
        preferences.putBoolean("is_amazon_alexa_enabled", enabled);
    }

}
