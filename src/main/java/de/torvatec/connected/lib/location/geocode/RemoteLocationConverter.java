package de.torvatec.connected.lib.location.geocode;

import android.support.annotation.NonNull;

import com.torvatec.remote.remoteCommunication.b.c.Place;

import de.torvatec.connected.lib.gear_watch.model.message.ChassisData;

/**
 * Provides conversion between the internal Location object and the place object used for remote communication.
 */
public interface RemoteLocationConverter {

    /**
     * Returns the converted place as an observable, unlike convertFromGearWatch, which returns it
     * directly.
     */
    @NonNull
    rx.Observable<Place> convertLocation(@NonNull final Location2 location);

    Place convertFromGearWatch(@NonNull final ChassisData chassisData);
}
