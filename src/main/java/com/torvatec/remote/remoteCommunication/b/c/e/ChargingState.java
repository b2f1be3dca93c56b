package com.torvatec.remote.remoteCommunication.b.c.e;

/**
 * The charging status set enum.
 */
public enum ChargingState {
    /**
     * INVALID is a listed value. A string outside this list parses to null instead.
     */
    CHARGING,
    WAITING_FOR_CHARGING,
    FINISHED_FULLY_CHARGED,
    NOT_CHARGING,
    FINISHED_NOT_FULL,
    ERROR,
    INVALID
}
