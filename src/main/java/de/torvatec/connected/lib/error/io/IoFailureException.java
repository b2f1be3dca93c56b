/*
 * Extends java.io.IOException, unlike IoException, so existing IOException handlers also catch
 * this failure.
 */
package de.torvatec.connected.lib.error.io;

import java.io.IOException;

public class IoFailureException extends IOException
{
    /**
     * Constructor.
     *
     * @param message error message
     */
    public IoFailureException (final String message)
    {
        super(message);
    }

}
