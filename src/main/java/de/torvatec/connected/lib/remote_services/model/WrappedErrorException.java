/*
 * Checked throwable that only wraps another throwable as its cause.
 */
package de.torvatec.connected.lib.remote_services.model;

public class WrappedErrorException extends Throwable {


    public WrappedErrorException(Throwable cause) {
        super(cause);
    }
}
