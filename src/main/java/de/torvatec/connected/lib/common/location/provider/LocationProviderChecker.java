package de.torvatec.connected.lib.common.location.provider;

import android.location.LocationManager;

/**
 * Class checking if the positioning providers are enabled.
 */
public class LocationProviderChecker implements LocationEnabledCheck {
    private LocationManager locationManager;

    public LocationProviderChecker(LocationManager locationManager) {
        this.locationManager = locationManager;
    }

    /**
     * Verifies if GPS and/or the Network provider are enabled
     *
     * @return true if the GPS OR network providers are enabled
     */
    @Override
    public boolean isLocationAvailable() {
        // Either provider being enabled is enough. This reads only the provider settings; it does
        // not show that a fix is available.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
