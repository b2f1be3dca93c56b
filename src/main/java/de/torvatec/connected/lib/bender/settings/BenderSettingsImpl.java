/*
 * Stores the two diagnostic switches as booleans in PreferenceStore under separate keys. Both read
 * as true when nothing has been stored yet, so with no saved values the leak canary and the secure
 * flag start enabled.
 */
package de.torvatec.connected.lib.bender.settings;

import de.torvatec.connected.lib.common.preferences.PreferenceStore;

/**
 * Preference-backed implementation of bender settings storage.
 */
public class BenderSettingsImpl implements BenderStorage {

    private PreferenceStore preferences;

    public BenderSettingsImpl(PreferenceStore preferenceStore) {
        this.preferences = preferenceStore;
    }

    @Override
    public void setLeakCanaryEnabled(boolean flag) {
        preferences.putBoolean("bender_leak_canary_enabled", flag);
    }

    @Override
    public boolean isLeakCanaryEnabled() {
        return preferences.getBooleanOrDefault("bender_leak_canary_enabled", true);
    }

    @Override
    public void setSecureFlagEnabled(boolean flag) {
        preferences.putBoolean("bender_flag_secure_enabled", flag);
    }

    @Override
    public boolean isSecureFlagEnabled() {
        return preferences.getBooleanOrDefault("bender_flag_secure_enabled", true);
    }
}
