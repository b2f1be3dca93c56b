package de.torvatec.connected.lib.telemetry.events;

/**
 * Source of the increasing sequence ids of telemetry events.
 */
public interface SequenceIdSource
{
    /**
     * @return the next sequence id, starting at 1.
     */
    long nextSequenceId();
}
