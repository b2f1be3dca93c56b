/*
 * Checked exception that passes the caller's message unchanged to Exception.
 */
package de.torvatec.connected.lib.error.storage;

public class StorageException extends Exception
{
    public StorageException(String message)
    {
        super(message);
    }
}
