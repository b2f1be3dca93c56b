/*
 * Contract between the location details screen and its view model. It offers streams for address,
 * names, dealer phone and traffic details, plus PublishRelays that the view pushes taps into and
 * listens on for results. It also has plain getters and has-checks for dealer, charging station
 * and route details, and commands that create, save, schedule or send a trip. Through its parents
 * it also carries the Initializable lifecycle, a current location stream and LocationInfo.
 */
package de.torvatec.connected.lib.location.details;

import android.support.annotation.Nullable;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;

import de.torvatec.connected.lib.apis.gateway.models.maintenance.response.VehicleInfo;
import de.torvatec.connected.lib.common.lifecycle.Initializable;
import de.torvatec.connected.lib.common.map.CurrentLocationProvider;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.formatting.TrafficLevel;
import de.torvatec.connected.lib.location.trip.LocationInfo;
import de.torvatec.connected.lib.location.trip.model.Waypoint;
import de.torvatec.connected.lib.routing.TripActionRoute;

import java.util.GregorianCalendar;
import java.util.List;

import rx.Observable;

public interface LocationDetailsViewModel extends Initializable, CurrentLocationProvider, LocationInfo {

    Observable<String> observeAddress();

    Observable<String> observeLocationName();

    Observable<String> observeDealerName();

    boolean hasDealerContact();

    Observable<String> observeDealerPhone();

    /**
     * The returned relays are the live instances, so the view can push taps into them directly.
     */
    PublishRelay<Void> sendToVehicleEvents();

    PublishRelay<Void> goNowEvents();

    PublishRelay<Void> scheduleServiceEvents();

    PublishRelay<Void> latestAppointmentEvents();

    PublishRelay<Void> saveForLaterEvents();

    PublishRelay<Void> shareArrivalTimeEvents();

    PublishRelay<Void> showWalkingDirectionsEvents();

    PublishRelay<Void> dealerPhoneEvents();

    PublishRelay<Void> chargingStationCallEvents();

    PublishRelay<Void> chargingStationWebsiteEvents();

    /**
     * Outputs rather than inputs: tripsExist answers createTripFromDealer, and routeEvents carries
     * navigation targets.
     */
    PublishRelay<Boolean> tripsExist();

    PublishRelay<Void> sendToVehicleInboxEvents();

    PublishRelay<TripActionRoute> routeEvents();

    String getAddress2();

    String getLocationId();

    String getLocationName();

    Observable<Pair<TrafficLevel, String>> observeLocationDetails();

    @Nullable
    String getDealerPhoneNumber();

    /**
     * Starts an asynchronous lookup and returns nothing; any result arrives on getDealerOffers.
     */
    void requestDealerContact();

    /**
     * A BehaviorRelay, so a subscriber still gets the most recent offers if they arrived before it
     * subscribed.
     */
    BehaviorRelay<VehicleInfo> getDealerOffers();

    @Nullable
    String getDealerEmail();

    @Nullable
    String getChargingStationAddress();
        @Nullable
    List<String> getServiceTypes();
    @Nullable
    List<String> getAmenities();

    boolean isRouteOptimized();

    boolean hasChargingStationName();

    /**
     * True when at least one of the waypoint, website-or-address, service type or amenity checks
     * is true.
     */
    boolean hasAnyDetails();

    boolean hasWaypoints();

    boolean hasWebsiteOrAddress();

    boolean hasDealerWebsite();

    boolean hasChargingStationAddress();

    boolean hasServiceTypes();

    boolean hasAmenities();

    @Nullable
    List<Waypoint> getOpeningHours();

    @Nullable
    String getDealerWebsite();

    @Nullable
    String getChargingStationName();

    boolean isCalendarAvailable();

    boolean isGoNowEnabled();

    boolean isSendToVehicleEnabled();

    void createTripFromDealer();

    void sendToVehicleInbox();

    void saveTripForLater();

    /**
     * The calendar's instant is used as the trip date.
     */
    void scheduleTrip(GregorianCalendar gregorianCalendar);
}
