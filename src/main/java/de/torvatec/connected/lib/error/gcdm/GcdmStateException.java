package de.torvatec.connected.lib.error.gcdm;

/**
 * Direct child of GcdmBaseException, outside GcdmFailureException; the base adds the message
 * prefix.
 */
public class GcdmStateException extends GcdmBaseException
{

    /**
     * Constructor
     *
     * @param message message to show
     */
    public GcdmStateException (String message)
    {
        super(message);
    }

}
