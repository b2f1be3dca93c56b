/*
 * Checked exception type that only forwards a message to Exception.
 */
package de.torvatec.connected.lib.errors2;

public class NotFoundException extends Exception {

    public NotFoundException(String message) {
        super(message);
    }

}
