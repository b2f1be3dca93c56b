package de.torvatec.connected.lib.error.mapping;

/**
 * Separate from MappingException, so a handler for that type does not catch this one.
 */
public class MappingLoadException extends Exception
{
    /**
     * Constructor.
     *
     * @param error Error that caused exception.
     */
    public MappingLoadException (String error)
    {
        super(error);
    }
}
