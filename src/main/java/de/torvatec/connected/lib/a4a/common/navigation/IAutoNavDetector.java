package de.torvatec.connected.lib.a4a.common.navigation;

import de.torvatec.connected.lib.trips.model.Trip;

import rx.e_2;

/**
 * Supplies the trip for which navigation should start automatically.
 */
public interface IAutoNavDetector {
    e_2<Trip> getNextTrip();
}
