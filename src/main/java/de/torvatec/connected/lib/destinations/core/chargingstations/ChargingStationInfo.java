/*
 * Location2 extended with a charging station's connector availability, street, city, postal code,
 * provider and amenity lists, and an open-now flag.
 */
package de.torvatec.connected.lib.destinations.core.chargingstations;

import de.torvatec.connected.lib.apis.gateway.models.charging.station.ConnectorAvailability;
import de.torvatec.connected.lib.location.geocode.Location2;

import java.util.List;

/**
 * Charging station destination details.
 */
public interface ChargingStationInfo extends Location2 {

    List<ConnectorAvailability> getConnectorTypes();

    String getStreet();

    String getCity();

    String getPostalCode();

    List<String> getProviders();

    List<String> getAmenities();

    boolean isOpenNow();
}
