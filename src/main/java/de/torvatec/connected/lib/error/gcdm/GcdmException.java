package de.torvatec.connected.lib.error.gcdm;

/**
 * Not a GcdmBaseException, so it gets no prefix and handlers for that base do not catch it.
 */
public class GcdmException extends Exception
{

    /**
     * @param message message to show
     */
    public GcdmException (String message)
    {
        super(message);
    }


}
