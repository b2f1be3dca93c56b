package de.torvatec.connected.lib.common.e;

/**
 * Indicates whether the session phase is started or ended.
 */
public enum SessionPhase {
    /**
     * Two values only, with no state between start and end.
     */
    STARTED,
    ENDED
}
