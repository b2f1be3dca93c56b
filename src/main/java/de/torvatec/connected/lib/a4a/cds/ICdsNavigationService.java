package de.torvatec.connected.lib.a4a.cds;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sysalio.connected.CarContext;
import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.a4a.cds.models.LastStartedNavigationDestination;
import de.torvatec.connected.lib.a4a.cds.models.VehicleLocationInfo;
import de.torvatec.connected.lib.a4a.cds.models.VehicleNavigationToDestinationInfo;
import de.torvatec.connected.lib.common.singleton.Singleton;

import rx.Observable;

/**
 * Provides the navigation related data of the vehicle.
 *
 */
public interface ICdsNavigationService extends IReadyService {

    /**
     * Provides the coordinates of the next destination.
     *
     * @return rx.Observable of next destination LatLng.
     */
    @NonNull
    Observable<LatLng> nextDestinationCoordinates();

    /**
     * Provides the coordinates of the final destination.
     *
     * @return rx.Observable of final destination LatLng.
     */
    @NonNull
    Observable<LatLng> finalDestinationCoordinates();

    /**
     * Provides next destination information.
     *
     * @return rx.Observable of next destination.
     */
    @NonNull
    Observable<VehicleLocationInfo> nextDestination();

    /**
     * Provides final destination information.
     *
     * @return rx.Observable of final destination.
     */
    @NonNull
    Observable<VehicleLocationInfo> finalDestination();

    /**
     * Provides the distance and time information to the next destination.
     *
     * @return rx.Observable of next destination information.
     */
    @NonNull
    Observable<VehicleNavigationToDestinationInfo> infoToNextDestination();

    /**
     * Provides the current GPS location of the car.
     *
     * @return vehicle location
     */
    @NonNull
    Observable<VehicleLocationInfo> vehicleLocation();

    /**
     * Null when no location is stored yet, or when the last reported position was not valid.
     */
    @Nullable
    VehicleLocationInfo lastVehicleLocation();

    @NonNull
    Observable<Boolean> navigationStatus();

    /**
     * False until a route guidance status has been received.
     */
    boolean lastNavigationStatus();

    /**
     * Both markers fire on every route guidance update of that kind, not only when the status
     * changes.
     */
    @NonNull
    Observable<Singleton> didNavigationEnd();

    @NonNull
    Observable<Singleton> didNavigationStart();

    /**
     * Repeated calls while ready have no effect in CdsNavigationService.
     */
    void highFive(@NonNull CarContext carContext);

    void mopUp();

    /**
     * Updates the last started navigation destination.
     */
    void updateLastStartedNavigationDestination(LatLng coordinates, String formattedAddress);

    /**
     * Will return the last started navigation destination.
     */
    LastStartedNavigationDestination lastStartedNavigationDestination();
}
