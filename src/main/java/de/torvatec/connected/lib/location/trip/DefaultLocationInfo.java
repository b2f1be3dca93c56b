/*
 * Adapts a Location2 to LocationInfo and adds extra detail depending on which constructor built
 * it. A dealer gets a DealerContact built from its connector types, its first contact's formatted
 * phone number and its open-now state. A charging station gets a Route whose waypoints come from
 * its connectors. The plain constructor leaves both extras null, and each source leaves the
 * other's extra null. The getters read straight from the wrapped location, and equals and hashCode
 * use its name, address and type.
 */
package de.torvatec.connected.lib.location.trip;

import android.support.annotation.NonNull;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.apis.gateway.models.charging.station.ConnectorAvailability;
import de.torvatec.connected.lib.common.util.PhoneNumberFormatter;
import de.torvatec.connected.lib.destinations.core.chargingstations.ChargingStationInfo;
import de.torvatec.connected.lib.destinations.core.dealers.DealerInfo;
import de.torvatec.connected.lib.location.geocode.Location2;
import de.torvatec.connected.lib.location.geocode.LocationType;
import de.torvatec.connected.lib.location.dealer.DealerContact;
import de.torvatec.connected.lib.location.dealer.ParcelableDealerContact;
import de.torvatec.connected.lib.location.trip.model.Place;
import de.torvatec.connected.lib.location.trip.model.PlaceImpl;
import de.torvatec.connected.lib.location.trip.model.Route;
import de.torvatec.connected.lib.location.trip.model.RouteImpl;
import de.torvatec.connected.lib.location.trip.model.Waypoint;
import de.torvatec.connected.lib.location.trip.model.WaypointImpl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Default implementation to be reused
 */

public class DefaultLocationInfo implements LocationInfo {

    /**
     * Dealer and charging station objects are stored here directly as the Location2.
     */
    private Location2 location;
    private DealerContact tripDetails;
    private Route route;

    public DefaultLocationInfo(Location2 location) {
        this.location = location;
    }

    public DefaultLocationInfo(@NonNull DealerInfo dealer, String country) {
        this.location = dealer;
        // The route stays null for dealers, so getRoute returns null for them.
        this.tripDetails = ParcelableDealerContact.create(dealer.getConnectorTypes(), buildPhoneNumber(dealer, country), dealer.isOpenNow());
    }

    public DefaultLocationInfo(@NonNull ChargingStationInfo chargingStation, String country) {
        this.location = chargingStation;
        this.route = buildRoute(chargingStation, country);
    }

    /**
     * Reads the location's id; getAddress below reads its name and getCity its address, and equals
     * and hashCode rely on that mapping.
     */
    @Override
    public String getName() {
        return location.getId();
    }

    @Override
    public String getAddress() {
        return location.getName();
    }

    @Override
    public String getCity() {
        return location.getAddress();
    }

    @Override
    public LatLng getCoordinates() {
        return location.getLocation();
    }

    @Override
    public Date getTimestamp() {
        return location.getInteractionTime();
    }

    @Override
    public LocationType getType() {
        return location.getType();
    }

    @Override
    public DealerContact getTripDetails() {
        return tripDetails;
    }

    @Override
    public Route getRoute() {
        return route;
    }

    @Override
    public boolean equals(Object o) {
        // Equal when the location names and addresses match ignoring case and the types are equal;
        // coordinates, timestamp, contact and route are ignored. For example "Main St" and "MAIN
        // ST" with the same address and type compare equal.
        return o instanceof DefaultLocationInfo
                && ((DefaultLocationInfo) o).getAddress().equalsIgnoreCase(location.getName())
                && ((DefaultLocationInfo) o).getCity().equalsIgnoreCase(location.getAddress())
                && ((DefaultLocationInfo) o).getType().equals(location.getType());
    }

    @Override
    public int hashCode() {
        // Upper-cases name and address so that values equal ignoring case hash alike, keeping
        // hashCode consistent with equals.
        return location.getName().toUpperCase().hashCode()
                + location.getAddress().toUpperCase().hashCode()
                + location.getType().hashCode();
    }

    private String buildPhoneNumber(DealerInfo dealer, String countryCode) {
        String phoneNumber = null;
        // Only the first contact is used; a null dealer, a null contact list or an empty list
        // leaves the number null before formatting.
        if (dealer != null && dealer.getContacts() != null && !dealer.getContacts().isEmpty()) {
            phoneNumber = dealer.getContacts().get(0).getPhoneNumber();
        }

        return PhoneNumberFormatter.formatNationalNumber(phoneNumber, countryCode);
    }

    private Route buildRoute(ChargingStationInfo chargingStation, String country) {
        // The station's providers become the route labels, its amenities the notes, and its
        // open-now flag the optimized flag.
        return RouteImpl.create(
                buildWaypoints(chargingStation),
                buildPlace(chargingStation, country),
                chargingStation.getProviders(),
                chargingStation.getAmenities(),
                chargingStation.isOpenNow()
        );
    }

    private Place buildPlace(ChargingStationInfo chargingStation, String country) {
        return PlaceImpl.create(
                PhoneNumberFormatter.formatNationalNumber(chargingStation.getCity(), country),
                chargingStation.getPostalCode(),
                chargingStation.getStreet()
        );
    }

    private List<Waypoint> buildWaypoints(ChargingStationInfo chargingStation) {
        // Builds one waypoint per connector in list order, using the label as the name and the
        // available count as the index. A null list gives an empty list. For example CCS with 3
        // free and Type2 with 0 give (CCS, 3) and (Type2, 0).
        List<ConnectorAvailability> connectorAvailabilities = chargingStation.getConnectorTypes();
        List<Waypoint> waypoints = new ArrayList<>();
        if (connectorAvailabilities != null) {
            for (ConnectorAvailability connectorAvailability : connectorAvailabilities) {
                waypoints.add(WaypointImpl.create(
                        connectorAvailability.getLabel(),
                        connectorAvailability.getAvailableCount()
                ));
            }
        }

        return waypoints;
    }
}
