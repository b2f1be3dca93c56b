/*
 * Converts a gateway ChargingStation into a ChargingStationDestination of type SHARED, stamped
 * with the TimeProvider's current time and an address built by the injected AddressFormatter. A
 * LocationCreationException or NullPointerException during construction is logged as a warning and
 * turns into a null return, so callers must skip null results.
 */
package de.torvatec.connected.lib.destinations.core.chargingstations;

import android.support.annotation.Nullable;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.apis.gateway.models.charging.station.ChargingStation;
import de.torvatec.connected.lib.common.util.time.TimeProvider;
import de.torvatec.connected.lib.destinations.core.AddressFormatter;
import de.torvatec.connected.lib.error.LocationCreationException;
import de.torvatec.connected.lib.location.geocode.LocationType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Default implementation of the {@link ChargingStationInfo} factory.
 */
public class ChargingStationDestinationFactory implements ChargingStationFactory {

    /**
     * Logs through the logger named "console", not a per-class logger.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger("console");

    private AddressFormatter addressFormatter;
    private TimeProvider timeProvider;

    public ChargingStationDestinationFactory(AddressFormatter addressFormatter, TimeProvider timeProvider) {
        this.addressFormatter = addressFormatter;
        this.timeProvider = timeProvider;
    }

    @Override
    @Nullable
    public ChargingStationInfo create(ChargingStation chargingStation) {
        ChargingStationDestination destination = null;
        try {
            // A null chargingStation throws NullPointerException on getId, which the catch below
            // turns into a null result.
            destination = new ChargingStationDestination(
                    chargingStation.getId(),
                    LocationType.SHARED,
                    formatAddress(chargingStation),
                    chargingStation.getName(),
                    new LatLng(chargingStation.getLat(), chargingStation.getLon()),
                    timeProvider.now(),
                    chargingStation.getConnectors(),
                    chargingStation.getOperator(),
                    chargingStation.getPhone(),
                    chargingStation.getWebsite(),
                    chargingStation.getPaymentMethods(),
                    chargingStation.getAuthenticationMethods(),
                    chargingStation.isPreferredPartner());
        } catch (LocationCreationException | NullPointerException e) {
            LOGGER.warn("failed to create charging station destination", e);
        }
        return destination;
    }

    /**
     * The county goes in the formatter's state slot. With FullAddressFormatter, "1 Main St",
     * "Town", county "Kent", "12345" gives "1 Main St, Town, Kent 12345", and an empty street or
     * city gives null.
     */
    private String formatAddress(ChargingStation chargingStation) {
        return addressFormatter.format(
                chargingStation.getStreet(),
                chargingStation.getCity(),
                chargingStation.getCounty(),
                chargingStation.getPostalCode());
    }
}
