package de.torvatec.connected.lib.error.gcdm;

/**
 * Direct child of GcdmBaseException, outside GcdmFailureException; the base adds the message
 * prefix.
 */
public class GcdmRequestException extends GcdmBaseException
{
    /**
     * Constructor
     *
     * @param message message to show
     */
    public GcdmRequestException (String message)
    {
        super(message);
    }
}
