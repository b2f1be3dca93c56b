package de.torvatec.connected.lib.error.gcdm;

/**
 * Direct child of GcdmBaseException, outside GcdmFailureException; the base adds the message
 * prefix.
 */
public class GcdmResponseException extends GcdmBaseException
{

    /**
     * Constructor
     *
     * @param message message to show
     */
    public GcdmResponseException (String message)
    {
        super(message);
    }
}
