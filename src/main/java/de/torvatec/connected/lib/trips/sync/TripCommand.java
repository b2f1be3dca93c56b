/*
 * A command with a single action; SyncTripCommand implements it.
 */
package de.torvatec.connected.lib.trips.sync;

public interface TripCommand {
    void execute();
}
