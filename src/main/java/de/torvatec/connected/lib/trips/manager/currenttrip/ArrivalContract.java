package de.torvatec.connected.lib.trips.manager.currenttrip;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.apis.gateway.models.traveltime.TravelTimeEntry;
import de.torvatec.connected.lib.common.lifecycle.Initializable;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.formatting.TrafficLevel;
import de.torvatec.connected.lib.routing.TripEventRoute;

import com.jakewharton.rxrelay.PublishRelay;

import rx.Observable;

/**
 * Contract for our arrival page. This interface tells you what the UI will show, and exposes the
 * events it emits. The implementation handles the logic responses to those UI/user elements.
 */
public interface ArrivalContract extends Initializable {

    String getTripName();

    String getDestinationAddress();

    String getTripId();

    LatLng getCurrentLocation();

    String getDestinationText();

    Pair<TrafficLevel, String> getTripLabels();

    String getArrivalTimeText();

    /**
     * The first value may be null, meaning no travel time yet.
     */
    Observable<TravelTimeEntry> getTripUpdates();

    PublishRelay<Void> getSendToCarClicks();

    PublishRelay<Void> getEndTripClicks();

    PublishRelay<Void> getShareArrivalClicks();

    PublishRelay<Void> getWalkingDirectionsClicks();

    /**
     * Emits once for each ENDED state, with a null payload.
     */
    PublishRelay<Void> getTripEndedEvents();

    PublishRelay<TripEventRoute> getViewEvents();

    /**
     * In ArrivalPresenter, true means disconnected: the relay value is negated.
     */
    Observable<Boolean> getConnectionState();

    /**
     * Each value is null and only signals that a send-to-car attempt failed.
     */
    Observable<String> getSendFailures();

    /**
     * Delegates to the trip repository; evaluated on each call, not cached.
     */
    boolean canShareTrip();

    boolean canNavigate();
}
