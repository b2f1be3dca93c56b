package de.torvatec.connected.lib.common.hockeyapp;

/**
 * This interface represents the hockeyapp callback listener.
 */

public interface HockeyAppCallbacks {
}
