package de.torvatec.connected.lib.error.gcdm;

/**
 * Caught by GcdmFailureException handlers; the message gets the base prefix.
 */
public class GcdmDeviceException extends GcdmFailureException
{

    /**
     * Constructor
     *
     * @param message message to show
     */
    public GcdmDeviceException (String message)
    {
        super(message);
    }
}
