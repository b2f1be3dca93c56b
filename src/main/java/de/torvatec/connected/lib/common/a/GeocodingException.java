/*
 * Error signalling that a coordinate lookup returned no address.
 */
package de.torvatec.connected.lib.common.a;

public class GeocodingException extends Throwable {

    public GeocodingException(final String s) {
        super(s);
    }
}
