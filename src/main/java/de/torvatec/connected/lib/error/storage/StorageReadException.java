/*
 * Extends Exception directly, so catching StorageException does not catch it.
 */
package de.torvatec.connected.lib.error.storage;

public class StorageReadException extends Exception
{
    public StorageReadException(String message)
    {
        super(message);
    }
}
