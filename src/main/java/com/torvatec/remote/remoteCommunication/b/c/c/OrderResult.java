package com.torvatec.remote.remoteCommunication.b.c.c;

/**
 * Result status of a service order
 */
public enum OrderResult {OK, ORDER_IN_PROGRESS, ERROR}
