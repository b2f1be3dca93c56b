package de.torvatec.connected.lib.error.gcdm;

/**
 * Direct child of GcdmBaseException, outside GcdmFailureException; the base adds the message
 * prefix.
 */
public class GcdmDataException extends GcdmBaseException
{

    /**
     * Constructor
     *
     * @param message message to show
     */
    public GcdmDataException (String message)
    {
        super(message);
    }

}
