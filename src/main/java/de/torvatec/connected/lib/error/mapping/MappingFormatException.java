package de.torvatec.connected.lib.error.mapping;

/**
 * Separate from MappingException, so a handler for that type does not catch this one.
 */
public class MappingFormatException extends Exception
{
    /**
     * Constructor.
     *
     * @param error Error that caused exception.
     */
    public MappingFormatException (String error)
    {
        super(error);
    }
}
