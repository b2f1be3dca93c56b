/*
 * Names the kind of change paired with a Tag in TagRepository.observeTagUpdates.
 */
package de.torvatec.connected.lib.find_mate.model;

public enum TagEvent {
    ALARM_TRIGGER_CHANGED, BATTERY_STATE_CHANGED, CONNECTION_STATE_CHANGED, LAST_AVAILABLE_LOCATION_CHANGED,
    TAG_SETTINGS_CHANGED
}
