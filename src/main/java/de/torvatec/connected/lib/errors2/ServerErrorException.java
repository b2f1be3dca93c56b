/*
 * Checked exception; it carries only the message given at construction.
 */
package de.torvatec.connected.lib.errors2;

public class ServerErrorException extends Exception {

    public ServerErrorException(String message) {
        super(message);
    }

}
