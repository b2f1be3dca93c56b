package de.torvatec.connected.lib.error.mapping;

/**
 * Checked; the load, save and format mapping exceptions do not extend it.
 */
public class MappingException  extends Exception
{
    /**
     * Constructor.
     *
     * @param error Error that caused exception.
     */
    public MappingException (String error)
    {
        super(error);
    }
}
