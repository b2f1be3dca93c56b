/*
 * Declares what the current-trip summary view reads and drives: a title and trip updates to
 * observe, text getters to read after each update, and two click subjects that the view pushes
 * into and that the implementation turns into navigation events.
 */
package de.torvatec.connected.lib.trips.manager.currenttrip;

import de.torvatec.connected.lib.apis.gateway.models.traveltime.TravelTimeEntry;
import de.torvatec.connected.lib.common.lifecycle.Initializable;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.formatting.TrafficLevel;
import de.torvatec.connected.lib.routing.CurrentTripDestination;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public interface CurrentTripContract extends Initializable {

    BehaviorSubject<String> getTitle();

    Observable<TravelTimeEntry> getTripUpdates();

    Pair<TrafficLevel, String> getStatusLabel();

    String getTripName();

    String getDestinationAddress();

    String getArrivalTimeText();

    PublishSubject<Void> getShareArrivalTimeClicks();

    PublishSubject<Void> getCurrentTripClicks();

    PublishSubject<CurrentTripDestination> getNavigationEvents();

    String getTripStatus();

}
