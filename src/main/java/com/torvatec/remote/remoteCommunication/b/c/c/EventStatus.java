package com.torvatec.remote.remoteCommunication.b.c.c;

/**
 * Remote service events statuses
 */

public enum EventStatus {
    INITIATED,
    PENDING,
    EXECUTED,
    NOT_EXECUTED,
    DELIVERED,
    TIMED_OUT,
}
