/*
 * Defines what a trip details screen reads and drives. Fixed trip fields are read directly, while
 * addresses, schedule, summary, duration and send-error text come as observables. It also offers
 * actions to delete, save for later or schedule a trip. Relays carry click events, and a relay of
 * TripRoute values signals where to go next. Init and deinit come from Initializable, and the
 * current-location stream comes from CurrentLocationProvider.
 */
package de.torvatec.connected.lib.trips.viewmodel;

import com.jakewharton.rxrelay.PublishRelay;
import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.common.lifecycle.Initializable;
import de.torvatec.connected.lib.common.map.CurrentLocationProvider;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.formatting.TrafficLevel;
import de.torvatec.connected.lib.routing.TripRoute;

import java.util.Date;
import java.util.GregorianCalendar;

import rx.Observable;

/**
 * API for manipulating the Trip Details View.
 */
public interface TripViewModel extends Initializable, CurrentLocationProvider {

    String getTitle();

    String getSubtitle();

    String getDescription();

    LatLng getLocation();

    Date getDate();

    void deleteTrip();

    void saveForLater();

    String getAddress();

    Observable<String> getOriginAddress();

    Observable<String> getDestinationAddress();

    Observable<String> getScheduleText();

    Observable<Pair<TrafficLevel, String>> getSummary();

    Observable<String> getDurationText();

    Observable<String> getSendErrorText();

    void scheduleTrip(GregorianCalendar calendar);

    PublishRelay<Void> getSendToCarClicks();

    PublishRelay<Void> getCurrentRouteClicks();

    PublishRelay<Void> getScheduleClicks();

    PublishRelay<Void> getShareArrivalClicks();

    PublishRelay<Void> getWalkingClicks();

    PublishRelay<TripRoute> getRouteEvents();

    boolean isSharingEnabled();

    boolean isSharingActive();

    boolean isNotCalendarTrip();

}
