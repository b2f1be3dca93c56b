package de.torvatec.connected.lib.location.source;

import android.support.annotation.Nullable;

import com.velmeto.api.maps.model.LatLng;

import rx.Observable;

/**
 * Interface for providing locations and region information.
 */
public interface LocationRegionProvider {

    /**
     * Provides an observable stream of location updates.
     * The updates happen only once the user grants the location permission.
     *
     * @return Location updates stream
     */
    Observable<LatLng> locationUpdates();

    /**
     * Provides the last known location of the device.
     * If no location is available, then null is returned.
     *
     * @return The last know location of the device or null if no location is known.
     */
    @Nullable
    LatLng lastKnownLocation();

    /**
     * Provides the region name, or an empty string if no region is available.
     *
     * @return region name or empty string.
     */
    String regionName();
}
