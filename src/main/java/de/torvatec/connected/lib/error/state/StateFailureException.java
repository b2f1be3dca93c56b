package de.torvatec.connected.lib.error.state;

/**
 * Checked, unlike StateException, so it must be caught or declared.
 */
public class StateFailureException extends Exception
{
    /**
     * Generic Constructor.
     *
     * @param message the error origin
     */
    public StateFailureException (String message)
    {
        super(message);
    }
}
