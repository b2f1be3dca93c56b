package de.torvatec.connected.lib.error.gcdm;

/**
 * Caught by GcdmFailureException handlers; the message gets the base prefix.
 */
public class GcdmConfigException extends GcdmFailureException
{

    /**
     * Constructor
     *
     * @param message message to show
     */
    public GcdmConfigException (String message)
    {
        super(message);
    }
}
