/*
 * Unchecked IllegalStateException subtype whose message is the given detail text.
 */
package de.torvatec.connected.lib.error.throwable;

public class IllegalStateFailure extends IllegalStateException {

    public IllegalStateFailure(String detail) {
        super (detail);
    }
}
