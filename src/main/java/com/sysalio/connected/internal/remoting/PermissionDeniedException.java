package com.sysalio.connected.internal.remoting;

/**
 * Thrown when the car refuses a call because the application's certificate does not grant it.
 */
public class PermissionDeniedException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public PermissionDeniedException(String message) {
        super(message);
    }

    public PermissionDeniedException(String message, Throwable cause) {
        super(message, cause);
    }
}
