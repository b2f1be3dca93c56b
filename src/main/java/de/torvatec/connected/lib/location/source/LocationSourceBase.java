/*
 * Shared plumbing for location sources. The constructor builds a client with this object as its
 * connection callbacks and failure listener, then connects it each time the permission stream
 * reports a grant. Once connected, updates are requested with the subclass's LocationRequest, or
 * with the client's default when that is null. Each non-null fix is reduced to a LatLng and passed
 * to onLocationUpdate. Subclasses may extend the no-op connection callbacks but must call super.
 */
package de.torvatec.connected.lib.location.source;

import android.location.Location;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.velmeto.api.common.ConnectionCallbacks;
import com.velmeto.api.common.OnConnectionFailedListener;
import com.velmeto.api.location.LocationClient;
import com.velmeto.api.location.LocationListener.LocationListener;
import com.velmeto.api.maps.model.LatLng;
import com.google.android.gms.location.LocationRequest;

import de.torvatec.connected.lib.location.LocationClientFactory;
import de.torvatec.connected.lib.permissions.PermissionsManager;

import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Base class for location sources.
 * Delegates callbacks to subclasses.
 *
 */
abstract class LocationSourceBase implements ConnectionCallbacks, OnConnectionFailedListener, LocationListener {


    private final LocationClient client;
    private final PermissionsManager permissionManager;

    LocationSourceBase(LocationClientFactory clientFactory, PermissionsManager permissionManager) {
        // The client is created before the permission subscription below, so a grant emitted right
        // away already finds it in place.
        this.client = clientFactory.createLocationClient(this, this);
        this.permissionManager = permissionManager;
        observeLocationPermission();
    }

    /**
     * Null means updates are requested without an explicit request, through the single-argument
     * overload in onConnected.
     */
    @Nullable
    abstract LocationRequest createLocationRequest();

    abstract void onLocationUpdate(@NonNull LatLng location);

    @CallSuper
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        try {
            LocationRequest locationRequest = createLocationRequest();
            if (locationRequest == null) {
                client.requestLocationUpdates(this);
            } else {
                client.requestLocationUpdates(this, locationRequest);
            }
        } catch (SecurityException exception) {
            disconnectClient();
        }
    }

    @CallSuper
    @Override
    public void onConnectionSuspended() {
        //no-op
    }

    @CallSuper
    @Override
    public void onDisconnected() {
        //no-op
    }

    @CallSuper
    @Override
    public void onConnectionFailed(@NonNull com.google.android.gms.common.ConnectionResult connectionResult) {
        //no-op
    }

    /**
     * Final, so every subclass receives only non-null fixes, already reduced to latitude and
     * longitude.
     */
    @Override
    public final void onLocationChanged(Location location) {
        if (location != null) {
            onLocationUpdate(new LatLng(location.getLatitude(), location.getLongitude()));
        }
    }

    /**
     * Returns the location client.
     *
     * @return instance of {@link LocationClient}
     */
    @Nullable
    final LocationClient getClient() {
        return client;
    }

    private void observeLocationPermission() {
        // The filter passes only true values, so a revoked permission emits nothing here and does
        // not disconnect the client; each later grant calls connect again.
        permissionManager.getLocationPermission().filter(new Func1<Boolean, Boolean>() {
            @Override
            public Boolean call(Boolean state) {
                return state;
            }
        }).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean permissionGranted) {
                connectClient();
            }
        });
    }

    private void connectClient() {
        // connectClient and disconnectClient both skip a null client, which the factory is free to
        // return.
        if (client != null) {
            client.connect();
        }
    }

    private void disconnectClient() {
        if (client != null) {
            client.disconnect();
        }
    }
}
