package com.torvatec.remote.remoteCommunication.b.c.e;

/**
 * The door lock status set enum.
 */
public enum  DoorLockState {
    /**
     * Matched by constant name. Unlisted strings parse to null, not INVALID.
     */
    UNLOCKED,
    SELECTIVE_LOCKED,
    LOCKED,
    SECURED,
    INVALID
}
