package de.torvatec.connected.lib.error.gcdm;

/**
 * Caught by GcdmFailureException handlers; the message gets the base prefix.
 */
public class GcdmSessionException extends GcdmFailureException
{

    /**
     * Constructor
     *
     * @param message message to show
     */
    public GcdmSessionException (String message)
    {
        super(message);
    }

}
