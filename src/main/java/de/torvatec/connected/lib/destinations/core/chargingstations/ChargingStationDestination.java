/*
 * Location built on DefaultLocation that also carries charging-station data. The constructor hands
 * id, type, address, name, position and interaction time to the superclass with LocationTag.NONE,
 * then stores the remaining arguments, which the getters return unchanged. Lists are kept as the
 * caller's references, so later changes to them show through the getters.
 */
package de.torvatec.connected.lib.destinations.core.chargingstations;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.apis.gateway.models.charging.station.ConnectorAvailability;
import de.torvatec.connected.lib.error.LocationCreationException;
import de.torvatec.connected.lib.location.geocode.DefaultLocation;
import de.torvatec.connected.lib.location.geocode.LocationTag;
import de.torvatec.connected.lib.location.geocode.LocationType;

import java.util.Date;
import java.util.List;

/**
 * Default implementation of {@link ChargingStationInfo}.
 */
public class ChargingStationDestination extends DefaultLocation implements ChargingStationInfo {

    /**
     * Each field is set once in the constructor and has no setter, so it keeps the value passed
     * in.
     */
    private List<ConnectorAvailability> connectorTypes;
    private String street;
    private String city;
    private String postalCode;
    private List<String> providers;
    private List<String> amenities;
    /**
     * A snapshot taken when the object is built; it does not change as time passes.
     */
    private boolean openNow;

    public ChargingStationDestination(String id,
                                      LocationType type,
                                      String address,
                                      String name,
                                      LatLng location,
                                      Date interactionTime,
                                      List<ConnectorAvailability> connectorTypes,
                                      String street, String city,
                                      String postalCode,
                                      List<String> providers,
                                      List<String> amenities,
                                      boolean openNow) throws LocationCreationException {
        // A LocationCreationException from the superclass propagates out of this constructor
        // before any field below is assigned.
        super(id, type, address, name, location, interactionTime, LocationTag.NONE);
        this.connectorTypes = connectorTypes;
        this.street = street;
        this.city = city;
        this.postalCode = postalCode;
        this.providers = providers;
        this.amenities = amenities;
        this.openNow = openNow;
    }

    @Override
    public List<ConnectorAvailability> getConnectorTypes() {
        return connectorTypes;
    }

    @Override
    public String getStreet() {
        return street;
    }

    @Override
    public String getCity() {
        return city;
    }

    @Override
    public String getPostalCode() {
        return postalCode;
    }

    @Override
    public List<String> getProviders() {
        return providers;
    }

    @Override
    public List<String> getAmenities() {
        return amenities;
    }

    @Override
    public boolean isOpenNow() {
        return openNow;
    }
}
