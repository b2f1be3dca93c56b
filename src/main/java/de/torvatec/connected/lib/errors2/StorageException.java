/*
 * Checked exception type with only a caller-supplied message.
 */
package de.torvatec.connected.lib.errors2;

public class StorageException extends Exception {

    public StorageException(String message) {
        super(message);
    }

}
