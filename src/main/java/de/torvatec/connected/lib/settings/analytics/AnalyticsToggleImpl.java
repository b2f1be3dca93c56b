/*
 * Keeps the tracking switch in a PreferenceStore under the key "trackAnalytics", storing the
 * opposite of the enabled value. The getter negates it back, so setTrackingEnabled(true) writes
 * false and isTrackingEnabled then returns true.
 */
package de.torvatec.connected.lib.settings.analytics;

import de.torvatec.connected.lib.common.preferences.PreferenceStore;

public class AnalyticsToggleImpl implements AnalyticsToggle {

    private PreferenceStore preferences;

    public AnalyticsToggleImpl(PreferenceStore preferences) {
        this.preferences = preferences;
    }

    @Override
    public boolean isTrackingEnabled() {
        return !preferences.getBoolean("trackAnalytics");
    }

    @Override
    public void setTrackingEnabled(boolean enabled) {
        preferences.putBoolean("trackAnalytics", !enabled);
    }
}
