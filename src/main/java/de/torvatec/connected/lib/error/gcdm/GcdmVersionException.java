package de.torvatec.connected.lib.error.gcdm;

/**
 * Caught by GcdmFailureException handlers; the message gets the base prefix.
 */
public class GcdmVersionException extends GcdmFailureException
{

    /**
     * Constructor
     *
     * @param message message to show
     */
    public GcdmVersionException (String message)
    {
        super(message);
    }

}
