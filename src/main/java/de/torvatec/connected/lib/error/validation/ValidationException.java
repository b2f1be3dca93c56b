package de.torvatec.connected.lib.error.validation;

/**
 * The field, range and format exceptions do not extend this type, so catching it misses them.
 */
public class ValidationException extends Exception
{
    /**
     * @param message the error message.
     */
    public ValidationException (String message)
    {
        super(message);
    }
}
