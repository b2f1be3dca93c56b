package de.torvatec.connected.lib.common.lifecycle;

/**
 * Something that runs until it is stopped.
 */
public interface Stoppable {

    /**
     * Prepares the work; called once before the first start.
     */
    void init();

    /**
     * Stops the work and releases what it holds.
     */
    void stop();

    /**
     * Releases everything; called once after the last stop.
     */
    void deinit();
}
