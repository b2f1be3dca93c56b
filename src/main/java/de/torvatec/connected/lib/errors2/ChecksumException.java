/*
 * Checked exception type; its only state is the given message.
 */
package de.torvatec.connected.lib.errors2;

public class ChecksumException extends Exception {

    public ChecksumException(String message) {
        super(message);
    }

}
