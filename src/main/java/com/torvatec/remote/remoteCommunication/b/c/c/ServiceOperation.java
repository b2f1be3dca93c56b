package com.torvatec.remote.remoteCommunication.b.c.c;

/**
 * Used for activate/deactivate service operations
 */
public enum ServiceOperation {ACTIVATE, DEACTIVATE}
