package de.torvatec.connected.lib.error.io;

/**
 * Extends Exception, not java.io.IOException, so IOException handlers do not catch it.
 */
public class IoException extends Exception
{
    /**
     * Constructor.
     *
     * @param message Exception message
     */
    public IoException (final String message)
    {
        super(message);
    }
}
