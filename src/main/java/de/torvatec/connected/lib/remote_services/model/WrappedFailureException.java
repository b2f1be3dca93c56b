/*
 * Checked throwable whose sole content is the wrapped cause it receives.
 */
package de.torvatec.connected.lib.remote_services.model;

public class WrappedFailureException extends Throwable {

    public WrappedFailureException(Throwable cause) {
        super(cause);
    }
}
