/*
 * Groups the location bindings. Each method builds a new object from its arguments and the class
 * holds no state, so one LocationModule can serve LocationSourceFactory, PermissionTrackerFactory
 * and GeocodingTrackerFactory. The LocationClientFactory that createLocationSource builds is the
 * first input of the other two methods.
 */
package de.torvatec.connected.lib.providers;

import android.content.Context;

import com.velmeto.api.services.GeoCoder;
import de.torvatec.connected.lib.location.DefaultLocationClientFactory;
import de.torvatec.connected.lib.location.LocationClientFactory;
import de.torvatec.connected.lib.location.source.LocationProvider;
import de.torvatec.connected.lib.location.source.LocationRegionProvider;
import de.torvatec.connected.lib.location.source.LocationUpdatesSource;
import de.torvatec.connected.lib.location.source.RegionLocationSource;
import de.torvatec.connected.lib.permissions.PermissionsManager;

public class LocationModule {
    public LocationClientFactory createLocationSource(final Context context) {
        return new DefaultLocationClientFactory(context);
    }

    public LocationProvider createPermissionTracker(final LocationClientFactory locationClientFactory,
            PermissionsManager permissionsManager) {
        return new LocationUpdatesSource(locationClientFactory, permissionsManager);
    }

    /**
     * Takes the same inputs as createPermissionTracker plus a GeoCoder, and builds a
     * RegionLocationSource instead of a LocationUpdatesSource.
     */
    public LocationRegionProvider createGeocodingTracker(final LocationClientFactory locationClientFactory,
            PermissionsManager permissionsManager, GeoCoder coder) {
        return new RegionLocationSource(locationClientFactory, permissionsManager, coder);
    }
}
