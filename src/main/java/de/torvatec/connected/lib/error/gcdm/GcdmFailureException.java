package de.torvatec.connected.lib.error.gcdm;

/**
 * Middle base: catching it covers the config, protocol, device, session and version exceptions.
 */
public class GcdmFailureException extends GcdmBaseException
{

    /**
     * Constructor
     *
     * @param message message to show
     */
    public GcdmFailureException (String message)
    {
        super(message);
    }
}
