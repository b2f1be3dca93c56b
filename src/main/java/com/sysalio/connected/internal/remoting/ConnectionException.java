package com.sysalio.connected.internal.remoting;

/**
 * Thrown when a call to the car fails because the connection is missing or broken.
 */
public class ConnectionException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public ConnectionException(String message) {
        super(message);
    }

    public ConnectionException(String message, Throwable cause) {
        super(message, cause);
    }
}
