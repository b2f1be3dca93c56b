/*
 * Extends Exception directly, so catching StorageException does not catch it.
 */
package de.torvatec.connected.lib.error.storage;

public class StorageWriteException extends Exception
{
    public StorageWriteException(String message)
    {
        super(message);
    }
}
