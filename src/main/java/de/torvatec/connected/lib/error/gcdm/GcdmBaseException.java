package de.torvatec.connected.lib.error.gcdm;

/**
 * Base class GCDM exception
 */
public class GcdmBaseException extends Exception
{

    /**
     * Constructor
     *
     * @param message message to show
     */
    public GcdmBaseException (String message)
    {
        // Every subclass message gets this prefix, e.g. "expired" becomes "Gcdm Exception:
        // expired".
        super("Gcdm Exception: " + message);
    }

}
