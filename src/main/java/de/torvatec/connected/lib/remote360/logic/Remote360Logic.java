package de.torvatec.connected.lib.remote360.logic;

/**
 * Tells whether this device can show the remote 360 view.
 */
public interface Remote360Logic {

    boolean isOpenGlSupported();
}
