/*
 * Checked exception whose constructor just passes the message to Exception.
 */
package de.torvatec.connected.lib.errors2;

public class UnauthorizedException extends Exception {

    public UnauthorizedException(String message) {
        super(message);
    }

}
