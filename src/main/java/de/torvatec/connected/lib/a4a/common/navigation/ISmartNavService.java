/*
 * Contract that picks, from a supplied trip list, the next trip to navigate to.
 */
package de.torvatec.connected.lib.a4a.common.navigation;

import de.torvatec.connected.lib.trips.model.Trip;

import java.util.List;

import rx.Observable;

public interface ISmartNavService {
    Observable<Trip> retrieveNextTripToStartNavigation(List<Trip> list);
}
