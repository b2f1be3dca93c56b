/*
 * Protocol failure in the Gcdm hierarchy, so its message gains the "Gcdm Exception: " prefix from
 * GcdmBaseException.
 */
package de.torvatec.connected.lib.error.gcdm;

public class GcdmProtocolException extends GcdmFailureException
{
    /**
     * @param message exception mesasge
     */
    public GcdmProtocolException (String message)
    {
        super(message);
    }
}
