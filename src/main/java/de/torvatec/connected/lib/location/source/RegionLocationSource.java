/*
 * Location source that keeps the latest fix in a BehaviorRelay and turns a disconnect or a failed
 * connection into a null value. On request it reads the client's last location to answer
 * lastKnownLocation and to reverse-geocode a region name. Because lastKnownLocation writes into
 * the same relay, calling it or regionName can also emit to subscribers of locationUpdates.
 */
package de.torvatec.connected.lib.location.source;

import android.location.Address;
import android.location.Location;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.velmeto.api.location.LocationClient;
import com.velmeto.api.maps.model.LatLng;
import com.velmeto.api.services.GeoCoder;
import com.google.android.gms.location.LocationRequest;

import java.util.List;

import de.torvatec.connected.lib.location.LocationClientFactory;
import de.torvatec.connected.lib.permissions.PermissionsManager;

import rx.functions.Func1;
import rx.Observable;

/**
 * Services for providing region information and other location related data.
 */
public class RegionLocationSource extends LocationSourceBase implements LocationRegionProvider {

    private BehaviorRelay<LatLng> locationRelay;
    private GeoCoder geoCoder;

    public RegionLocationSource(LocationClientFactory clientFactory, PermissionsManager permissionManager, GeoCoder geoCoder) {
        super(clientFactory, permissionManager);
        this.locationRelay = BehaviorRelay.create();
        this.geoCoder = geoCoder;
    }

    @Nullable
    @Override
    public LocationRequest createLocationRequest() {
        // Null makes the base class request updates with the client's default request.
        return null;
    }

    @Override
    public void onLocationUpdate(@NonNull LatLng location) {
        locationRelay.call(location);
    }

    @Override
    public Observable<LatLng> locationUpdates() {
        return locationRelay.asObservable().distinctUntilChanged().map(new Func1<LatLng, LatLng>() {
            @Override
            public LatLng call(LatLng latLng) {
                // Unlike LocationUpdatesSource, (0, 0) and null are passed on as null rather than
                // dropped, so subscribers learn that no location is available.
                return latLng != null && latLng.equals(new LatLng(0.0, 0.0)) ? null : latLng;
            }
        });
    }

    @Nullable
    @Override
    public LatLng lastKnownLocation() {
        LatLng latLng = fetchLastLocation();
        // A fresh fix always replaces the stored value. A missing fix seeds the relay with null
        // only when it has never held a value, so an earlier location is kept. Example: the relay
        // holds A and the client has no last location, so fetchLastLocation yields null and A is
        // returned.
        if (latLng != null || !locationRelay.hasValue()) {
            locationRelay.call(latLng);
        }
        return locationRelay.getValue();
    }

    @Override
    public String regionName() {
        String regionName = "";
        LatLng lastKnownLocation = lastKnownLocation();
        if (lastKnownLocation != null) {
            // Asks for at most one address and uses its administrative area; any missing step
            // leaves the empty string.
            List<Address> addressList = geoCoder.getFromLocation(lastKnownLocation.latitude, lastKnownLocation.longitude, 1);
            if (addressList != null && !addressList.isEmpty()) {
                String adminArea = addressList.get(0).getAdminArea();
                if (adminArea != null) {
                    regionName = adminArea;
                }
            }
        }
        return regionName;
    }

    @Override
    public void onConnectionFailed(@NonNull com.google.android.gms.common.ConnectionResult connectionResult) {
        super.onConnectionFailed(connectionResult);
        // Pushing null makes locationUpdates and, while no new fix arrives, lastKnownLocation
        // report no location after the connection fails.
        locationRelay.call(null);
    }

    @Override
    public void onDisconnected() {
        super.onDisconnected();
        locationRelay.call(null);
    }

    private LatLng fetchLastLocation() {
        LatLng regionLocation = null;
        LocationClient client = getClient();
        if (client != null) {
            try {
                if (client.isConnected()) {
                    Location location = client.getLastLocation();
                    // A fix at exactly latitude 0 and longitude 0 is treated as unset and yields
                    // null.
                    if (location != null && !(location.getLatitude() == 0 && location.getLongitude() == 0)) {
                        regionLocation = new LatLng(location.getLatitude(), location.getLongitude());
                    }
                }
            } catch (SecurityException exception) {
                // On a SecurityException the client is disconnected and null is returned.
                client.disconnect();
            }
        }
        return regionLocation;
    }
}
