/*
 * Location source that asks for balanced-power updates after at least 500 metres of movement. It
 * keeps the latest fix in a BehaviorRelay and exposes it with repeats, nulls and the (0, 0) point
 * removed.
 */
package de.torvatec.connected.lib.location.source;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.velmeto.api.maps.model.LatLng;
import com.google.android.gms.location.LocationRequest;

import de.torvatec.connected.lib.location.LocationClientFactory;
import de.torvatec.connected.lib.permissions.PermissionsManager;

import rx.functions.Func1;
import rx.Observable;

/**
 * Source of location updates that skips unset (0, 0) locations.
 */
public class LocationUpdatesSource extends LocationSourceBase implements LocationProvider {

    /**
     * BehaviorRelay replays its latest value, so a new subscriber to locationUpdates gets the
     * current fix at once.
     */
    private BehaviorRelay<LatLng> locationRelay;

    public LocationUpdatesSource(LocationClientFactory clientFactory, PermissionsManager permissionManager) {
        super(clientFactory, permissionManager);
        this.locationRelay = BehaviorRelay.create();
    }

    @Nullable
    @Override
    public LocationRequest createLocationRequest() {
        return LocationRequest.create()
                .setSmallestDisplacement(500.0F)
                .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
    }

    @Override
    public void onLocationUpdate(@NonNull LatLng location) {
        locationRelay.call(location);
    }

    @Override
    public Observable<LatLng> locationUpdates() {
        // Duplicates are dropped before filtering: for relay values A, A, (0, 0), B, a subscriber
        // sees A then B.
        return locationRelay.asObservable().distinctUntilChanged().filter(new Func1<LatLng, Boolean>() {
            @Override
            public Boolean call(LatLng latLng) {
                return latLng != null && !latLng.equals(new LatLng(0.0, 0.0));
            }
        });
    }
}
