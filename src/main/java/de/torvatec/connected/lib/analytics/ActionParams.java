package de.torvatec.connected.lib.analytics;

/**
 * The parameter part of an analytics action, serialized to a string.
 */

public interface ActionParams {
    /**
     * Provides a serialized parameter string for the Action.
     *
     * @return action serialized parameter string.
     */
    public String serialize();

}
