package de.torvatec.connected.lib.common.resources;

/**
 * Gives access to the app's string resources.
 */
public interface ResourceProvider {

    /**
     * @return the string resource, formatted with the given arguments.
     */
    String getString(int resId, Object... formatArgs);
}
