/*
 * Contract for supplying, as an Observable, the trip to navigate to next.
 */
package de.torvatec.connected.lib.a4a.common.navigation;

import de.torvatec.connected.lib.trips.model.Trip;

import rx.Observable;

public interface IAutoNavDetector {
    Observable<Trip> getNextTrip();
}
