package de.torvatec.connected.lib.error.state;

/**
 * Unchecked, since IllegalStateException is a RuntimeException; callers need not declare it.
 */
public class StateException extends IllegalStateException
{
    /**
     * Constructor.
     *
     * @param message the error origin
     */
    public StateException (final String message)
    {
        super(message);
    }

}
