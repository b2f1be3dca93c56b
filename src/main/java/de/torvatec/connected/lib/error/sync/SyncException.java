package de.torvatec.connected.lib.error.sync;

/**
 * Checked exception; the message is passed through unchanged.
 */
public class SyncException extends Exception
{
    /**
     * Constructor.
     *
     * @param message the error origin
     */
    public SyncException (String message)
    {
        super(message);
    }
}
