/*
 * Checked exception type that extends Throwable directly and can wrap a cause.
 */
package de.torvatec.connected.lib.apis.gcdm.response;

public class GcdmException extends Throwable {

    public GcdmException() {
        super();
    }

    public GcdmException(Throwable e) {
        super(e);
    }
}
