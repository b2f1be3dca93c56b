package de.torvatec.connected.lib.error.mapping;

/**
 * Separate from MappingException, so a handler for that type does not catch this one.
 */
public class MappingSaveException extends Exception
{
    /**
     * Constructor.
     *
     * @param error Error that caused exception.
     */
    public MappingSaveException (String error)
    {
        super(error);
    }
}
