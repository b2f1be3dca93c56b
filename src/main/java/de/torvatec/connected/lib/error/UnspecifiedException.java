/*
 * Checked exception created without a message, so getMessage returns null.
 */
package de.torvatec.connected.lib.error;

public class UnspecifiedException extends Exception
{
    public UnspecifiedException ()
    {
        super();
    }
}
