package com.sysalio.connected.car;

/**
 * Thrown when car data cannot be read, written or subscribed.
 */
public class CarDataException extends Exception {

    private static final long serialVersionUID = 1L;

    public CarDataException(String message) {
        super(message);
    }

    public CarDataException(Throwable cause) {
        super(cause);
    }

    public CarDataException(String message, Throwable cause) {
        super(message, cause);
    }
}
