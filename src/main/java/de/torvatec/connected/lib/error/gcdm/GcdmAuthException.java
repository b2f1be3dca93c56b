package de.torvatec.connected.lib.error.gcdm;

/**
 * Direct child of GcdmBaseException, outside GcdmFailureException; the base adds the message
 * prefix.
 */
public class GcdmAuthException extends GcdmBaseException
{

    /**
     * Constructor
     *
     * @param message message to show
     */
    public GcdmAuthException (String message)
    {
        super(message);
    }
}
