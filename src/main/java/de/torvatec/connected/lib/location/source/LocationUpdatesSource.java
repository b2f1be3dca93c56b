package de.torvatec.connected.lib.location.source;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.a.b.a_2;
import com.velmeto.api.maps.model.LatLng;
import com.google.android.gms.location.LocationRequest;

import de.torvatec.connected.lib.location.LocationClientFactory;
import de.torvatec.connected.lib.permissions.PermissionsManager;

import rx.c.f_2;
import rx.e_2;

/**
 * Source of location updates that skips unset (0, 0) locations.
 */
public class LocationUpdatesSource extends LocationSourceBase implements LocationProvider {

    private a_2<LatLng> locationRelay;

    public LocationUpdatesSource(LocationClientFactory clientFactory, PermissionsManager permissionManager) {
        super(clientFactory, permissionManager);
        this.locationRelay = a_2.a();
    }

    @Nullable
    @Override
    public LocationRequest createLocationRequest() {
        // Used by the base class on connect instead of the client's defaults.
        return LocationRequest.a()
                .a(500.0F)
                .a(102);
    }

    @Override
    public void onLocationUpdate(@NonNull LatLng location) {
        // Pushes every converted fix; filtering happens on the subscriber side in locationUpdates.
        locationRelay.call(location);
    }

    @Override
    public e_2<LatLng> locationUpdates() {
        return locationRelay.j().m().b(new f_2<LatLng, Boolean>() {
            @Override
            public Boolean call(LatLng latLng) {
                // Only non-null fixes other than (0, 0) reach subscribers.
                return latLng != null && !latLng.equals(new LatLng(0.0, 0.0));
            }
        });
    }
}
