package de.torvatec.connected.lib.remote360.cache;

/**
 * The four vehicle cameras of a remote 360 execution.
 */
public enum CameraPosition {
    FRONT,
    LEFT,
    RIGHT,
    REAR
}
