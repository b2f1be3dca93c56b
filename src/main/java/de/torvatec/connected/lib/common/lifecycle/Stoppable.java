package de.torvatec.connected.lib.common.lifecycle;

/**
 * Something that runs until it is stopped.
 */
public interface Stoppable {

    /**
     * Stops the work and releases what it holds.
     */
    void stop();
}
