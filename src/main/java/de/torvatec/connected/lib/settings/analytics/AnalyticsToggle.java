/*
 * Contract for reading and switching whether analytics tracking is enabled.
 */
package de.torvatec.connected.lib.settings.analytics;

public interface AnalyticsToggle {

    void setTrackingEnabled(boolean enabled);
    boolean isTrackingEnabled();

}
