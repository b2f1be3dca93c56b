/*
 * Unchecked IllegalStateException subtype whose message is the given detail text.
 */
package de.torvatec.connected.lib.error.throwable;

public class IllegalStateDetail extends IllegalStateException {

    public IllegalStateDetail(String detail) {
        super (detail);
    }
}
