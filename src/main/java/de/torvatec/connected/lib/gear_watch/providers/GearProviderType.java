package de.torvatec.connected.lib.gear_watch.providers;

/**
 * The watch components a Samsung accessory service serves.
 */
public enum GearProviderType {
    WATCH_APP,
    WATCH_FACE,
    WATCH_WIDGET;

    /**
     * @return the name the accessory service is registered under
     */
    public String getType() {
        return name();
    }
}
