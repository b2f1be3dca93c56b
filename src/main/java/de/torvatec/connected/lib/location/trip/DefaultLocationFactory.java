/*
 * Wraps a plain location, a charging station or a dealer in a DefaultLocationInfo, and returns
 * null when given null. Charging stations and dealers also get the country code from the locale
 * source, which DefaultLocationInfo uses when formatting numbers.
 */
package de.torvatec.connected.lib.location.trip;

import de.torvatec.connected.lib.destinations.core.chargingstations.ChargingStationInfo;
import de.torvatec.connected.lib.destinations.core.dealers.DealerInfo;
import de.torvatec.connected.lib.locale.LocaleSource;
import de.torvatec.connected.lib.location.geocode.Location2;

/**
 * Creates default Location implementations
 */

public class DefaultLocationFactory implements LocationFactory {

    /**
     * Read again on every charging-station or dealer create call, so a changed country code
     * affects only infos created after the change.
     */
    private LocaleSource settings;

    public DefaultLocationFactory(LocaleSource settings) {
        this.settings = settings;
    }

    @Override
    public LocationInfo create(Location2 location) {
        return location != null ? new DefaultLocationInfo(location) : null;
    }

    @Override
    public LocationInfo create(ChargingStationInfo chargingStationInfo) {
        return chargingStationInfo != null ? new DefaultLocationInfo(chargingStationInfo, settings.getCountryCode()) : null;
    }

    @Override
    public LocationInfo create(DealerInfo dealerInfo) {
        return dealerInfo != null ? new DefaultLocationInfo(dealerInfo, settings.getCountryCode()) : null;
    }
}
