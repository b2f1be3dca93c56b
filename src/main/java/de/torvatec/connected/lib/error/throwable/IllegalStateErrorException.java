/*
 * Unchecked IllegalStateException subtype whose message is the given detail text.
 */
package de.torvatec.connected.lib.error.throwable;

public class IllegalStateErrorException extends IllegalStateException {

    public IllegalStateErrorException(String detail) {
        super (detail);
    }
}
