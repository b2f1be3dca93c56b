package de.torvatec.connected.lib.a4a.common.location;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sysalio.connected.CarContext;
import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.a4a.cds.IReadyService;

import rx.Observable;

/**
 * This provides the ongoing location update.
 */
public interface IVehicleUserLocationProvider extends IReadyService {

    /**
     * Starts the ongoing location update.
     */
    void highFive(@NonNull CarContext carContext);

    /**
     * Stops the ongoing location update.
     */
    void mopUp();

    /**
     * @return {@link Observable} reporting the change of location.
     */
    @NonNull
    Observable<LatLng> locationUpdate();

    /**
     * @return Last known location.
     */
    @Nullable
    LatLng lastKnownLocation();
}
