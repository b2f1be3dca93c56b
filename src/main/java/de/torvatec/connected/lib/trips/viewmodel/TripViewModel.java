package de.torvatec.connected.lib.trips.viewmodel;

import com.a.b.c_2;
import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.common.lifecycle.Initializable;
import de.torvatec.connected.lib.common.map.CurrentLocationProvider;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.formatting.TrafficLevel;
import de.torvatec.connected.lib.routing.TripRoute;

import java.util.Date;
import java.util.GregorianCalendar;

import rx.e_2;

/**
 * API for manipulating the Trip Details View.
 */
public interface TripViewModel extends Initializable, CurrentLocationProvider {

    String getTitle();

    String getSubtitle();

    String getDescription();

    LatLng getLocation();

    Date getDate();

    /**
     * Routes to the delete flow; the implementation emits a route event and does not remove the
     * trip itself.
     */
    void deleteTrip();

    void saveForLater();

    String getAddress();

    e_2<String> getOriginAddress();

    e_2<String> getDestinationAddress();

    e_2<String> getScheduleText();

    e_2<Pair<TrafficLevel, String>> getSummary();

    e_2<String> getDurationText();

    e_2<String> getSendErrorText();

    void scheduleTrip(GregorianCalendar calendar);

    c_2<Void> getSendToCarClicks();

    c_2<Void> getCurrentRouteClicks();

    c_2<Void> getScheduleClicks();

    c_2<Void> getShareArrivalClicks();

    c_2<Void> getWalkingClicks();

    /**
     * Each user action that leaves the trip details screen arrives here as one TripRoute value.
     */
    c_2<TripRoute> getRouteEvents();

    boolean isSharingEnabled();

    boolean isSharingActive();

    /**
     * True for every trip type except CALENDAR.
     */
    boolean isNotCalendarTrip();

}
