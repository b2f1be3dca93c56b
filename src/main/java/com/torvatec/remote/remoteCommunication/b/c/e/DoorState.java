package com.torvatec.remote.remoteCommunication.b.c.e;

/**
 * The door status set enum.
 */
public enum DoorState {
    /**
     * Matched by constant name. Any other string parses to null, not INVALID.
     */
    OPEN,
    CLOSED,
    INVALID
}
