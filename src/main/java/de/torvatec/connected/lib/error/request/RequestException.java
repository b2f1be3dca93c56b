package de.torvatec.connected.lib.error.request;

/**
 * Request exception.
 */
public class RequestException extends Exception
{
    /**
     * @param message the error message.
     */
    public RequestException (String message)
    {
        // Checked; the message is kept exactly as passed.
        super(message);
    }
}
